package com.miui.maml;

/**
 * Reads a switch command's value: "toggle", "on", or anything else for off (any case).
 */
class ActionCommand$OnOffCommandHelper {
    protected boolean mIsOn;
    protected boolean mIsToggle;

    public ActionCommand$OnOffCommandHelper(String value) {
        if ("toggle".equalsIgnoreCase(value)) {
            mIsToggle = true;
        } else {
            mIsOn = "on".equalsIgnoreCase(value);
        }
    }
}
