/*
 * Callers build a FreeFormTrackObj, usually seeded by loadFrom, fill in the way, count and ratio
 * fields, and then call a track method. Every track method funnels into the private track with its
 * own event name and way key. The JSON is assembled off the caller's thread, and the display name
 * may need a package manager lookup there.
 */
package src.com.miui.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Slog;

import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.miuifreeform.MiuiFreeformModeTaskInfo;
import com.miui.base.MiuiStubUtil;

import org.json.JSONException;
import org.json.JSONObject;

import com.miui.analytics.MiuiTrackUtils;

/**
 * Freeform window analytics. Each track method turns a FreeFormTrackObj into a JSON event on the
 * background executor and hands it to trackEvent, whose body is empty here: the implementation the
 * stub registry supplies sends it. Until the controller sets mBgExecutor, events are dropped.
 */
public class MiuiFreeFormTrackStub {
    private static final String TAG = "MiuiFreeFormTrackStub";

    /** When the daily switch-status event was last reported. */
    public static long firstEnterTime;
    /**
     * Static, so it is shared by every instance, including the one the stub registry returns.
     */
    public static ShellExecutor mBgExecutor;
    private static MiuiFreeFormTrackStub sStub;

    /** The fields one freeform event reports; callers fill them in after loadFrom. */
    public static class FreeFormTrackObj {
        /**
         * Required: without it track drops the event, and displayName uses its package manager.
         */
        public Context context;
        public String packageName;
        /**
         * Left null to have displayName look up the app label; the result is cached back here.
         */
        public String applicationName;
        public String enterWay;
        public String quitWay;
        public String noticeWay;
        /**
         * Always sent as window_num, and 0 when unset.
         */
        public int freeformAppCount;
        /**
         * Sent as use_duration only when above 0.
         */
        public long useDuration;
        /**
         * Sent as x,y text; null leaves the key out.
         */
        public Point startPosition;
        public Point endPosition;
        public String smallWindowRatio;
        public String smallWindowFromRatio;
        public String smallWindowToRatio;
    }

    /**
     * CN builds get the registered implementation; others one plain instance that sends nothing.
     */
    public static MiuiFreeFormTrackStub getInstance() {
        // The registry is asked on every call, and its object must be this class or a subclass for
        // the cast.
        if (MiuiTrackUtils.isCN()) {
            return (MiuiFreeFormTrackStub) MiuiStubUtil.getInstance(MiuiFreeFormTrackStub.class);
        }
        // Created on first use outside CN builds, then reused.
        if (sStub == null) {
            sStub = new MiuiFreeFormTrackStub();
        }
        return sStub;
    }

    public static FreeFormTrackObj loadFrom(MiuiFreeformModeTaskInfo taskInfo) {
        FreeFormTrackObj obj = new FreeFormTrackObj();
        // A null task info gives an object with every field unset.
        if (taskInfo != null) {
            obj.packageName = taskInfo.getPackageName();
            // A move starts where the gesture based the window and ends at its destination;
            // without those the window's bounds stand for both.
            Rect start = taskInfo.getBasedBounds().isEmpty() ? taskInfo.getBounds() : taskInfo.getBasedBounds();
            // For example, empty destination bounds and window bounds with left 100 and top 200
            // make the end point (100, 200).
            Rect end = taskInfo.getDestinationBounds().isEmpty() ? taskInfo.getBounds() : taskInfo.getDestinationBounds();
            // Only the top-left corner of each rectangle is kept.
            obj.startPosition = new Point(start.left, start.top);
            obj.endPosition = new Point(end.left, end.top);
        }
        return obj;
    }

    /**
     * Called on the background executor, so an override runs off the caller's thread.
     */
    public void trackEvent(Context context, JSONObject event) {
    }

    public void trackFreeFormEnterEvent(FreeFormTrackObj obj) {
        track(obj, "freeform_enter", "enter_way", obj.enterWay);
    }

    public void trackFreeFormExitEvent(FreeFormTrackObj obj) {
        track(obj, "freeform_quit", "quit_way", obj.quitWay);
    }

