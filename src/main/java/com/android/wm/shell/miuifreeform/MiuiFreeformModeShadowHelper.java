/*
 * Applies and removes drop shadows on a freeform task's surface leash by calling
 * SurfaceControl.Transaction methods by name through MiuiFreeformModeUtils.callObjectMethod with
 * explicit parameter types. setMiShadow drives the V2 shadow and setShadowSettings the older one,
 * each gated by its own support check plus a non-null, valid leash. The static V2 helpers pick a
 * preset (pad, phone or small window) and convert dp offsets and radius to pixels. The instance
 * methods toggle the older shadow and track it with the hasSetShadow flag on the task info, so it
 * is set once until reset.
 */
package com.android.wm.shell.miuifreeform;

import android.content.Context;
import android.graphics.RectF;
import android.util.Slog;
import android.view.SurfaceControl;

import com.xiaomi.freeform.MiuiFreeformStub;

public class MiuiFreeformModeShadowHelper {
    public static final float[] MIUI_FREEFORM_AMBIENT_COLOR = new float[]{0f, 0f, 0f, 0.4f};
    public static final float MIUI_FREEFORM_SHADOW_RADIUS = 400f;
    public static final float[] MIUI_FREEFORM_RESET_COLOR = new float[4];
    private static final String TAG = "MiuiFreeFormShadowHelper";
    public static final float MIUI_FREEFORM_SHADOW_V2_RADIUS = 60f;
    public static final int MIUI_FREEFORM_SHADOW_V2_COLOR = 0x60000000;
    public static final int MIUI_FREEFORM_SHADOW_V2_COLOR_PHONE = 0x59000000;
    public static final float MIUI_FREEFORM_SHADOW_V2_OFFSET_Y = 40f;
    public static final float MIUI_FREEFORM_SHADOW_V2_OFFSET_X = 0f;
    public static final float MIUI_FREEFORM_SHADOW_V2_DISPERSION = 1f;
    public static final float MIUI_FREEFORM_SHADOW_V2_ALPHA = 0.375F;
    public static final float MIUI_FREEFORM_SHADOW_V2_ALPHA_PHONE = 0.35F;
    public static final float MIUI_SMALL_FREEFORM_SHADOW_V2_RADIUS = 80f;
    public static final int MIUI_SMALL_FREEFORM_SHADOW_V2_COLOR = 0x69000000;
    public static final float MIUI_SMALL_FREEFORM_SHADOW_V2_OFFSET_Y = 25f;
    public static final float MIUI_SMALL_FREEFORM_SHADOW_V2_OFFSET_X = 0f;
    public static final float MIUI_SMALL_FREEFORM_SHADOW_V2_DISPERSION = 1f;
    public static final float MIUI_SMALL_FREEFORM_SHADOW_V2_ALPHA = 0.41f;

    /**
     * Overload that also passes the window corner radius and a damage rect. A null transaction is
     * replaced with a new one; isApply decides whether the transaction is applied here or left for
     * the caller to apply.
     */
    public static void setMiShadow(SurfaceControl leash, int color,
                                   float offsetX, float offsetY, float radius, float alpha,
                                   float freeformCornerRadius, RectF damageRect, SurfaceControl.Transaction t, boolean isApply) {
        if (!MiuiFreeformModeUtils.isSupportMiuiShadowV2()) {
            Slog.e(TAG, "MiuiShadowV2 not supported.");
            return;
        }
        if (leash == null || !leash.isValid()) {
            Slog.e(TAG, "invalid SurfaceControl = " + leash);
            return;
        }
        if (t == null) {
            t = new SurfaceControl.Transaction();
        }
        // The Class array must match the target method's parameter list exactly and in order, or
        // the named method will not be matched; the boolean is always passed as false.
        MiuiFreeformModeUtils.callObjectMethod(t, SurfaceControl.Transaction.class, "setMiShadow",
                new Class[]{SurfaceControl.class, int.class, float.class, float.class, float.class, float.class, float.class, boolean.class, RectF.class},
                leash, color,
                offsetX, offsetY, radius, alpha,
                freeformCornerRadius,
                false, damageRect);
        if (isApply) {
            t.apply();
        }

    }

    /**
     * Shorter overload with no corner radius or damage rect, matching a seven-parameter form of
     * the same method.
     */
    public static void setMiShadow(SurfaceControl leash, int color,
                                   float offsetX, float offsetY, float radius, float alpha, SurfaceControl.Transaction t, boolean isApply) {
        if (!MiuiFreeformModeUtils.isSupportMiuiShadowV2()) {
            Slog.e(TAG, "MiuiShadowV2 not supported.");
            return;
        }
        if (leash == null || !leash.isValid()) {
            Slog.e(TAG, "invalid SurfaceControl = " + leash);
            return;
        }
        if (t == null) {
            t = new SurfaceControl.Transaction();
        }
        MiuiFreeformModeUtils.callObjectMethod(t, SurfaceControl.Transaction.class, "setMiShadow",
                new Class[]{SurfaceControl.class, int.class, float.class, float.class, float.class, float.class, boolean.class},
                leash, color,
                offsetX, offsetY, radius, alpha, false);
        if (isApply) {
            t.apply();
        }
    }

