// Stand-in for the maker's public library database annotation: names the table a bean is stored
// in by XsDBManager (without it, the table is the bean's simple class name).
package com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.database.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
	String name();
}
