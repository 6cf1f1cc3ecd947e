package com.miui.maml.data;

import java.util.HashMap;

/**
 * The named values of one markup root: numbers (kept as Double), strings and objects. Expressions
 * read them by name, commands and binders write them.
 */
public class Variables {
    private final HashMap<String, Object> mValues = new HashMap<>();

    public void put(String name, double value) {
        mValues.put(name, value);
    }

    public void put(String name, Object value) {
        mValues.put(name, value);
    }

    public Object get(String name) {
        return mValues.get(name);
    }

    /** A number, a boolean as 1 or 0, a numeric string parsed; anything else reads 0. */
    public double getNum(String name) {
        return toNum(mValues.get(name));
    }

    /** Null when the name has no value; a whole number is written without a fraction. */
    public String getStr(String name) {
        return toStr(mValues.get(name));
    }

    static double toNum(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    static String toStr(Object value) {
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) {
                return Long.toString((long) d);
            }
        }
        return value == null ? null : String.valueOf(value);
    }
}
