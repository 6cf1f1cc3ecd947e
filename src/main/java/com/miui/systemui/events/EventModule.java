/*
 * Runtime-retained type annotation binding an annotated class to one EventModuleTarget value,
 * readable through reflection.
 */
package com.miui.systemui.events;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//Ref @EventID
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface EventModule {

     EventModuleTarget value();

}
