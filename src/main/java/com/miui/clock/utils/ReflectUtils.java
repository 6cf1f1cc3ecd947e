package com.miui.clock.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches reflected fields under "class/name/signature" keys.
 */
public abstract class ReflectUtils {
    public static final Map sFieldCache = new HashMap();

    /** The JVM type signature of a class, e.g. "[I" for int[] and "Ljava/lang/String;". */
    public static String getSignature(Class<?> cls) {
        if (cls.isArray()) {
            return cls.getName().replace('.', '/');
        }
        if (cls.isPrimitive()) {
            if (cls == int.class) return "I";
            if (cls == boolean.class) return "Z";
            if (cls == long.class) return "J";
            if (cls == float.class) return "F";
            if (cls == double.class) return "D";
            if (cls == byte.class) return "B";
            if (cls == char.class) return "C";
            if (cls == short.class) return "S";
            return "V";
        }
        return "L" + cls.getName().replace('.', '/') + ";";
    }
}
