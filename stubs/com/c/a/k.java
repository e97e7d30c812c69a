/*
 * Stand-in for the event bus library under the obfuscated name the app uses: marks a method of a
 * registered object that takes the events of its one parameter's type.
 */
package com.c.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface k {
}
