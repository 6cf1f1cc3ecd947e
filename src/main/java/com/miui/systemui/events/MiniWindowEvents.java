/*
 * Builds the two event objects reported when a notification opens a mini window: a key-based event
 * from lower-cased enum names and a descriptive event from fixed labels. Private helpers map the
 * source, the reason and the device type to labels, and makeEnterEvent combines them with the TIP
 * constant.
 */
package com.miui.systemui.events;

import java.util.Locale;

import miui.os.Build;

public final class MiniWindowEvents {
    public static final String TIP = "621.1.0.1.14010";
    public static final MiniWindowEvents INSTANCE = new MiniWindowEvents();

    private MiniWindowEvents() {
    }

    private String getEnterWayDesc(MiniWindowEventSource source) {
        // HEADS_UP gets the first label; every other source falls through to the second.
        return source == MiniWindowEventSource.HEADS_UP ? "悬浮通知" : "通知栏通知";
    }

    private String getModalType() {
        if (Build.IS_TABLET) {
            return "pad";
        }
        return "手机";
    }

    public final MiniWindowFromNotificationEvent makeMiniWindowEvent(MiniWindowEventSource source, MiniWindowEventReason reason) {
        // Locale.ROOT keeps the lower-casing independent of the device language, so HEADS_UP
        // always becomes heads_up.
        String sourceKey = source.name().toLowerCase(Locale.ROOT);
        String reasonKey = reason.name().toLowerCase(Locale.ROOT);
        return new MiniWindowFromNotificationEvent(sourceKey, reasonKey);
    }

    public final EnterFreeformEvent makeEnterEvent(MiniWindowEventSource source, MiniWindowEventReason reason) {
        String enterWayDesc = getEnterWayDesc(source);
        String noticeWayDesc = getNoticeWayDesc(reason);
        String modalType = getModalType();
        return new EnterFreeformEvent(enterWayDesc, noticeWayDesc, TIP, modalType);
    }

    private String getNoticeWayDesc(MiniWindowEventReason reason) {
        // SPEED gets the first label; every other reason falls through to the second.
        return reason == MiniWindowEventReason.SPEED ? "速度触发" : "距离触发";
    }
}
