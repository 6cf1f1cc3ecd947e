package com.miui.maml.util;

/**
 * A dotted target name, "object.property": the element (or object) name and the property of it.
 * A name without a dot has no object part.
 */
public class Variable {
    private final String mObjName;
    private final String mPropertyName;

    public Variable(String name) {
        int dot = name.lastIndexOf('.');
        mObjName = dot < 0 ? null : name.substring(0, dot);
        mPropertyName = dot < 0 ? name : name.substring(dot + 1);
    }

    public String getObjName() {
        return mObjName;
    }

    public String getPropertyName() {
        return mPropertyName;
    }
}
