/*
 * Static Folme animation helpers for bubble views built on three shared AnimConfig instances, the
 * first of which also gives translation X and Y their own ease. animMoveBubbleTo animates a view
 * to full alpha and a target translation and then runs an optional callback. animScaleTo animates
 * an image view's scaled width, height and corner radius toward a rect and writes each frame back
 * into the view. resetEdgeAlpha sets alpha to 1 at once without animating.
 */
package com.android.wm.shell.miuifreeform.miuibubbles.animation;

import android.graphics.Rect;
import android.util.Slog;
import android.view.View;

import com.android.wm.shell.miuifreeform.miuibubbles.views.MiuiBubbleImageView;

import java.util.Collection;

import miuix.animation.Folme;
import miuix.animation.IStateStyle;
import miuix.animation.base.AnimConfig;
import miuix.animation.controller.AnimState;
import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;
import miuix.animation.property.ViewProperty;
import miuix.animation.utils.EaseManager;

public abstract class MiuiBubbleAnimator {
    /**
     * These configs are single static instances shared by every caller, so any listener added to
     * one affects later animations that use it.
     */
    public static final AnimConfig ALPHA_ANIM_CONFIG;
    public static final AnimConfig ANIM_CONFIG_MOVE;
    public static final AnimConfig ANIM_CONFIG_TO_EDGE;

    static {
        AnimConfig animConfig = new AnimConfig();
        animConfig.setEase(-2, new float[]{0.9f, 0.35f});
        animConfig.setSpecial(ViewProperty.TRANSLATION_X, new EaseManager.EaseStyle(-2, new float[]{0.78f, 0.6f}), new float[0]);
        animConfig.setSpecial(ViewProperty.TRANSLATION_Y, new EaseManager.EaseStyle(-2, new float[]{0.78f, 0.6f}), new float[0]);
        ANIM_CONFIG_TO_EDGE = animConfig;
        AnimConfig animConfig2 = new AnimConfig();
        animConfig2.setEase(-2, new float[]{0.9f, 0.15f});
        ANIM_CONFIG_MOVE = animConfig2;
        AnimConfig animConfig3 = new AnimConfig();
        animConfig3.setEase(-2, new float[]{1.0f, 2.0f});
        ALPHA_ANIM_CONFIG = animConfig3;
    }

    public static void resetEdgeAlpha(View view) {
        // setTo applies the value immediately rather than animating it.
        Folme.useAt(new View[]{view}).state().setTo(new Object[]{ViewProperty.ALPHA, Float.valueOf(1.0f)});
    }

    public static void animMoveBubbleTo(View view, AnimConfig animConfig, Runnable runnable, float translationX, float translationY) {
        // Alpha is animated to 1 along with the translation, so a faded view ends up fully opaque
        // at the target position.
        Folme.useAt(new View[]{view}).state().to(new AnimState().add(ViewProperty.ALPHA, 1.0d).add(ViewProperty.TRANSLATION_X, translationX).add(ViewProperty.TRANSLATION_Y, translationY), animConfig.addListeners(new TransitionListener() {
            @Override // miuix.animation.listener.TransitionListener
            public final void onComplete(Object obj) {
                Slog.d("MiuiBubbleAnimator", "animMoveBubbleTo onComplete");
                // The listener removes itself because animConfig may be one of the shared static
                // configs; otherwise listeners would pile up and old callbacks would run again on
                // later moves.
                animConfig.removeListeners(new TransitionListener[]{this});
                Runnable runnable2 = runnable;
                if (runnable2 != null) {
                    runnable2.run();
                }
            }
        }));
    }

    public static void animScaleTo(final MiuiBubbleImageView miuiBubbleImageView, Rect rect, boolean useFinalRadius) {
        // The value target is keyed by "scale_background_" plus the view's string form, so each
        // view gets its own target. setTo seeds the start values from the view's current scaled
        // size and radius, and the animation then runs to the rect's width, height and the final
        // radius.
        Folme.useValue(new Object[]{"scale_background_" + miuiBubbleImageView}).setTo(new Object[]{"scale_background_width", Integer.valueOf(miuiBubbleImageView.getScaledWidth()), "scale_background_height", Integer.valueOf(miuiBubbleImageView.getScaledHeight()), "scale_corner_radius", Float.valueOf(miuiBubbleImageView.getBubbleCornerRadius())}).to(new Object[]{"scale_background_width", Integer.valueOf(rect.width()), "scale_background_height", Integer.valueOf(rect.height()), "scale_corner_radius", Float.valueOf(miuiBubbleImageView.getFinalCornerRadius(useFinalRadius)), new AnimConfig().addListeners(new TransitionListener() {
            @Override // miuix.animation.listener.TransitionListener
            public final void onUpdate(Object obj, Collection<UpdateInfo> collection) {
                UpdateInfo findByName = UpdateInfo.findByName(collection, "scale_background_width");
                UpdateInfo findByName2 = UpdateInfo.findByName(collection, "scale_background_height");
                UpdateInfo findByName3 = UpdateInfo.findByName(collection, "scale_corner_radius");
                // Width and height are applied only when both are present in the same update, so
                // the outline is never rebuilt from one new and one stale dimension. For example,
                // toward a 200x120 rect both values move together frame by frame.
                if (!(findByName == null || findByName2 == null)) {
                    int intValue = findByName.getIntValue();
                    int intValue2 = findByName2.getIntValue();
                    miuiBubbleImageView.mScaledWidth = intValue;
                    miuiBubbleImageView.mScaledHeight = intValue2;
                    miuiBubbleImageView.invalidateOutline();
                }
                if (findByName3 != null) {
                    miuiBubbleImageView.setBubbleCornerRadius(findByName3.getFloatValue());
                }
                // Redraws on every update, because the corner radius can change even when the size
                // does not.
                miuiBubbleImageView.invalidate();
            }
        }), new AnimConfig().setEase(-2, new float[]{0.99f, 0.2f})});
    }
}
