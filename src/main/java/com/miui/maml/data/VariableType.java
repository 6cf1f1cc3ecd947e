package com.miui.maml.data;

/**
 * The kind of value a variable holds: a number, a string, a JSON object or a JSON array.
 */
public enum VariableType {
    NUM,
    STR,
    JSONO,
    JSONA;

    /** "string", "jsonobject" and "jsonarray" (any case); anything else is a number. */
    public static VariableType parseType(String type) {
        if ("string".equalsIgnoreCase(type)) {
            return STR;
        }
        if ("jsonobject".equalsIgnoreCase(type)) {
            return JSONO;
        }
        if ("jsonarray".equalsIgnoreCase(type)) {
            return JSONA;
        }
        return NUM;
    }
}
