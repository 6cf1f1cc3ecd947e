package com.android.wm.shell.miuifreeform;

import android.content.Context;
import android.content.res.Configuration;
import android.os.IBinder;
import android.util.ArrayMap;
import android.util.Slog;
import android.view.SurfaceControl;
import android.window.TransitionInfo;
import android.window.WindowContainerTransaction;
import com.android.wm.shell.ShellTaskOrganizer;
import com.android.wm.shell.common.performance.MiuiMultitaskingPerformanceHelper;
import com.android.wm.shell.transition.Transitions;
import com.xiaomi.freeform.MiuiFreeformStub;
import java.util.Collection;

import miuix.animation.Folme;
import miuix.animation.base.AnimConfig;
import miuix.animation.listener.TransitionListener;

import org.json.JSONException;
import org.json.JSONObject;

import src.com.miui.analytics.MiuiFreeFormTrackStub;

/**
 * Transition handler that drives freeform pin, resize and translate animations as Folme value
 * animations on each task's FolmeControl, recording the running animation type on the task info.
 */
public class MiuiFreeformModeAnimation implements Transitions.TransitionHandler {
    private final Context mContext;
    private MiuiFreeformModePinHandler mMiuiFreeformModePinHandler;
    private final MiuiFreeformModeSurfaceTransactionHelper mMiuiFreeformModeSurfaceTransactionHelper;
    /**
     * Keyed by transition token; the pin animation runs only for tokens present here.
     */
    private final ArrayMap mPendingTransitionTokens = new ArrayMap();

