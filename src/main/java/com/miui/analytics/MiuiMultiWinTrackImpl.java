/*
 * Sends a caller-built multi-window JSON event: it adds global params to the event and forwards
 * its string form to MiuiTrackManagerStub, doing nothing when context or event is null.
 */
package com.miui.analytics;

import android.content.Context;

import org.json.JSONObject;

public class MiuiMultiWinTrackImpl extends MiuiMultiWinTrackStub {
    @Override // com.miui.analytics.MiuiMultiWinTrackStub
    public void trackEvent(Context context, JSONObject event) {
        if (context != null && event != null) {
            MiuiTrackUtils.addGlobalParams(event, context, "23022700");
            MiuiTrackManagerStub.getInstance().trackEvent("31000000538", "android", event.toString());
        }
    }
}
