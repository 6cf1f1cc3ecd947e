/*
 * Turns broadcasts into bubble visibility changes for the controller, with the constructor's type
 * selecting the handling. Type 0 covers screen off, screen on, user present and a gesture
 * broadcast. Any other type treats screenshot start and finish as hide and show.
 */
package com.android.wm.shell.miuifreeform.miuibubbles;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Slog;
import android.view.View;

import com.android.wm.shell.miuifreeform.miuibubbles.views.MiuiBubbleStackView;

public final class MiuiBubbleStateReceiver extends BroadcastReceiver {
    /** 0: screen and gesture events, otherwise: screenshot events. */
    public final int type;
    public final MiuiBubbleController controller;

    public MiuiBubbleStateReceiver(MiuiBubbleController miuiBubbleController, int type) {
        this.type = type;
        this.controller = miuiBubbleController;
    }

    public final void onReceive(Context context, Intent intent) {
        MiuiBubbleController miuiBubbleController = this.controller;
        switch (this.type) {
            case 0:
                String action = intent.getAction();
                int actionType = -1;
                // String switch: the hash picks a candidate and equals confirms it. Any other
                // action leaves actionType at -1 and hits the default case, which does nothing.
                switch (action.hashCode()) {
                    case -2128145023:
                        if (action.equals("android.intent.action.SCREEN_OFF")) {
                            actionType = 0;
                            break;
                        }
                        break;
                    case -1454123155:
                        if (action.equals("android.intent.action.SCREEN_ON")) {
                            actionType = 1;
                            break;
                        }
                        break;
                    case 823795052:
                        if (action.equals("android.intent.action.USER_PRESENT")) {
                            actionType = 2;
                            break;
                        }
                        break;
                    case 1132905245:
                        if (action.equals("com.android.systemui.fsgesture")) {
                            actionType = 3;
                            break;
                        }
                        break;
                }
                switch (actionType) {
                    case 0:
                        // Screen off queues a hide, then posts the type-0 refresh with this
                        // receiver as its target, which prunes bubbles whose freeform task is
                        // gone.
                        miuiBubbleController.onVisibilityChanged(false);
                        miuiBubbleController.mHandler.post(new MiuiBubbleRefreshRunnable(0, this));
                        return;
                    case 1:
                    case 2:
                        // Screen on and unlock both request show, still gated by shouldShow, so
                        // SCREEN_ON with the keyguard locked keeps bubbles hidden.
                        miuiBubbleController.onVisibilityChanged(true);
                        return;
                    case 3:
                        // Runs on the main executor. Icons hide while isEnter is true, and
                        // otherwise show only if shouldShow passes. For example, isEnter=false
                        // with the keyguard locked still hides them.
                        miuiBubbleController.mMainExecutor.execute(() -> {
                            if (miuiBubbleController.mStackView != null) {
                                boolean isEnter = intent.getBooleanExtra("isEnter", false);
                                MiuiBubbleStackView stackView = miuiBubbleController.mStackView;
                                boolean hide = isEnter || !miuiBubbleController.shouldShow();
                                for (MiuiBubble bubble : stackView.mBubbleData.getBubbles()) {
                                    // A bubble without an icon is logged and skipped, so its
                                    // flyout is not hidden either.
                                    if (bubble.mIconView == null) {
                                        Slog.d("MiuiBubbleStackView", "onStatusBarStateChanged. Icon null: " + bubble);
                                        continue;
                                    }
                                    bubble.mMessageView.hideFlyout();
                                    // INVISIBLE rather than GONE, so each icon keeps its layout
                                    // space.
                                    bubble.mIconView.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
                                }
                            }
                        });
                        return;
                    default:
                        return;
                }
            // Reached by any non-zero type.
            default:
                if ("miui.intent.TAKE_SCREENSHOT".equals(intent.getAction())) {
                    try {
                        // IsFinished defaults to true, so a screenshot broadcast without the extra
                        // shows bubbles; false hides them during capture. Any exception is
                        // ignored.
                        miuiBubbleController.onVisibilityChanged(intent.getBooleanExtra("IsFinished", true));
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
