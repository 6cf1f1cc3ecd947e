package com.miui.systemui.events;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * provide tracker name for tracking an event class
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface EventID {
     // Retained at runtime so the tracker name can be read reflectively.
     String id();
}
