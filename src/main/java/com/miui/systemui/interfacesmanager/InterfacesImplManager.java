/*
 * Process-wide registry keyed by class: registerImpl replaces any earlier object stored for that
 * class, and getImpl casts the stored object back, returning null when none was registered.
 */
package com.miui.systemui.interfacesmanager;

import java.util.HashMap;
import java.util.Map;

public abstract class InterfacesImplManager {
    public static final Map sClassContainer = new HashMap();

    public static void registerImpl(Class<?> cls, Object obj) {
        sClassContainer.remove(cls);
        sClassContainer.put(cls, obj);
    }

    public static <T> T getImpl(Class<T> cls) {
        return (T) sClassContainer.get(cls);
    }
}
