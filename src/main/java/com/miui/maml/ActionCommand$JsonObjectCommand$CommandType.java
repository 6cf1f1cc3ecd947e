package com.miui.maml;

/**
 * Operations of a JSON object command.
 */
enum ActionCommand$JsonObjectCommand$CommandType {
    PUT_INT,
    PUT_STRING,
    PUT_JSON_OBJECT,
    PUT_JSON_ARRAY,
    PUT_BOOLEAN
}
