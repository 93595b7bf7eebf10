// Stand-in for the public library's video request model; the module only declares a field of it.
package com.huawei.it.xinsheng.lib.publics.video.model;

public class CommonGetModel {
}
