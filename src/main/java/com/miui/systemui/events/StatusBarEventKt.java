/*
 * Holds four status-bar event name strings as inlined constants; EVENT_FULL_SCREEN_STATE's value
 * is fullscreen_settings_state, and EVENT_NOTCH_STATUS's value is just notch.
 */
package com.miui.systemui.events;

import org.jetbrains.annotations.NotNull;

public final class StatusBarEventKt {

    @NotNull
    public static final String EVENT_CLICK_STATUS_BAR_PROMPT = "click_status_bar_prompt";

    @NotNull
    public static final String EVENT_FULL_SCREEN_STATE = "fullscreen_settings_state";

    @NotNull
    public static final String EVENT_NOTCH_STATUS = "notch";

    @NotNull
    public static final String EVENT_SHOW_STATUS_BAR_PROMPT = "show_status_bar_prompt";
}