    public void trackMiniEnterEvent(FreeFormTrackObj obj) {
        track(obj, "mini_window_enter", "enter_way", obj.enterWay);
    }

    public void trackMiniExitEvent(FreeFormTrackObj obj) {
        track(obj, "mini_window_quit", "quit_way", obj.quitWay);
    }

    public void trackFreeFormPinEvent(FreeFormTrackObj obj) {
        track(obj, "freeform_pin", "enter_way", obj.quitWay);
    }

    public void trackFreeFormPinExitEvent(FreeFormTrackObj obj) {
        track(obj, "freeform_pin_quit", "quit_way", obj.quitWay);
    }

    public void trackMiniPinEvent(FreeFormTrackObj obj) {
        track(obj, "mini_window_pin", "enter_way", obj.quitWay);
    }

    public void trackMiniPinExitEvent(FreeFormTrackObj obj) {
        track(obj, "mini_window_pin_quit", "quit_way", obj.quitWay);
    }

    public void trackFreeFormResizeEvent(FreeFormTrackObj obj) {
        track(obj, "freeform_resize", "ratio", obj.smallWindowRatio);
    }

    public void trackFullscreenQuitEvent(FreeFormTrackObj obj) {
        track(obj, "fullscreen_quit", "quit_way", obj.quitWay);
    }

    public void trackBubbleMessageCollapsed(Context context, boolean isFreeform, String packageName, boolean auto) {
        FreeFormTrackObj obj = new FreeFormTrackObj();
        obj.context = context;
        obj.packageName = packageName;
        // auto true sends auto as the way, and false sends swipe.
        track(obj, "hide_window_notification_collapse", "collapse_way", auto ? "auto" : "swipe");
    }

    /** Builds the event on the background executor and hands it to trackEvent. */
    private void track(FreeFormTrackObj obj, String eventName, String wayKey, String way) {
        // The field is read once, so the check and execute see the same executor even if it is
        // reset meanwhile.
        ShellExecutor executor = mBgExecutor;
        if (obj.context == null || executor == null) {
            return;
        }
        // The object's fields are read when the task runs, so changes the caller makes after this
        // call still reach the event.
        executor.execute(() -> {
            try {
                JSONObject event = new JSONObject();
                event.put("EVENT_NAME", eventName);
                event.put("app_package_name", obj.packageName);
                event.put("app_display_name", displayName(obj));
                if (way != null) {
                    event.put(wayKey, way);
                }
                event.put("window_num", obj.freeformAppCount);
                if (obj.useDuration > 0) {
                    event.put("use_duration", obj.useDuration);
                }
                putPoint(event, "start_position", obj.startPosition);
                putPoint(event, "end_position", obj.endPosition);
                if (obj.smallWindowFromRatio != null) {
                    event.put("from_ratio", obj.smallWindowFromRatio);
                }
                if (obj.smallWindowToRatio != null) {
                    event.put("to_ratio", obj.smallWindowToRatio);
                }
                if (obj.noticeWay != null) {
                    event.put("notice_way", obj.noticeWay);
                }
                trackEvent(obj.context, event);
            } catch (JSONException e) {
                // A JSON error loses only this event and is logged with its name.
                Slog.e(TAG, "track " + eventName, e);
            }
        });
    }

    private static String displayName(FreeFormTrackObj obj) {
        // The lookup happens once per object. For an unknown package the package name is stored
        // instead. With neither name set the result is null, which leaves app_display_name out.
        if (obj.applicationName == null && obj.packageName != null) {
            try {
                PackageManager pm = obj.context.getPackageManager();
                obj.applicationName = pm.getApplicationInfo(obj.packageName, 0).loadLabel(pm).toString();
            } catch (PackageManager.NameNotFoundException e) {
                obj.applicationName = obj.packageName;
            }
        }
        return obj.applicationName;
    }

    private static void putPoint(JSONObject event, String key, Point point) throws JSONException {
        if (point != null) {
            // For example, Point(40, 1200) becomes 40,1200.
            event.put(key, point.x + "," + point.y);
        }
    }
}
