/*
 * Runtime-retained field annotation carrying a key string, so reflection can read it from each
 * annotated field.
 */
package com.miui.systemui.events;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface EventKey {
     String key();
}
