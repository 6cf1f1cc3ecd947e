/*
 * Keeps the ordered list of bubbles and collects changes into a pending Update: at most one added
 * bubble, at most one updated bubble, and removed bubbles paired with a reason.
 * dispatchPendingChanges applies that batch to the controller's stack view and then starts a fresh
 * Update. It handles removals first, then the added bubble, then the updated one. Last, it shows
 * the stack view, or hides it and takes it out of the window manager when no bubbles remain.
 * dismissBubbleWithKey changes the list and dispatches at once, and the getters scan the list by
 * key or by icon view.
 */
package com.android.wm.shell.miuifreeform.miuibubbles;

import android.content.ComponentName;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.UserHandle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Slog;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.android.wm.shell.miuifreeform.miuibubbles.data.EdgeState;
import com.android.wm.shell.miuifreeform.miuibubbles.data.MiuiBubbleEntry;
import com.android.wm.shell.miuifreeform.miuibubbles.data.MiuiFreeformMode;
import com.android.wm.shell.miuifreeform.miuibubbles.settings.MiuiBubbleSettings;
import com.android.wm.shell.miuifreeform.miuibubbles.views.MiuiBubbleImageView;
import com.android.wm.shell.miuifreeform.miuibubbles.views.MiuiBubbleMessageView;
import com.android.wm.shell.miuifreeform.miuibubbles.views.MiuiBubbleStackView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import miui.app.MiuiBubbleApp;
import miui.app.MiuiFreeFormManager;

import org.json.JSONException;
import org.json.JSONObject;

import src.com.miui.analytics.MiuiFreeFormTrackStub;

/**
 * Pending changes reach the screen only through mListener. If it is null when
 * dispatchPendingChanges runs, the batch is dropped, because mStateChange is replaced either way.
 */
public final class MiuiBubbleData {
    public final MiuiBubbleController mController;
    /**
     * Always holds an ArrayList, since the methods below cast to it. Lookups walk it from the
     * front, so if two bubbles share a key, the earlier one wins.
     */
    public final List mBubbles;
    public MiuiBubbleDataListener mListener;
    /**
     * The batch waiting for the next dispatchPendingChanges; it is swapped for a new Update at the
     * end of every dispatch.
     */
    public Update mStateChange;

    /**
     * Holds at most one added and one updated bubble, so setting either field twice before a
     * dispatch keeps only the last one. removedBubbles holds Pair(bubble, Integer reason) entries
     * and can grow without limit until the next dispatch.
     */
    public static final class Update {
        public MiuiBubble addedBubble;
        public MiuiBubble updatedBubble;
        public final List removedBubbles = new ArrayList();

        public Update(List list) {
            Collections.unmodifiableList(list);
        }
    }

    /**
     * The bubble list starts empty, and the first batch is created right away so callers can
     * record changes before any dispatch.
     */
    public MiuiBubbleData(MiuiBubbleController miuiBubbleController) {
        this.mController = miuiBubbleController;
        ArrayList arrayList = new ArrayList();
        this.mBubbles = arrayList;
        this.mStateChange = new Update(arrayList);
    }

    /**
     * Finds the first bubble whose entry key matches, or index -1 if none does. For example, with
     * keys [7, 3], dismissing key 3 finds index 1. Dispatch runs even when nothing matched, so any
     * add or update already pending is flushed too.
     */
    public final void dismissBubbleWithKey(int key, int reason) {
        int index = 0;
        ArrayList arrayList;
        while (true) {
            arrayList = (ArrayList) this.mBubbles;
            if (index < arrayList.size()) {
                if (((MiuiBubble) arrayList.get(index)).bubbleEntry.key == key) {
                    break;
                }
                index++;
            } else {
                index = -1;
                break;
            }
        }
        if (index != -1) {
            MiuiBubble miuiBubble = (MiuiBubble) arrayList.get(index);
            // cancel(true) asks the running inflation task to stop and may interrupt its thread,
            // so it does not go on working for a bubble that is leaving the list.
            AsyncTask inflationTask = miuiBubble.mInflationTask;
            if (inflationTask != null) {
                inflationTask.cancel(true);
            }
            // Removes by int position rather than by object, so the index found above is the exact
            // entry taken out.
            arrayList.remove(index);
            ((ArrayList) this.mStateChange.removedBubbles).add(new Pair(miuiBubble, Integer.valueOf(reason)));
        }
        // The removal is dispatched at once rather than batched with later changes.
        dispatchPendingChanges();
    }

