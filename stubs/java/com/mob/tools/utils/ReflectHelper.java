// Stand-in for the third-party reflection helper: reads a declared field of an object, looking
// in its superclasses too.
package com.mob.tools.utils;

import java.lang.reflect.Field;

public class ReflectHelper {

	public static Object getInstanceField(Object receiver, String fieldName) throws Throwable {
		for (Class<?> c = receiver.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(fieldName);
				field.setAccessible(true);
				return field.get(receiver);
			} catch (NoSuchFieldException e) {
				// not declared here: try the superclass
			}
		}
		throw new NoSuchFieldException(fieldName);
	}
}
