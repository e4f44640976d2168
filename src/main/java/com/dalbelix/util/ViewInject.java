/*
 * Marker for fields that carry one int, meant for code that scans fields by reflection.
 */
package com.dalbelix.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Field annotation that can be read at runtime. value defaults to 0.
 */
@Retention(RetentionPolicy.RUNTIME) 
@Target(ElementType.FIELD)
public @interface ViewInject {
	int value() default 0; 
}