    /**
     * Uses one colour on pad screens and another on phones, and applies at once on its own
     * transaction with an empty damage rect.
     */
    public static void setMiuiFreeformShadowV2(MiuiFreeformModeTaskInfo taskInfo, Context context) {
        if (taskInfo != null && taskInfo.getState() != null && taskInfo.getState().mLeash != null && taskInfo.getState().mLeash.isValid()) {
            if (MiuiFreeformModeUtils.isSupportMiuiShadowV2()) {
                setMiShadow(taskInfo.getState().mLeash, MiuiFreeformStub.getInstance().isPadScreen(context) ? MIUI_FREEFORM_SHADOW_V2_COLOR : MIUI_FREEFORM_SHADOW_V2_COLOR_PHONE,
                        MiuiFreeformModeUtils.applyDip2Px(context, MIUI_FREEFORM_SHADOW_V2_OFFSET_X)
                        , MiuiFreeformModeUtils.applyDip2Px(context, MIUI_FREEFORM_SHADOW_V2_OFFSET_Y),
                        MiuiFreeformModeUtils.applyDip2Px(context, MIUI_FREEFORM_SHADOW_V2_RADIUS), MIUI_FREEFORM_SHADOW_V2_DISPERSION,
                        MiuiFreeformModeUtils.applyDip2Px(context, taskInfo.getCornerRadius()), new RectF(), null, true);
            }
        }
    }

    /**
     * Small-window preset with a larger blur radius and a smaller vertical offset than the normal
     * preset, using one colour on all devices.
     */
    public static void setMiuiSmallFreeformShadowV2(MiuiFreeformModeTaskInfo taskInfo, Context context) {
        if (taskInfo != null && taskInfo.getState() != null && taskInfo.getState().mLeash != null && taskInfo.getState().mLeash.isValid()) {
            if (MiuiFreeformModeUtils.isSupportMiuiShadowV2()) {
                setMiShadow(taskInfo.getState().mLeash, MIUI_SMALL_FREEFORM_SHADOW_V2_COLOR,
                        MiuiFreeformModeUtils.applyDip2Px(context, MIUI_SMALL_FREEFORM_SHADOW_V2_OFFSET_X)
                        , MiuiFreeformModeUtils.applyDip2Px(context, MIUI_SMALL_FREEFORM_SHADOW_V2_OFFSET_Y),
                        MiuiFreeformModeUtils.applyDip2Px(context, MIUI_SMALL_FREEFORM_SHADOW_V2_RADIUS), MIUI_SMALL_FREEFORM_SHADOW_V2_DISPERSION,
                        MiuiFreeformModeUtils.applyDip2Px(context, taskInfo.getCornerRadius()), new RectF(), null, true);
            }
        }
    }

    /**
     * Clears the V2 shadow by zeroing colour, offsets, radius and the fifth value while still
     * passing the corner radius.
     */
    public static void unsetMiuiFreeformShadowV2(MiuiFreeformModeTaskInfo taskInfo, Context context) {
        if (taskInfo != null && taskInfo.getState() != null && taskInfo.getState().mLeash != null && taskInfo.getState().mLeash.isValid()) {
            if (MiuiFreeformModeUtils.isSupportMiuiShadowV2()) {
                setMiShadow(taskInfo.getState().mLeash, 0, 0, 0, 0, 0, MiuiFreeformModeUtils.applyDip2Px(context, taskInfo.getCornerRadius()),
                        new RectF(), null, true);
            }
        }
    }

    /**
     * hasSetShadow is cleared whenever the leash is valid, even where the older shadow is
     * unsupported, so a later setMiuiFreeformShadow call goes through its steps again.
     */
    public void resetMiuiFreeformShadow(MiuiFreeformModeTaskInfo taskInfo) {
        if (taskInfo != null && taskInfo.getState() != null && taskInfo.getState().mLeash != null && taskInfo.getState().mLeash.isValid()) {
            taskInfo.setHasSetShadow(false);
            if (MiuiFreeformModeUtils.isSupportMiuiShadow()) {
                SurfaceControl.Transaction t = new SurfaceControl.Transaction();
                MiuiFreeformModeUtils.callObjectMethod(t, SurfaceControl.Transaction.class, "setShadowSettings", new Class[]{SurfaceControl.class, float.class, float[].class, float.class, float.class, float.class, int.class}, taskInfo.getState().mLeash, (float) 0, MIUI_FREEFORM_RESET_COLOR, (float) 0, (float) 0, (float) 0, 1);
                t.apply();
            }
        }

    }

    public void setMiuiFreeformShadow(MiuiFreeformModeTaskInfo taskInfo) {
        if (taskInfo != null && taskInfo.getState() != null && taskInfo.getState().mLeash != null && taskInfo.getState().mLeash.isValid()) {
            // Repeated calls do nothing until resetMiuiFreeformShadow clears the flag.
            if (taskInfo.hasSetShadow()) return;
            // The flag is set before the support check, so on devices without the older shadow
            // later calls also return early.
            taskInfo.setHasSetShadow(true);
            if (MiuiFreeformModeUtils.isSupportMiuiShadow()) {
                SurfaceControl.Transaction t = new SurfaceControl.Transaction();
                MiuiFreeformModeUtils.callObjectMethod(t, SurfaceControl.Transaction.class, "setShadowSettings", new Class[]{SurfaceControl.class, float.class, float[].class, float.class, float.class, float.class, int.class}, taskInfo.getState().mLeash, MIUI_FREEFORM_SHADOW_RADIUS, MIUI_FREEFORM_AMBIENT_COLOR, (float) 0, (float) 0, (float) 0, 1);
                t.apply();
            }
        }
    }
}
