// Stand-in for the host app's configuration class. The language starts from the setting
// xinsheng.english; tests may set the field.
package com.huawei.it.xinsheng.stub;

public class AppConfigs {
	public static boolean isEnglish = Boolean.getBoolean("xinsheng.english");
}
