/*
 * Builds and sends split-screen analytics events. The two public trackEvent overloads read the
 * executor and context that init stored on the stub base class. They then post the private
 * six-argument trackEvent to that background executor, so JSON building and sending happen off the
 * caller's thread. The private method maps the action string to an action code, fills a JSONObject
 * with global params plus the fields for that code, and hands its string form to
 * MiuiTrackManagerStub. Each overload passes -1 for the arguments it does not take.
 */
package com.miui.analytics;

import android.content.Context;
import android.util.Log;
import android.util.Slog;

import com.android.wm.shell.common.HandlerExecutor;
import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.common.split.SplitUtilsStub;
import com.android.wm.shell.sosc.SoScUtils;

import org.json.JSONObject;

public class MiuiSoScTrackImpl extends MiuiSoScTrackStub {

    private static final String TAG = "MiuiSoScTrackImpl";

    /**
     * Maps an entry-way code and side to a readable label. Codes 7, 11 and 12 ignore the side, and
     * any unlisted code, including the -1 passed by the close-type overload, yields an empty
     * string.
     */
    private String getWay(Context context, int macro, boolean left) {
        String way = "";
        switch (macro) {
            case 1:
                way = left ? "Dock应用拖拽左分屏" : "Dock应用拖拽右分屏";
                break;
            case 0:
                way = left ? "窗口拖拽左分屏" : "窗口拖拽右分屏";
                break;
            case 2:
                way = left ? "侧边栏应用拖拽左分屏" : "侧边栏应用拖拽右分屏";
                break;
            case 4:
                way = left ? "三指左滑" : "三指右滑";
                break;
            case 7:
                way = "最近任务点击分屏按钮";
                break;
            case 11:
                way = "推荐引导";
                break;
            case 12:
                way = "点击应用图标";
                break;
            case 10:
                // For code 10 the split direction picks the label pair: a vertical split gets the
                // left/right labels and any other split gets the top/bottom ones, with left=true
                // choosing the first label of each pair.
                if (SplitUtilsStub.getInstance().getVerticalSplitBoolOrUpdate(context)) {
                    way = left ? "控制器左分屏" : "控制器右分屏";
                } else {
                    way = left ? "控制器上分屏" : "控制器下分屏";
                }
                break;
            default:
                break;
        }
        return way;
    }

    private boolean isEmpty(String str) {
        return str == null || "".equals(str);
    }

