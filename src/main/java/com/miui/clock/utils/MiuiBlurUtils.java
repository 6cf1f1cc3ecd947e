package com.miui.clock.utils;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Glass effect of the clocks: a container blurs the wallpaper behind it (pass blur), and its members
 * blend their colour into that blur. The effect itself is the window's; this keeps what each view
 * asked for.
 */
public abstract class MiuiBlurUtils {
    public static final Map<View, Integer> sContainerBlurRadius = new WeakHashMap<>();
    /** Per member: {blend colour, primary colour, dark (1) or light (0)}. */
    public static final Map<View, int[]> sMemberBlendColors = new WeakHashMap<>();

    public static void setContainerPassBlur(int radius, View container) {
        if (container != null) {
            sContainerBlurRadius.put(container, radius);
        }
    }

    public static void clearContainerPassBlur(View container) {
        if (container != null) {
            sContainerBlurRadius.remove(container);
        }
    }

    public static void setMemberBlendColors(int blendColor, int primaryColor, View member, boolean dark) {
        if (member != null) {
            sMemberBlendColors.put(member, new int[]{blendColor, primaryColor, dark ? 1 : 0});
        }
    }

    public static void clearMemberBlendColor(View member) {
        if (member != null) {
            sMemberBlendColors.remove(member);
        }
    }
}
