/*
 * Enumerates face-authentication trigger events as UiEventLogger event types. Each constant
 * carries a fixed numeric id, which getId hands to the logger.
 */
package com.miui.sysuiinterfaces.assist;

import com.android.internal.logging.UiEventLogger;

public enum IFaceAuthUiEvent implements UiEventLogger.UiEventEnum {
    FACE_AUTH_UPDATED_KEYGUARD_OCCLUSION_CHANGED(1159),
    FACE_AUTH_UPDATED_STARTED_WAKING_UP(1161),
    FACE_AUTH_UPDATED_PRIMARY_BOUNCER_SHOWN_OR_WILL_BE_SHOWN(1197),
    FACE_AUTH_CHARGE_ANIMATION_CHANGED(1257),
    FACE_AUTH_FOLD_STATE_CHANGE(1259),
    FACE_AUTH_USER_CLICK_FACE_ICON(1260);
    
    private final int mId;

    IFaceAuthUiEvent(int i) {
        this.mId = i;
    }

    /**
     * Returns the id given at construction, for example 1260 for FACE_AUTH_USER_CLICK_FACE_ICON.
     */
    public final int getId() {
        return this.mId;
    }
}