    /**
     * Runs on the background executor and returns before building anything if init set no context.
     * The event is sent after the try block, so a failure partway through leaves params holding
     * only what was put before it. An action that matches no constant gives actionType -1, and
     * only the global params are sent.
     */
    private void trackEvent(String action, String primaryPackage, String secondaryPackage, int orientation, int multiEnterWay, int closeType) {
        Slog.d(TAG, "action: " + action);
        if (mContext == null) {
            return;
        }

        // orientation 0 means the left (or top) side
        boolean left = orientation == 0;
        // Worked case: orientation 1 with multiEnterWay 4 gives left=false and the right-swipe
        // label; the close-type overload passes orientation -1, so left is false there too.
        String multiWay = getWay(mContext, multiEnterWay, left);

        JSONObject params = new JSONObject();
        try {
            //region add global params
            MiuiTrackUtils.addGlobalParams(params, mContext, "23022700");

            //region add switch params
            int actionType = -1;
            // A null action makes this String switch throw NullPointerException, which the catch
            // below logs, so the event still goes out with just the global params.
            switch (action) {
                case ACTION_ENTER_SINGLE:
                    actionType = 0;
                    break;
                case ACTION_EXIT_SINGLE:
                    actionType = 1;
                    break;
                case ACTION_ENTER_BOTH:
                    actionType = 2;
                    break;
                case ACTION_EXIT_BOTH:
                    actionType = 3;
                    break;
                case ACTION_EXIT_APPPAIR:
                    actionType = 4;
                    break;
                default:
                    break;
            }

            switch (actionType) {
                case 0://"enter_single":
                    params.put("tip", "621.6.0.1.22487");
                    params.put("EVENT_NAME", "enter");
                    params.put("multi_window_enter_way", multiWay);
                    params.put("app_package_name", primaryPackage);
                    params.put("app_display_name", MiuiTrackUtils.getAppDisplayName(mContext, primaryPackage));
                    break;
                case 1://"exit_single":
                    params.put("tip", "621.6.0.1.22489");
                    params.put("EVENT_NAME", "quit");
                    params.put("app_package_name", primaryPackage);
                    params.put("app_display_name", MiuiTrackUtils.getAppDisplayName(mContext, primaryPackage));
                    // Single mode reports its own running duration, while the full-mode exits
                    // below read getFullModeRunningDuration.
                    params.put("use_duration", SoScUtils.getInstance().getSingleModeRunningDuration());
                    break;
                case 2://"enter_both":
                    params.put("tip", "621.6.2.1.28871");
                    params.put("EVENT_NAME", "enter");
                    params.put("multi_window_enter_way", multiWay);
                    // Entry way 11 reports the two apps as one underscore-joined pair, so packages
                    // a and b become a_b; every other entry way reports them as separate first and
                    // second app fields.
                    if (multiEnterWay == 11) {
                        params.put("app_package_combination", primaryPackage + "_" + secondaryPackage);
                        params.put("app_display_name_combination", MiuiTrackUtils.getAppDisplayName(mContext, primaryPackage) + "_" + MiuiTrackUtils.getAppDisplayName(mContext, secondaryPackage));
                    } else {
                        params.put("first_app_package_name", primaryPackage);
                        params.put("first_app_display_name", MiuiTrackUtils.getAppDisplayName(mContext, primaryPackage));
                        params.put("app_package_name", secondaryPackage);
                        params.put("app_display_name", MiuiTrackUtils.getAppDisplayName(mContext, secondaryPackage));
                    }
                    break;
                case 3: //"exit_both":
                    params.put("tip", "621.6.2.1.28872");
                    params.put("EVENT_NAME", "quit");
                    params.put("app_package_combination", primaryPackage + "_" + secondaryPackage);
                    params.put("app_display_name_combination", MiuiTrackUtils.getAppDisplayName(mContext, primaryPackage) + "_" + MiuiTrackUtils.getAppDisplayName(mContext, secondaryPackage));
                    String name = null;
                    // Close types 0 to 6 each have a label. The five-argument overload always
                    // passes -1, so an exit_both action sent through it carries no quit way.
                    switch (closeType) {
                        case 0:
                            name = "双关_手势";
                            break;
                        case 1:
                            name = "单关_手势";
                            break;
                        case 2:
                            name = "单关_替换";
                            break;
                        case 3:
                            name = "单关_控制器关闭";
                            break;
                        case 4:
                            name = "单关_控制器全屏";
                            break;
                        case 5:
                            name = "单关_控制器小窗";
                            break;
                        case 6:
                            name = "其他";
                            break;
                    }
                    // unknown close types leave the quit way out
                    if (name != null) {
                        params.put("multi_window_quit_way", name);
                    }
                    params.put("use_duration", SoScUtils.getInstance().getFullModeRunningDuration());
                    break;
                case 4://"exit_apppair":
                    params.put("tip", "621.6.1.1.22490");
                    params.put("EVENT_NAME", "quit_app_pairs");
                    // App-pair exits report the pair the same way exit_both does, but with their
                    // own event name and no quit way.
                    params.put("app_package_combination", primaryPackage + "_" + secondaryPackage);
                    params.put("app_display_name_combination", MiuiTrackUtils.getAppDisplayName(mContext, primaryPackage) + "_" + MiuiTrackUtils.getAppDisplayName(mContext, secondaryPackage));
                    params.put("use_duration", SoScUtils.getInstance().getFullModeRunningDuration());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "reflect error when get MiuiTrackManager.", e);
        }
        MiuiTrackManagerStub.getInstance().trackEvent("31000000538", "android", params.toString());
    }

    /**
     * Entry point for the close path: posts the work with orientation and entry way set to -1. It
     * does nothing until init has stored an executor, and that executor must be a HandlerExecutor
     * because it is cast before use.
     */
    @Override
    public void trackEvent(String action, String primaryPackage, String secondaryPackage, int closeType) {
        ShellExecutor bgExecutor = mBgExecutor;
        if (bgExecutor == null) {
            return;
        }

        ((HandlerExecutor) bgExecutor).execute(() -> trackEvent(action, primaryPackage, secondaryPackage, -1, -1, closeType));
    }

    /**
     * Entry point for the enter path: posts the work the same way as the close-type overload, with
     * closeType fixed at -1.
     */
    @Override
    public void trackEvent(String action, String primaryPackage, String secondaryPackage, int orientation, int multiEnterWay) {
        ShellExecutor bgExecutor = mBgExecutor;
        if (bgExecutor == null) {
            return;
        }

        ((HandlerExecutor) bgExecutor).execute(() -> trackEvent(action, primaryPackage, secondaryPackage, orientation, multiEnterWay, -1));
    }
}
