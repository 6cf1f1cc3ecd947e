/*
 * Renders drawables, including MAML fancy, animating and adaptive-icon drawables, onto a canvas or
 * into a new bitmap. drawable2Bitmap sizes the bitmap from the drawable's intrinsic size and picks
 * a pixel format. It then either draws the drawable directly or, for MAML adaptive icons, clips to
 * the icon mask and draws each layer in turn. drawDrawable swaps in a fancy drawable's static
 * quiet frame when one exists. getRealDrawables and getFancyChildOrSelf flatten an adaptive icon
 * into its background and foreground layers, unwrapping animating wrappers that only do fancy
 * work.
 */
package com.miui.utils;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.SystemClock;

import com.miui.maml.AnimatingDrawable;
import com.miui.maml.FancyDrawable;
import com.miui.maml.MamlAdaptiveIconDrawable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class DrawableUtils {
    /**
     * For a FancyDrawable, prefers its quiet drawable so the output is a static image; any other
     * drawable is drawn unchanged. The drawable must be non-null, because draw is called on it.
     */
    public static void drawDrawable(Canvas canvas, Drawable drawable) {
        Drawable tempQuiet = null;

        if (drawable instanceof FancyDrawable) {
            FancyDrawable fancyDrawable = (FancyDrawable) drawable;
            tempQuiet = fancyDrawable.getQuietDrawable();
            if (tempQuiet == null) {
                // No static frame available: advance the animation and draw the fancy drawable itself
                fancyDrawable.getRoot().tick(SystemClock.elapsedRealtime());
                tempQuiet = drawable;
            }
        } else {
            tempQuiet = drawable;
        }
        tempQuiet.draw(canvas);
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // Bitmap drawables hand back their existing bitmap without re-rendering, and their
        // intrinsic size is not checked.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size cannot size a bitmap, so null is returned; a
        // ColorDrawable, which reports -1, is an example.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        boolean isAdaptiveIcon = drawable instanceof MamlAdaptiveIconDrawable;
        // ARGB_8888 keeps alpha for fancy drawables, adaptive icons and any drawable whose opacity
        // isn't PixelFormat.OPAQUE (-1). Only opaque plain drawables get the smaller RGB_565. For
        // example, a drawable reporting TRANSLUCENT (-3) gets ARGB_8888.
        Config config = ((drawable instanceof FancyDrawable) || isAdaptiveIcon || drawable.getOpacity() != -1) ? Config.ARGB_8888 : Config.RGB_565;
        Bitmap createBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, config);
        Canvas canvas = new Canvas(createBitmap);
        // Bounds must match the bitmap so the drawable fills it exactly; this changes the caller's
        // drawable bounds as a side effect.
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        if (isAdaptiveIcon) {
            MamlAdaptiveIconDrawable adaptiveIconDrawable = (MamlAdaptiveIconDrawable) drawable;
            // Clipping to the icon mask gives the layers drawn below the adaptive icon's outline.
            canvas.clipPath(((AdaptiveIconDrawable) adaptiveIconDrawable).getIconMask());
            // Passing true gives each unwrapped fancy child its wrapper's bounds. The layers come
            // back background first, so they are drawn bottom to top.
            Iterator it = getRealDrawables(adaptiveIconDrawable, true).iterator();
            while (it.hasNext()) {
                drawDrawable(canvas, (Drawable) it.next());
            }
        } else {
            drawDrawable(canvas, drawable);
        }
        return createBitmap;
    }

    /**
     * When z is true, the inner fancy drawable first takes the wrapper's current bounds, so it
     * draws in the same place.
     */
    public static Drawable getFancyChildOrSelf(Drawable drawable, boolean z) {
        if ((drawable instanceof AnimatingDrawable) && ((AnimatingDrawable) drawable).isOnlyFancyWork()) {
            Drawable fancyDrawable = ((AnimatingDrawable) drawable).getFancyDrawable();
            if (z) {
                fancyDrawable.setBounds(drawable.getBounds());
            }
            return fancyDrawable;
        }
        return drawable;
    }

    public static List getRealDrawables(MamlAdaptiveIconDrawable mamlAdaptiveIconDrawable, boolean z) {
        ArrayList arrayList = new ArrayList();
        // The background is added first so it is drawn beneath every foreground entry.
        arrayList.add(getFancyChildOrSelf(((AdaptiveIconDrawable) mamlAdaptiveIconDrawable).getBackground(), z));
        Drawable foreground = ((AdaptiveIconDrawable) mamlAdaptiveIconDrawable).getForeground();
        // A layered foreground is expanded one entry per layer in index order; any other
        // foreground becomes a single entry.
        if (foreground instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) foreground;
            for (int i = 0; i < layerDrawable.getNumberOfLayers(); i++) {
                arrayList.add(getFancyChildOrSelf(layerDrawable.getDrawable(i), z));
            }
        } else {
            arrayList.add(getFancyChildOrSelf(foreground, z));
        }
        return arrayList;
    }
}