    /**
     * Starts the pin animation for a pending transition and returns true once it is running. The
     * finish callback is called only from the completion listener below.
     */
    private boolean applyPinAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo, IBinder iBinder, int i, TransitionInfo.Change change, SurfaceControl.Transaction transaction, SurfaceControl.Transaction transaction2, Transitions.TransitionFinishCallback transitionFinishCallback) {
        // Only tokens recorded as pending get the pin animation; false tells the caller nothing
        // was started.
        if (!this.mPendingTransitionTokens.containsKey(iBinder)) {
            return false;
        }
        // 7 for the mini-pinned state, 6 otherwise. The listener captures this value, so start,
        // cancel and complete all act on the type chosen here.
        final int i2 = miuiFreeformModeTaskInfo.isMiniPinedState() ? 7 : 6;
        miuiFreeformModeTaskInfo.setAnimationType(i2);
        this.mMiuiFreeformModePinHandler.setPinFloatingWindowAnimationInfo(miuiFreeformModeTaskInfo, transaction);
        this.mMiuiFreeformModePinHandler.drawIcon(miuiFreeformModeTaskInfo, miuiFreeformModeTaskInfo.getDestinationScaleX(), miuiFreeformModeTaskInfo.getDestinationScaleY());
        final MiuiFreeformModeTaskInfo.FolmeControl folmeControl = miuiFreeformModeTaskInfo.getFolmeControl();
        final SurfaceControl.Transaction transaction3 = new SurfaceControl.Transaction();
        final SurfaceControl surfaceControl = miuiFreeformModeTaskInfo.getState().mLeash;
        // The surface gets the based crop, corner radius and shadow on the caller's transaction,
        // matching the values Folme starts from below.
        this.mMiuiFreeformModeSurfaceTransactionHelper.setWindowCrop(transaction, surfaceControl, miuiFreeformModeTaskInfo.getBasedClipRect()).setCornerRadius(transaction, surfaceControl, miuiFreeformModeTaskInfo.getBasedRadius()).setShadowAlpha(transaction, surfaceControl, 0.4f, miuiFreeformModeTaskInfo.isMiniState(), this.mContext).defAnimationBufferCache(transaction, surfaceControl);
        // onComplete reads the callback from this field rather than from the parameter, so it
        // calls whatever is stored here when the animation ends.
        miuiFreeformModeTaskInfo.mFinishCallback = transitionFinishCallback;
        AnimConfig animSpecial = new AnimConfig().addListeners(new MiuiMultitaskingPerformanceHelper.MiuiTransitionListenerWrapper(new TransitionListener() {
            @Override // miuix.animation.listener.TransitionListener
            public void onUpdate(Object obj, Collection collection) {
            }

            @Override // miuix.animation.listener.TransitionListener
            public void onStart(Object obj) {
                miuiFreeformModeTaskInfo.addRunningAnimationType(i2);
            }

            @Override // miuix.animation.listener.TransitionListener
            public void onCancel(Object obj) {
                miuiFreeformModeTaskInfo.finishAnimation(i2);
                miuiFreeformModeTaskInfo.cleanFolmeInfo();
            }

            @Override // miuix.animation.listener.TransitionListener
            public void onComplete(Object obj) {
                miuiFreeformModeTaskInfo.finishAnimation(i2);
                miuiFreeformModeTaskInfo.cleanFolmeInfo();
                // Pin-ready is cleared before the task state is rewritten and set again only after
                // the window is moved to top, so it stays false across these steps.
                MiuiFreeformModeAnimation.this.mMiuiFreeformModePinHandler.setPinFloatingWindowPinReady(miuiFreeformModeTaskInfo, false);
                // Destination bounds are cast to int, truncating toward zero: a left edge of 120.7
                // is stored as 120.
                miuiFreeformModeTaskInfo.setLatestModePaddingLeft((int) miuiFreeformModeTaskInfo.getDestinationBounds().left);
                miuiFreeformModeTaskInfo.setLatestModePaddingTop((int) miuiFreeformModeTaskInfo.getDestinationBounds().top);
                miuiFreeformModeTaskInfo.setState(MiuiFreeformModeTaskInfo.ADD_PAiRED);
                miuiFreeformModeTaskInfo.finishRunningAnimation();
                miuiFreeformModeTaskInfo.setScaleX(miuiFreeformModeTaskInfo.getDestinationScaleX());
                miuiFreeformModeTaskInfo.setIsFromInnerResize();
                MiuiFreeformModeCaptionHandle miuiFreeformModeCaptionHandle = miuiFreeformModeTaskInfo.mCaptionHelper;
                miuiFreeformModeCaptionHandle.setPosition(miuiFreeformModeTaskInfo.getDestinationBounds().left, miuiFreeformModeTaskInfo.getDestinationBounds().top);
                miuiFreeformModeTaskInfo.takeScreenShot(true, miuiFreeformModeTaskInfo.isPinedState());
                miuiFreeformModeTaskInfo.moveToTop();
                miuiFreeformModeTaskInfo.getMiuiFreeformModePinHandler().setPinFloatingWindowPinReady(miuiFreeformModeTaskInfo, true);
                // The new density is the base density scaled by the destination X scale and
                // truncated to int; for example 440 dpi at scale 0.55 gives 242 dpi. It goes into
                // the task's configuration before that configuration is applied and notified
                // below.
                miuiFreeformModeTaskInfo.getConfiguration().densityDpi = (int) (MiuiFreeformModeUtils.getDensityDpi(MiuiFreeformModeAnimation.this.mContext, miuiFreeformModeTaskInfo) * miuiFreeformModeTaskInfo.getDestinationScaleX());
                Configuration configuration = miuiFreeformModeTaskInfo.getConfiguration();
                ((ShellTaskOrganizer) MiuiFreeformModeServices.getInstance().getService(ShellTaskOrganizer.class)).applyConfigurationChange(miuiFreeformModeTaskInfo.getToken(), configuration);
                ((ShellTaskOrganizer) MiuiFreeformModeServices.getInstance().getService(ShellTaskOrganizer.class)).notifyConfigurationChange(miuiFreeformModeTaskInfo.getState().getTaskInfo(), configuration);
                MiuiFreeformModeUtils.refreshSurface(MiuiFreeformModeAnimation.this.mContext, miuiFreeformModeTaskInfo, configuration);
                miuiFreeformModeTaskInfo.getEventHandler().sendEmptyMessage(212);
                MiuiFreeformSoundPool.getInstance(MiuiFreeformModeAnimation.this.mContext).playSnap(false, false);
                // The transition is reported finished only here, after state, configuration and
                // surface have been updated, and with no extra container changes.
                miuiFreeformModeTaskInfo.mFinishCallback.onTransitionFinished((WindowContainerTransaction) null);
            }
        }, "FF_UI/FREEFORM_ACTION_CLOSE"));
        boolean isMiniPinedState = miuiFreeformModeTaskInfo.isMiniPinedState();
        // Alpha gets its own easing parameters, separate from the ease used for the other
        // properties.
        animSpecial.setEase(-2, new float[]{0.9f, 0.35f}).setSpecial("alpha", -2L, new float[]{0.7f, 0.25f});
        // Uses the same tag as the listener wrapper above.
        MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_UI/FREEFORM_ACTION_CLOSE");
        // The type is marked running right away, before Folme calls onStart, which adds it again.
        miuiFreeformModeTaskInfo.addRunningAnimationType(i2);
        // Values first jump to the based state, then animate to the destination. Start shadow
        // alpha: with V2 shadows it is 0.41 when mini-pinned, 0.375 on a pad screen and 0.35
        // otherwise; without V2 it is element 3 of the ambient color. Shadow radius starts at 80
        // dp when mini-pinned, else 60 dp, and offset Y at 25 or 40 dp. All end at alpha 0.4,
        // radius 20 dp and zero offset.
        Folme.useValue(folmeControl).setTo("folmeAlpha", Float.valueOf(1.0f), "radius", Float.valueOf(miuiFreeformModeTaskInfo.getBasedRadius()), "clipXWidth", Float.valueOf(miuiFreeformModeTaskInfo.getBasedClipRect().width()), "clipYHeight", Float.valueOf(miuiFreeformModeTaskInfo.getBasedClipRect().height()), "shadowAlpha", MiuiFreeformModeUtils.isSupportMiuiShadowV2() ? isMiniPinedState ? Float.valueOf(0.41f) : MiuiFreeformStub.getInstance().isPadScreen(this.mContext) ? Float.valueOf(0.375f) : Float.valueOf(0.35f) : Float.valueOf(MiuiFreeformModeShadowHelper.MIUI_FREEFORM_AMBIENT_COLOR[3]), "shadowRadius", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, isMiniPinedState ? 80.0f : 60.0f)), "shadowOffsetX", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 0.0f)), "shadowOffsetY", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, isMiniPinedState ? 25.0f : 40.0f)), "shadowDispersion", Float.valueOf(1.0f), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedScaleY()), "folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().top)).to("folmeAlpha", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationAlpha()), "radius", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationRadius()), "clipXWidth", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationClipRect().width()), "clipYHeight", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationClipRect().height()), "shadowAlpha", Float.valueOf(0.4f), "shadowRadius", Float.valueOf(MiuiFreeformModeUtils.applyDip2Px(this.mContext, 20.0f)), "shadowOffsetX", Float.valueOf(0.0f), "shadowOffsetY", Float.valueOf(0.0f), "shadowDispersion", Float.valueOf(1.0f), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleY()), "folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().top), animSpecial);
        Slog.d("MiuiFreeformAnimation", "applyPinAnimation  from poxX: " + ((float) miuiFreeformModeTaskInfo.getBasedBounds().left) + " from posY: " + ((float) miuiFreeformModeTaskInfo.getBasedBounds().top) + " from scaleX: " + miuiFreeformModeTaskInfo.getBasedScaleX() + " from scaleY: " + miuiFreeformModeTaskInfo.getBasedScaleY() + " from clipXWidth: " + ((float) miuiFreeformModeTaskInfo.getBasedClipRect().width()) + " from clipYHeight: " + ((float) miuiFreeformModeTaskInfo.getBasedClipRect().height()) + " To posX: " + ((float) miuiFreeformModeTaskInfo.getDestinationBounds().left) + " To posY: " + ((float) miuiFreeformModeTaskInfo.getDestinationBounds().top) + " To scaleX: " + miuiFreeformModeTaskInfo.getDestinationScaleX() + " To scaleY: " + miuiFreeformModeTaskInfo.getDestinationScaleY() + " To clipXWidth: " + ((float) miuiFreeformModeTaskInfo.getDestinationClipRect().width()) + " To clipYHeight: " + ((float) miuiFreeformModeTaskInfo.getDestinationClipRect().height()) + " miuiFreeformModeTaskInfo: " + miuiFreeformModeTaskInfo);
        return true;
    }

    /**
     * Runs one step of a resize chosen by the action mode. Mode 0 sets the values to the based
     * state without animating, mode 2 animates toward the destination, and mode 1 animates to the
     * destination and applies the final configuration. Any other mode does nothing.
     */
    private void applyResizeAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        AnimConfig addListeners = new AnimConfig().addListeners(new TransitionListener() {
            @Override // miuix.animation.listener.TransitionListener
            public void onComplete(Object obj) {
            }

            @Override // miuix.animation.listener.TransitionListener
            public void onUpdate(Object obj, Collection collection) {
            }

            @Override // miuix.animation.listener.TransitionListener
            public void onStart(Object obj) {
                miuiFreeformModeTaskInfo.addRunningAnimationType(2);
            }

            @Override // miuix.animation.listener.TransitionListener
            public void onCancel(Object obj) {
                miuiFreeformModeTaskInfo.finishAnimation(2);
            }
        });
        final AnimConfig addListeners2 = new AnimConfig().addListeners(new MiuiMultitaskingPerformanceHelper.MiuiTransitionListenerWrapper(new TransitionListener() {
            @Override // miuix.animation.listener.TransitionListener
            public void onUpdate(Object obj, Collection collection) {
            }

            @Override // miuix.animation.listener.TransitionListener
            public void onStart(Object obj) {
                // In mode 1 the configuration with the scaled density is applied when the
                // animation starts, not when it ends. The density is the base density times the
                // destination X scale, for example 400 × 0.5 = 200.
                Configuration configuration = miuiFreeformModeTaskInfo.getConfiguration();
                configuration.densityDpi = (int) (MiuiFreeformModeUtils.getDensityDpi(MiuiFreeformModeAnimation.this.mContext, miuiFreeformModeTaskInfo) * miuiFreeformModeTaskInfo.getDestinationScaleX());
                ((ShellTaskOrganizer) MiuiFreeformModeServices.getInstance().getService(ShellTaskOrganizer.class)).applyConfigurationChange(miuiFreeformModeTaskInfo.getToken(), configuration);
                ((ShellTaskOrganizer) MiuiFreeformModeServices.getInstance().getService(ShellTaskOrganizer.class)).notifyConfigurationChange(miuiFreeformModeTaskInfo.getState().getTaskInfo(), configuration);
                miuiFreeformModeTaskInfo.setIsFromInnerResize();
                MiuiFreeformModeCaptionHandle miuiFreeformModeCaptionHandle = miuiFreeformModeTaskInfo.mCaptionHelper;
                miuiFreeformModeCaptionHandle.setPosition(miuiFreeformModeTaskInfo.getDestinationBounds().left, miuiFreeformModeTaskInfo.getDestinationBounds().top);
                miuiFreeformModeTaskInfo.takeScreenShot(true, miuiFreeformModeTaskInfo.isPinedState());
            }

            @Override // miuix.animation.listener.TransitionListener
            public void onCancel(Object obj) {
                Slog.e("MiuiFreeformAnimation", " miuiClose Cancel id: " + miuiFreeformModeTaskInfo.getActionMode() + " showing : " + miuiFreeformModeTaskInfo.isShowing() + " miuiFreeformModeTaskInfo : " + miuiFreeformModeTaskInfo);
            }

            @Override // miuix.animation.listener.TransitionListener
            public void onComplete(Object obj) {
                // Finishing type 3 here closes the entry added in mode 0.
                miuiFreeformModeTaskInfo.finishAnimation(3);
                miuiFreeformModeTaskInfo.getMiuiFreeformTrackManager().trackFreeformEvent("resize_animation_end");
                miuiFreeformModeTaskInfo.getMiuiFreeformModePinHandler().setPinFloatingWindowPinReady(miuiFreeformModeTaskInfo, true);
            }
        }, "FF_NoUI/MULTI_TASK_TYPE_FREE_FORM"));
        if (miuiFreeformModeTaskInfo.getActionMode() == 0) {
            // Type 3 is added here and is finished only by the completion listener of the mode-1
            // animation.
            miuiFreeformModeTaskInfo.addRunningAnimationType(3);
            // setTo assigns the based values at once, without animation, so a later to() starts
            // from them.
            Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl()).setTo("folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedScaleY()), "radius", Float.valueOf(miuiFreeformModeTaskInfo.getBasedRadius()));
        } else if (miuiFreeformModeTaskInfo.getActionMode() == 2) {
            // Mode 2 uses the bookkeeping-only listener: type 2 is added on start and finished on
            // cancel.
            Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl()).to("folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleY()), "radius", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationRadius()), addListeners);
        } else if (miuiFreeformModeTaskInfo.getActionMode() == 1) {
            MiuiMultitaskingPerformanceHelper.beginSchedThread("FF_NoUI/MULTI_TASK_TYPE_FREE_FORM");
            MiuiFreeFormTrackStub trackStub = MiuiFreeFormTrackStub.getInstance();
            MiuiFreeFormTrackStub.FreeFormTrackObj trackObj = MiuiFreeFormTrackStub.loadFrom(miuiFreeformModeTaskInfo);
            trackObj.context = this.mContext;
            trackStub.trackFreeFormResizeEvent(trackObj);
            Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl()).to("folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleY()), "radius", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationRadius()), addListeners2);
            Slog.d("MiuiFreeformAnimation", " start anim applyResizeAnimation up fromPosX: " + miuiFreeformModeTaskInfo.getBasedBounds().left + " fromPosY" + miuiFreeformModeTaskInfo.getBasedBounds().top + " fromScaleX: " + miuiFreeformModeTaskInfo.getBasedScaleX() + " fromScaleY: " + miuiFreeformModeTaskInfo.getBasedScaleY() + " fromRadius: " + miuiFreeformModeTaskInfo.getBasedRadius() + " toPosX: " + miuiFreeformModeTaskInfo.getDestinationBounds().left + " toPosY: " + miuiFreeformModeTaskInfo.getDestinationBounds().top + " toScaleX: " + miuiFreeformModeTaskInfo.getDestinationScaleX() + " toScaleY: " + miuiFreeformModeTaskInfo.getDestinationScaleY() + " toRadius: " + miuiFreeformModeTaskInfo.getDestinationRadius() + " miuiFreeformModeTaskInfo: " + miuiFreeformModeTaskInfo);
        }
    }

    /**
     * Same action-mode structure as the resize, but only position and scale animate; the corner
     * radius is left as it is. Type 1 marks the running animation.
     */
    private void applyTranslateAnimation(MiuiFreeformModeTaskInfo miuiFreeformModeTaskInfo) {
        AnimConfig addListeners = new AnimConfig().addListeners(new TransitionListener() {
            @Override // miuix.animation.listener.TransitionListener
            public void onComplete(Object obj) {
            }

            @Override // miuix.animation.listener.TransitionListener
            public void onUpdate(Object obj, Collection collection) {
            }

            @Override // miuix.animation.listener.TransitionListener
            public void onStart(Object obj) {
                miuiFreeformModeTaskInfo.addRunningAnimationType(1);
            }

            @Override // miuix.animation.listener.TransitionListener
            public void onCancel(Object obj) {
                miuiFreeformModeTaskInfo.finishAnimation(1);
            }
        });
        AnimConfig addListeners2 = new AnimConfig().addListeners(new TransitionListener() {
            @Override // miuix.animation.listener.TransitionListener
            public void onUpdate(Object obj, Collection collection) {
            }

            @Override // miuix.animation.listener.TransitionListener
            public void onStart(Object obj) {
            }

            @Override // miuix.animation.listener.TransitionListener
            public void onCancel(Object obj) {
                Slog.e("MiuiFreeformAnimation", "applyTranslateAnimation error for miuiClose Cancel id: " + miuiFreeformModeTaskInfo.getActionMode() + " showing : " + miuiFreeformModeTaskInfo.isShowing());
            }

            @Override // miuix.animation.listener.TransitionListener
            public void onComplete(Object obj) {
                // On completion the scale X is set to the destination value before the bounds are
                // uploaded and pin-ready is raised.
                miuiFreeformModeTaskInfo.finishAnimation(1);
                miuiFreeformModeTaskInfo.setScaleX(miuiFreeformModeTaskInfo.getDestinationScaleX());
                miuiFreeformModeTaskInfo.getMiuiFreeformTrackManager().uploadFreeformBounds("MSG_HANDLE_TASK_ACTION_STATUS");
                miuiFreeformModeTaskInfo.getMiuiFreeformModePinHandler().setPinFloatingWindowPinReady(miuiFreeformModeTaskInfo, true);
            }
        });
        if (miuiFreeformModeTaskInfo.getActionMode() == 0) {
            miuiFreeformModeTaskInfo.addRunningAnimationType(1);
            // Type 1 is marked running here; the mode-1 animation's completion and the mode-2
            // animation's cancel finish it.
            Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl()).setTo("folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getBasedScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getBasedScaleY()));
        } else if (miuiFreeformModeTaskInfo.getActionMode() == 2) {
            Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl()).to("folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleY()), addListeners);
        } else if (miuiFreeformModeTaskInfo.getActionMode() == 1) {
            MiuiFreeFormTrackStub.FreeFormTrackObj trackObj = MiuiFreeFormTrackStub.loadFrom(miuiFreeformModeTaskInfo);
            trackObj.context = this.mContext;
            // Mini windows report the start and end positions of the move; other windows report
            // only the app names.
            if (miuiFreeformModeTaskInfo.isMiniState()) {
                MiuiFreeFormTrackStub trackStub = MiuiFreeFormTrackStub.getInstance();
                try {
                    JSONObject event = new JSONObject();
                    event.put("tip", "621.2.0.1.14008");
                    event.put("EVENT_NAME", "move");
                    event.put("move_from_pixel_x", trackObj.startPosition.x);
                    event.put("move_from_pixel_y", trackObj.startPosition.y);
                    event.put("move_to_pixel_x", trackObj.endPosition.x);
                    event.put("move_to_pixel_y", trackObj.endPosition.y);
                    event.put("app_package_name", trackObj.packageName);
                    event.put("app_display_name", trackObj.applicationName);
                    trackStub.trackEvent(trackObj.context, event);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                MiuiFreeFormTrackStub trackStub = MiuiFreeFormTrackStub.getInstance();
                try {
                    JSONObject event = new JSONObject();
                    event.put("tip", "621.1.0.1.14011");
                    event.put("EVENT_NAME", "move");
                    event.put("app_package_name", trackObj.packageName);
                    event.put("app_display_name", trackObj.applicationName);
                    trackStub.trackEvent(trackObj.context, event);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Folme.useValue(miuiFreeformModeTaskInfo.getFolmeControl()).to("folmePosX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().left), "folmePosY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationBounds().top), "folmeScaleX", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleX()), "folmeScaleY", Float.valueOf(miuiFreeformModeTaskInfo.getDestinationScaleY()), addListeners2);
            Slog.d("MiuiFreeformAnimation", " start anim applyTranslateAnimation up:  fromPosX: " + miuiFreeformModeTaskInfo.getBasedBounds().left + " fromPosY" + miuiFreeformModeTaskInfo.getBasedBounds().top + " fromScaleX: " + miuiFreeformModeTaskInfo.getBasedScaleX() + " fromScaleY" + miuiFreeformModeTaskInfo.getBasedScaleY() + " toPosX: " + miuiFreeformModeTaskInfo.getDestinationBounds().left + " toPosY: " + miuiFreeformModeTaskInfo.getDestinationBounds().top + " toScaleX: " + miuiFreeformModeTaskInfo.getDestinationScaleX() + " toSclaeY: " + miuiFreeformModeTaskInfo.getDestinationScaleY() + " miuiFreeformModeTaskInfo: " + miuiFreeformModeTaskInfo);
        }
    }
}
