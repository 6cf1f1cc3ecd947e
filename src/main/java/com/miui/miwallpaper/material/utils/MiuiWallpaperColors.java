package com.miui.miwallpaper.material.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

/** The main colour of a picture, for palettes built from it. */
public class MiuiWallpaperColors {
    /** Hue buckets of 15 degrees; grey pixels vote into a bucket of their own. */
    private static final int BUCKETS = 24;

    /**
     * The colour of the hue most of the opaque pixels have, averaged over those pixels. A picture
     * with no opaque pixel gives transparent black.
     */
    public static int getBitmapMainColor(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int step = Math.max(1, Math.max(width, height) / 64);
        long[][] sums = new long[BUCKETS + 1][4];
        float[] hsv = new float[3];
        for (int y = 0; y < height; y += step) {
            for (int x = 0; x < width; x += step) {
                int c = bitmap.getPixel(x, y);
                if (Color.alpha(c) < 128) {
                    continue;
                }
                Color.colorToHSV(c, hsv);
                int bucket = hsv[1] < 0.1f ? BUCKETS : (int) (hsv[0] / (360f / BUCKETS)) % BUCKETS;
                sums[bucket][0]++;
                sums[bucket][1] += Color.red(c);
                sums[bucket][2] += Color.green(c);
                sums[bucket][3] += Color.blue(c);
            }
        }
        int best = -1;
        for (int i = 0; i <= BUCKETS; i++) {
            if (sums[i][0] > 0 && (best < 0 || sums[i][0] > sums[best][0])) {
                best = i;
            }
        }
        if (best < 0) {
            return Color.TRANSPARENT;
        }
        long n = sums[best][0];
        return Color.rgb((int) (sums[best][1] / n), (int) (sums[best][2] / n), (int) (sums[best][3] / n));
    }
}
