/*
 * Turns multi-window user actions (window, dock and side-bar drags, freeform, single-open and
 * split entries and exits) into JSON event payloads, and passes each one to trackEvent on a
 * background executor. getInstance picks the object to use: when isCN is true it returns what
 * MiuiStubUtil.getInstance provides for this class, and otherwise a lazily made base instance
 * whose trackEvent discards everything. init must run before any track call, because each track
 * method drops its event while the context or executor is still null. Arguments are captured by
 * the posted lambda, so the payload is built off the calling thread, and a JSONException is only
 * printed.
 */
package com.miui.analytics;

import android.content.Context;

import com.android.wm.shell.common.HandlerExecutor;
import com.android.wm.shell.common.ShellExecutor;
import com.miui.base.MiuiStubUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MiuiMultiWinTrackStub {
    /**
     * Fallback object used only when isCN is false; it is created on the first such getInstance
     * call and reused after that.
     */
    private static MiuiMultiWinTrackStub mStub;
    /**
     * Set by init. Each track method casts it to HandlerExecutor on the caller thread, so passing
     * any other ShellExecutor to init makes the first tracked event throw ClassCastException.
     */
    protected ShellExecutor mBgExecutor;
    /**
     * Set by init and handed to trackEvent with every payload; while it is null, events are
     * skipped without any error.
     */
    protected Context mContext;

    public static MiuiMultiWinTrackStub getInstance() {
        // On this branch mStub is never created, so the two paths never share an object.
        if (MiuiTrackUtils.isCN()) {
            return (MiuiMultiWinTrackStub) MiuiStubUtil.getInstance(MiuiMultiWinTrackStub.class);
        }
        if (mStub == null) {
            mStub = new MiuiMultiWinTrackStub();
        }
        return mStub;
    }

    /**
     * Plain assignment with no guard, so a later call replaces the pair for events posted
     * afterwards. A lambda that is already queued reads this.mContext when it runs, not when it
     * was posted.
     */
    public void init(ShellExecutor bgExecutor, Context context) {
        this.mBgExecutor = bgExecutor;
        this.mContext = context;
    }

    public void trackControllerFunctionClick(final String appPackageName, final String appDisplayName, final String startWindowState, final String endWindowState) {
        // Both fields are checked on the caller thread; if either is null, nothing is queued and
        // the call returns at once.
        if (this.mContext != null && this.mBgExecutor != null) {
            ((HandlerExecutor) this.mBgExecutor).execute(() -> {
                try {
                    JSONObject params = new JSONObject();
                    // Every payload carries a fixed tip string and an EVENT_NAME, which together
                    // tell events apart; the other keys hold the caller's arguments.
                    params.put("tip", "621.9.0.1.29081");
                    params.put("EVENT_NAME", "controller_function_click");
                    params.put("app_package_name", appPackageName);
                    params.put("app_display_name", appDisplayName);
                    params.put("start_window_state", startWindowState);
                    params.put("end_window_state", endWindowState);
                    trackEvent(this.mContext, params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    public void trackControllerFunctionExpose(final String windowState, final String functionList) {
        if (this.mContext != null && this.mBgExecutor != null) {
            ((HandlerExecutor) this.mBgExecutor).execute(() -> {
                try {
                    JSONObject params = new JSONObject();
                    params.put("tip", "621.9.0.1.29080");
                    params.put("EVENT_NAME", "controller_function_expose");
                    params.put("window_state", windowState);
                    params.put("function_list", functionList);
                    trackEvent(this.mContext, params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    public void trackDockIconDrag(final String appPackageName, final String appDisplayName, final String endWindowState, final boolean ifSuccess, final String failedReason) {
        if (this.mContext != null && this.mBgExecutor != null) {
            ((HandlerExecutor) this.mBgExecutor).execute(() -> {
                try {
                    JSONObject params = new JSONObject();
                    params.put("tip", "621.7.0.1.29113");
                    params.put("EVENT_NAME", "dock_app_drag");
                    params.put("app_package_name", appPackageName);
                    params.put("app_display_name", appDisplayName);
                    params.put("if_success", ifSuccess);
                    // failed_reason is written only for a failed drag with a non-null reason. For
                    // example, ifSuccess false with a reason adds the key, while ifSuccess true
                    // with any reason leaves it out.
                    if (!ifSuccess && failedReason != null) {
                        params.put("failed_reason", failedReason);
                    }
                    params.put("end_window_state", endWindowState);
                    trackEvent(this.mContext, params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    public void trackSideBarIconDrag(final String appPackageName, final String appDisplayName, final String endWindowState, final boolean ifSuccess, final String failedReason) {
        if (this.mContext != null && this.mBgExecutor != null) {
            ((HandlerExecutor) this.mBgExecutor).execute(() -> {
                try {
                    JSONObject params = new JSONObject();
                    params.put("tip", "621.3.0.1.29112");
                    params.put("EVENT_NAME", "side_bar_app_drag");
                    params.put("app_package_name", appPackageName);
                    params.put("app_display_name", appDisplayName);
                    params.put("if_success", ifSuccess);
                    // Same rule as trackDockIconDrag: the reason text is copied word for word only
                    // when the drag failed and a reason was given.
                    if (!ifSuccess && failedReason != null) {
                        params.put("failed_reason", failedReason);
                    }
                    params.put("end_window_state", endWindowState);
                    trackEvent(this.mContext, params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    public void trackWindowDrag(final String appPackageName, final String appDisplayName, final String startWindowState, final String endWindowState, final boolean ifSuccess, final String failedReason) {
        if (this.mContext != null && this.mBgExecutor != null) {
            ((HandlerExecutor) this.mBgExecutor).execute(() -> {
                try {
                    JSONObject params = new JSONObject();
                    params.put("tip", "621.0.0.0.29111");
                    params.put("EVENT_NAME", "window_drag");
                    params.put("app_package_name", appPackageName);
                    params.put("app_display_name", appDisplayName);
                    params.put("start_window_state", startWindowState);
                    params.put("end_window_state", endWindowState);
                    params.put("if_success", ifSuccess);
                    // Unlike the dock and side-bar methods, the caller's reason text is not sent
                    // as it is; it is folded into one of two fixed values.
                    if (!ifSuccess && failedReason != null) {
                        String str2 = "failed_reason";
                        // Any reason other than "drag not supported" is reported as "other"
                        Object obj = "\u5176\u4ed6";
                        if ("\u4e0d\u652f\u6301\u62d6\u62fd".equals(failedReason)) {
                            obj = "\u4e0d\u652f\u6301\u62d6\u62fd";
                        }
                        params.put(str2, obj);
                    }
                    trackEvent(this.mContext, params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    public void trackEnterFreeform(final String appPackageName, final String appDisplayName, final String enterWay, final String ratio, final int windowNum) {
        if (this.mContext != null && this.mBgExecutor != null) {
            ((HandlerExecutor) this.mBgExecutor).execute(() -> {
                try {
                    JSONObject params = new JSONObject();
                    params.put("tip", "621.1.0.1.14010");
                    // EVENT_NAME enter is shared with trackEnterSingleOpen and
                    // trackEnterFullSplit. The tip value and the enter-way key
                    // (small_window_enter_way here, multi_window_enter_way there) keep them apart.
                    params.put("EVENT_NAME", "enter");
                    params.put("app_package_name", appPackageName);
                    params.put("app_display_name", appDisplayName);
                    params.put("small_window_enter_way", enterWay);
                    params.put("small_window_ratio", ratio);
                    // Stored as an int exactly as passed; no range check is made.
                    params.put("window_num", windowNum);
                    trackEvent(this.mContext, params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    public void trackEnterSingleOpen(final String appPackageName, final String appDisplayName, final String enterWay) {
        if (this.mContext != null && this.mBgExecutor != null) {
            ((HandlerExecutor) this.mBgExecutor).execute(() -> {
                try {
                    JSONObject params = new JSONObject();
                    params.put("tip", "621.6.0.1.22487");
                    params.put("EVENT_NAME", "enter");
                    params.put("app_package_name", appPackageName);
                    params.put("app_display_name", appDisplayName);
                    params.put("multi_window_enter_way", enterWay);
                    trackEvent(this.mContext, params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    public void trackEnterFullSplit(final String appPackageName, final String appDisplayName, final String firstAppPackageName, final String firstAppDisplayName, final String enterWay) {
        if (this.mContext != null && this.mBgExecutor != null) {
            ((HandlerExecutor) this.mBgExecutor).execute(() -> {
                try {
                    JSONObject params = new JSONObject();
                    params.put("tip", "621.6.2.1.28871");
                    params.put("EVENT_NAME", "enter");
                    params.put("app_package_name", appPackageName);
                    params.put("app_display_name", appDisplayName);
                    params.put("multi_window_enter_way", enterWay);
                    // The split payload adds the first app's package and display name next to the
                    // app being entered.
                    params.put("first_app_package_name", firstAppPackageName);
                    params.put("first_app_display_name", firstAppDisplayName);
                    trackEvent(this.mContext, params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    public void trackQuitFreeform(final String appPackageName, final String appDisplayName, final String quitWay, final String ratio) {
        if (this.mContext != null && this.mBgExecutor != null) {
            ((HandlerExecutor) this.mBgExecutor).execute(() -> {
                try {
                    JSONObject params = new JSONObject();
                    params.put("tip", "621.1.0.1.14013");
                    // EVENT_NAME quit is shared with trackQuitSingleOpen; the tip and the quit-way
                    // key tell the two apart.
                    params.put("EVENT_NAME", "quit");
                    params.put("app_package_name", appPackageName);
                    params.put("app_display_name", appDisplayName);
                    params.put("small_window_quit_way", quitWay);
                    params.put("small_window_ratio", ratio);
                    // Freeform quits always report use_duration as -1, while trackQuitSingleOpen
                    // sends the caller's value.
                    params.put("use_duration", -1);
                    trackEvent(this.mContext, params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    public void trackQuitSingleOpen(final String appPackageName, final String appDisplayName, final String quitWay, final float useDuration) {
        if (this.mContext != null && this.mBgExecutor != null) {
            ((HandlerExecutor) this.mBgExecutor).execute(() -> {
                try {
                    JSONObject params = new JSONObject();
                    params.put("tip", "621.6.0.1.22489");
                    params.put("EVENT_NAME", "quit");
                    params.put("app_package_name", appPackageName);
                    params.put("app_display_name", appDisplayName);
                    params.put("multi_window_quit_way", quitWay);
                    // JSONObject.put widens the float to double, so 1.1f, for example, is stored
                    // as 1.100000023841858.
                    params.put("use_duration", useDuration);
                    trackEvent(this.mContext, params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Empty in this class and run on the background executor thread. On the instance from
     * getInstance's fallback path, every payload built above is therefore discarded, and only an
     * overriding class can use it.
     */
    public void trackEvent(Context context, JSONObject params) {
    }
}