    /**
     * Applies the pending batch only when a listener is set and the batch is not empty; otherwise
     * it just resets mStateChange.
     */
    public final void dispatchPendingChanges() {
        if (this.mListener != null) {
            Update update = this.mStateChange;
            if (update.addedBubble != null || update.updatedBubble != null || !((ArrayList)
                    update.removedBubbles)
                    .isEmpty()) {
                MiuiBubbleDataListener listener = this.mListener;
                MiuiBubbleController miuiBubbleController = listener.bubbleController;
                // Called before mStackView is read, yet the stack view may still be null
                // afterwards, so every branch below checks it again.
                miuiBubbleController.ensureStackViewCreated();
                // Iterates over a copy of the removed list rather than the live one.
                for (Pair pair :
                        new ArrayList<Pair>(update.removedBubbles)) {
                    MiuiBubble removedBubble = (MiuiBubble) pair.first;
                    MiuiBubbleStackView stackView = miuiBubbleController.mStackView;
                    if (stackView != null) {
                        MiuiBubbleImageView iconView = removedBubble.mIconView;
                        MiuiBubbleMessageView messageView = removedBubble.mMessageView;
                        // Detaches the icon and message views from whatever ViewGroup holds them;
                        // a null view or a parent that is not a ViewGroup is skipped.
                        for (View view : new View[]{iconView, messageView}) {
                            if (view == null) {
                                continue;
                            }
                            ViewParent parent = view.getParent();
                            if (parent instanceof ViewGroup) {
                                ((ViewGroup) parent).removeView(view);
                            }
                        }
                        // Clearing these means getBubbleWithView can no longer match this bubble
                        // by its old icon.
                        removedBubble.mIconView = null;
                        removedBubble.mMessageView = null;
                        MiuiBubblePositioner miuiBubblePositioner = stackView.mBubblePositioner;
                        // Drops the rect the positioner stored for this bubble, using the boxed
                        // entry key as the map key.
                        miuiBubblePositioner.mBubbleRectMap.remove(Integer.valueOf(removedBubble.bubbleEntry.key));
                    }
                    // Runs even when there is no stack view, so the active-bubble record in
                    // settings is cleared either way.
                    MiuiBubbleSettings.removeActiveBubble(miuiBubbleController.mContext, removedBubble);
                }
                MiuiBubble addedBubble = update.addedBubble;
                if (addedBubble != null) {
                    MiuiBubbleStackView stackView = miuiBubbleController.mStackView;
                    // The added bubble is laid out only when both a stack view and an inflated
                    // icon view exist; otherwise this part is skipped for it.
                    if (stackView != null && addedBubble.mIconView != null) {
                        // pinFloatingWindowPos is passed to the positioner and the pin handler
                        // first and only read afterwards for size and translation, so the layout
                        // uses the rect as it stands after those calls.
                        stackView.mBubblePositioner.adjustEdgeToAvoidIntersect(addedBubble,
                                addedBubble.bubbleEntry.pinFloatingWindowPos, true, false, null);
                        MiuiBubbleController stackController = stackView.mController;
                        MiuiBubbleEntry miuiBubbleEntry = addedBubble.bubbleEntry;
                        stackController.mPinHandler.updatePinFloatingWindowPos(
                                miuiBubbleEntry.pinFloatingWindowPos, miuiBubbleEntry.key, true);
                        stackView.updateBubblesPosition(addedBubble);
                        int width = addedBubble.bubbleEntry.pinFloatingWindowPos.width();
                        int height = addedBubble.bubbleEntry.pinFloatingWindowPos.height();
                        MiuiBubbleImageView iconView = addedBubble.mIconView;
                        iconView.setEdgeState(EdgeState.UNDEFINE);
                        // The view is sized to the rect and placed by translation, not by margins.
                        // For example, a rect (100, 200, 260, 360) gives a 160x160 view translated
                        // to x=100, y=200.
                        FrameLayout.LayoutParams layoutParams =
                                new FrameLayout.LayoutParams(width, height);
                        iconView.setTranslationX(
                                addedBubble.bubbleEntry.pinFloatingWindowPos.left);
                        iconView.setTranslationY(
                                addedBubble.bubbleEntry.pinFloatingWindowPos.top);
                        iconView.toEdge = true;
                        StringBuilder builder = new StringBuilder("addBubble: ");
                        builder.append(addedBubble);
                        builder.append("\tmAppBounds=");
                        builder.append(addedBubble.bubbleEntry.pinFloatingWindowPos);
                        Slog.d("MiuiBubbleStackView", builder.toString());
                        // The icon is disabled and marked ANIMATING before being attached. It is
                        // added INVISIBLE (4) at child index 0 of the container, then set VISIBLE
                        // (0).
                        iconView.setEnabled(false);
                        iconView.setEdgeState(EdgeState.ANIMATING);
                        iconView.setVisibility(4);
                        stackView.mBubbleContainer.addView(
                                iconView, 0, layoutParams);
                        iconView.setVisibility(0);
                        // Positioning runs 100 ms after attach, and the scale animation is removed
                        // 500 ms after attach, both on the stack view's handler.
                        stackView.mHandler.postDelayed(
                                stackView.getDelayPositionByBubble(addedBubble), 100L);
                        stackView.mHandler.postDelayed(
                                stackView.getDelayTaskRemoveScaleAnimation(
                                        iconView),
                                500L);
                        // Keep the icon disabled for a short while after it is added
                        Handler handler = stackView.mHandler;
                        // Re-enabled 200 ms later on the same handler. The log records whether
                        // this code is running on that handler's looper thread.
                        iconView.setEnabled(false);
                        StringBuilder disableBuilder = new StringBuilder("disableForWhile: ");
                        disableBuilder.append(handler.getLooper().isCurrentThread());
                        Slog.d("MiuiBubbleImageView", disableBuilder.toString());
                        handler.postDelayed(() -> iconView.setEnabled(true), 200L);
                        stackView.mHandler.post(iconView.mDelayAlpha);
                        // The rect is stored in the positioner for this bubble; the removal path
                        // above deletes it again by key.
                        stackView.mBubblePositioner.setBubbleRect(
                                addedBubble, addedBubble.bubbleEntry.pinFloatingWindowPos);
                        iconView.setOnClickListener(
                                stackView.mBubbleClickListener);
                        iconView.setOnTouchListener(
                                stackView.mBubbleTouchListener);
                        // While mViewUpdatedRequested is set, repeated requests neither add a
                        // second pre-draw listener nor invalidate again.
                        if (!stackView.mViewUpdatedRequested) {
                            stackView.mViewUpdatedRequested = true;
                            stackView.getViewTreeObserver()
                                    .addOnPreDrawListener(stackView.mViewUpdater);
                            stackView.invalidate();
                        }
                        Context context = stackView.getContext();
                        String packageName = addedBubble.bubbleEntry.packageName;
                        HashSet activeBubbles = MiuiBubbleSettings.mActiveBubbles;
                        // Set the game-mode bubble tip flag once boosting, bullet chat and the barrage listener are all on
                        boolean showTip = false;
                        // The check runs only while the tip flag is not yet 1. The tip is set only
                        // if every step passes: freeform bubble notification support, gb_boosting
                        // at 1 for the current user, the bubble notification switch open, the
                        // package checked in mBubbleAppMaps, gb_bullet_chat at 1, and an enabled
                        // notification listener from the barrage package. The first failing step
                        // leaves showTip false.
                        boolean tipShown = Settings.Secure.getInt(context.getContentResolver(),
                                        "show_bubble_tip_in_game_mode", 0)
                                == 1;
                        if (!tipShown) {
                            int myUserId = UserHandle.myUserId();
                            boolean enabled = MiuiFreeFormManager.isSupportBubbleNotification();
                            if (false == enabled) {
                                showTip = false;
                            } else {
                                boolean boosting;
                                if (Settings.Secure.getIntForUser(
                                                context.getContentResolver(),
                                                "gb_boosting",
                                                0,
                                                myUserId)
                                        == 1) {
                                    boosting = true;
                                } else {
                                    boosting = false;
                                }
                                if (false == boosting) {
                                    showTip = false;
                                } else {
                                    enabled =
                                            MiuiBubbleSettings.isBubbleNotificationSwitchOpen(
                                                    context);
                                    if (false == enabled) {
                                        showTip = false;
                                    } else {
                                        MiuiBubbleApp miuiBubbleApp =
                                                (MiuiBubbleApp) MiuiBubbleSettings.mBubbleAppMaps.get(packageName);
                                        boolean notChecked = (miuiBubbleApp == null
                                                || !miuiBubbleApp.isChecked());
                                        if (notChecked) {
                                            showTip = false;
                                        } else {
                                            boolean bulletChat;
                                            if (Settings.Secure.getIntForUser(
                                                            context.getContentResolver(),
                                                            "gb_bullet_chat",
                                                            0,
                                                            myUserId)
                                                    == 1) {
                                                bulletChat = true;
                                            } else {
                                                bulletChat = false;
                                            }
                                            if (false == bulletChat) {
                                                showTip = false;
                                            } else {
                                                String stringForUser =
                                                        Settings.Secure.getStringForUser(
                                                                context.getContentResolver(),
                                                                "enabled_notification_listeners",
                                                                myUserId);
                                                // The setting is a colon-separated list of flattened
                                                // component names. For example, "a/.X:b/.Y" yields
                                                // two entries. An entry that unflattenFromString
                                                // cannot parse comes back null and is skipped, and
                                                // the scan stops at the first match.
                                                if (!TextUtils.isEmpty(stringForUser)) {
                                                    String[] split = stringForUser.split(":");
                                                    int length = split.length;
                                                    int index = 0;
                                                    while (true) {
                                                        if (index >= length) {
                                                            break;
                                                        }
                                                        ComponentName componentName =
                                                                ComponentName.unflattenFromString(
                                                                        split[index]);
                                                        if (componentName != null
                                                                && TextUtils.equals(
                                                                        "com.xiaomi.barrage",
                                                                        componentName
                                                                                .getPackageName())) {
                                                            showTip = true;
                                                            break;
                                                        }
                                                        index++;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Once written as 1, later additions skip the whole check above, because
                        // tipShown is then true.
                        if (showTip) {
                            Settings.Secure.putInt(
                                    stackView.getContext().getContentResolver(),
                                    "show_bubble_tip_in_game_mode",
                                    1);
                        }
                    }
                }
                // The updated bubble is handled after the added one, so a bubble that is both
                // added and updated in one batch is first attached and then updated.
                MiuiBubble updatedBubble = update.updatedBubble;
                if (updatedBubble != null) {
                    MiuiBubbleStackView stackView = miuiBubbleController.mStackView;
                    if (stackView != null) {
                        StringBuilder builder = new StringBuilder("updateBubble: ");
                        builder.append(updatedBubble);
                        Slog.i("MiuiBubbleStackView", builder.toString());
                        MiuiBubble.FlyoutMessage flyoutMessage = updatedBubble.mFlyoutMessage;
                        boolean hasFlyout;
                        // A flyout is shown only when there is a message and the icon view is
                        // attached, since the flyout task works from the bubble's icon.
                        if (flyoutMessage != null
                                && flyoutMessage.message != null
                                && updatedBubble.mIconView != null) {
                            hasFlyout = true;
                        } else {
                            hasFlyout = false;
                        }
                        if (hasFlyout) {
                            stackView.mHandler.post(
                                    stackView.getDelaySetAppIconToFlyoutTask(
                                            updatedBubble));
                            MiuiFreeFormTrackStub miuiFreeFormTrackStub =
                                    MiuiFreeFormTrackStub.getInstance();
                            Context context = stackView.getContext();
                            MiuiBubbleEntry miuiBubbleEntry = updatedBubble.bubbleEntry;
                            boolean isFreeform;
                            // Freeform mode picks the first tip value; every other mode picks the
                            // second.
                            if (miuiBubbleEntry.mFreeformMode == MiuiFreeformMode.MODE_FREEFORM) {
                                isFreeform = true;
                            } else {
                                isFreeform = false;
                            }
                            String packageName = miuiBubbleEntry.packageName;
                            try {
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("tip", isFreeform ? "621.1.3.1.21753" : "621.2.2.1.21754");
                                jSONObject.put("EVENT_NAME", "hide_window_notification_expose");
                                jSONObject.put("app_package_name", packageName);
                                jSONObject.put("app_display_name", "");
                                miuiFreeFormTrackStub.trackEvent(context, jSONObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            MiuiBubbleMessageView messageView =
                                    updatedBubble.mMessageView;
                            // Removing the pending hide before posting it again restarts the
                            // 5-second timer. Repeated updates therefore push the hide later
                            // instead of queuing several hides.
                            messageView.removeCallbacks(messageView.mHideFlyout);
                            messageView.postDelayed(
                                    messageView.mHideFlyout, 5000L);
                        }
                        // The same guard as for the added bubble, so an add and an update in one
                        // dispatch register the pre-draw listener only once.
                        if (!stackView.mViewUpdatedRequested) {
                            stackView.mViewUpdatedRequested = true;
                            stackView.getViewTreeObserver()
                                    .addOnPreDrawListener(stackView.mViewUpdater);
                            stackView.invalidate();
                        }
                    }
                }
                MiuiBubbleStackView currentStackView = miuiBubbleController.mStackView;
                if (currentStackView != null) {
                    // Reads the list through the controller's bubble data; the stack stays visible
                    // while that list has at least one bubble.
                    if (!((ArrayList) miuiBubbleController.mBubbleData.mBubbles).isEmpty()) {
                        currentStackView.setVisibility(0);
                    } else {
                        currentStackView.setVisibility(4);
                        if (miuiBubbleController.mAddedToWindowManager) {
                            try {
                                // The flag is cleared before removeView, so it stays false even if
                                // removeView throws IllegalArgumentException. That exception is
                                // caught, and mStackView is then not cleared.
                                miuiBubbleController.mAddedToWindowManager = false;
                                MiuiBubbleStackView attachedStackView =
                                        miuiBubbleController.mStackView;
                                if (attachedStackView != null) {
                                    miuiBubbleController.mWindowManager.removeView(attachedStackView);
                                    miuiBubbleController.mStackView = null;
                                } else {
                                    Slog.w(
                                            "MiuiBubbleController",
                                            "StackView added to WindowManager, but was null when"
                                                + " removing!");
                                }
                            } catch (IllegalArgumentException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        // Runs on every call, even when there was no listener or nothing to apply, so each batch
        // is used at most once.
        this.mStateChange = new Update(this.mBubbles);
    }

    /**
     * Returns the first bubble whose entry key matches, or null when none does or the list is
     * empty.
     */
    public final MiuiBubble getBubbleInStackWithKey(int key) {
        int index = 0;
        while (true) {
            List list = this.mBubbles;
            if (index >= ((ArrayList) list).size()) {
                return null;
            }
            MiuiBubble miuiBubble = (MiuiBubble) ((ArrayList) list).get(index);
            if (miuiBubble.bubbleEntry.key == key) {
                return miuiBubble;
            }
            index++;
        }
    }

    /**
     * Matches by the bubble's icon view; bubbles whose icon is null, such as removed ones, never
     * match, and null is returned when nothing matches.
     */
    public final MiuiBubble getBubbleWithView(View view) {
        int index = 0;
        while (true) {
            List list = this.mBubbles;
            if (index >= ((ArrayList) list).size()) {
                return null;
            }
            MiuiBubble miuiBubble = (MiuiBubble) ((ArrayList) list).get(index);
            MiuiBubbleImageView miuiBubbleImageView = miuiBubble.mIconView;
            if (miuiBubbleImageView != null && miuiBubbleImageView.equals(view)) {
                return miuiBubble;
            }
            index++;
        }
    }

    /**
     * A read-only view backed by the live list, so later adds and removals show through it, and
     * writing through it throws UnsupportedOperationException.
     */
    public final List<MiuiBubble> getBubbles() {
        return Collections.unmodifiableList(this.mBubbles);
    }
}
