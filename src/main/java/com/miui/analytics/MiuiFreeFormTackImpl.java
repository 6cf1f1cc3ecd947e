package com.miui.analytics;

import android.content.Context;

import org.json.JSONObject;

import src.com.miui.analytics.MiuiFreeFormTrackStub;

/** Sends the freeform events that the stub builds, with the global params added. */
public class MiuiFreeFormTackImpl extends MiuiFreeFormTrackStub {
    @Override
    public void trackEvent(Context context, JSONObject event) {
        if (context != null && event != null) {
            MiuiTrackUtils.addGlobalParams(event, context, "23022700");
            MiuiTrackManagerStub.getInstance().trackEvent("31000000538", "android", event.toString());
        }
    }
}
