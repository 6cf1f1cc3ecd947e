/*
 * Holds one MiuiFreeFormTackImpl, created when this class initializes, for provideSingleton.
 */
package com.miui.analytics;

public abstract class MiuiFreeFormTackImpl$Provider$SINGLETON {
    public static final MiuiFreeFormTackImpl INSTANCE = new MiuiFreeFormTackImpl();
}
