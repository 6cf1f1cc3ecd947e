/*
 * Divides a split screen's width between a left and a right pane, using one pair of integer
 * weights for landscape and one for other orientations. getSplitRightWeight gets the right pane's
 * fraction from getContentWeight and scales it by rect.right. getSplitLeftWeight takes what
 * remains, so the two results always add up to rect.right. The weights start at shared defaults,
 * and the static block swaps in other values for some devices when the class loads. isRtlLocale
 * checks the default locale's language code against five right-to-left codes.
 */
package com.android.wm.shell.common.splitmode;

import android.graphics.Rect;

import java.util.Locale;

import miui.os.Build;

public class MiuiSplitUtils {

    /**
     * These are not final so that the static initializer can overwrite them for specific devices;
     * only the ratio within each pair matters.
     */
    public static int DEFAULT_LEFT_WEIGHT = 614;
    public static int DEFAULT_RIGHT_WEIGHT  = 986;
    public static int DEFAULT_LANDSCAPE_LEFT_WEIGHT = 820;
    public static int DEFAULT_LANDSCAPE_RIGHT_WEIGHT  = 1740;

    public static final float DIMMER_ALPHA = 0.15f;
    /**
     * Holds the fraction from the most recent call, overwritten by both getContentWeight and
     * getSplitRightWeight.
     */
    private static float mContentWindowWeight;

    public static int getSplitLeftWeight(int orientation, Rect rect) {
        // Treats rect.right as the full width, so the left share is whatever the rounded right
        // share leaves over.
        return rect.right - getSplitRightWeight(orientation, rect);
    }

    public static int getSplitRightWeight(int orientation, Rect rect) {
        mContentWindowWeight = getContentWeight(orientation);
        // Rounds to the nearest pixel by adding 0.5 before truncating. With the portrait defaults
        // and rect.right = 1600: 986/1600 = 0.61625, and 0.61625 * 1600 + 0.5 = 986.5, which
        // truncates to 986, leaving 614 for the left pane.
        return (int) ((mContentWindowWeight * ((float) rect.right)) + 0.5f);
    }

    // Share of the total width taken by the right-hand pane.
    private static float getContentWeight(int orientation) {
        int leftWeight;
        int rightWeight;
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; every other value uses the
        // portrait weights.
        if (orientation == 2) {
            leftWeight = DEFAULT_LANDSCAPE_LEFT_WEIGHT;
        } else {
            leftWeight = DEFAULT_LEFT_WEIGHT;
        }
        if (orientation == 2) {
            rightWeight = DEFAULT_LANDSCAPE_RIGHT_WEIGHT;
        } else {
            rightWeight = DEFAULT_RIGHT_WEIGHT;
        }
        mContentWindowWeight = (((float) rightWeight) * 1.0f) / ((float) (rightWeight + leftWeight));
        return mContentWindowWeight;
    }
    public static boolean isRtlLocale() {
        String language = Locale.getDefault().getLanguage();
        // This is a substring match, so any language code that contains one of these letter pairs
        // counts as right-to-left.
        return language.contains("ar") || language.contains("fa") || language.contains("iw") || language.contains("ur") || language.contains("ug");
    }


    static {
        // Runs once at class load. A device that matches no branch keeps the defaults, and one
        // branch replaces only the portrait pair, so landscape keeps its defaults there.
        String device = Build.DEVICE;
        if ("zizhan".equals(device) || "babylon".equals(device)) {
            DEFAULT_LEFT_WEIGHT = 837;
            DEFAULT_RIGHT_WEIGHT = 1079;
            DEFAULT_LANDSCAPE_LEFT_WEIGHT = 837;
            DEFAULT_LANDSCAPE_RIGHT_WEIGHT = 1323;
        } else if ("cetus".equals(device)) {
            DEFAULT_LEFT_WEIGHT = 780;
            DEFAULT_RIGHT_WEIGHT = 1080;
        } else if ("yunluo".equals(device)) {
            DEFAULT_LEFT_WEIGHT = 460;
            DEFAULT_RIGHT_WEIGHT = 740;
            DEFAULT_LANDSCAPE_LEFT_WEIGHT = 641;
            DEFAULT_LANDSCAPE_RIGHT_WEIGHT = 1359;
        } else if ("pipa".equals(device) || "liuqin".equals(device)) {
            DEFAULT_LEFT_WEIGHT = 691;
            DEFAULT_RIGHT_WEIGHT = 1109;
            DEFAULT_LANDSCAPE_LEFT_WEIGHT = 922;
            DEFAULT_LANDSCAPE_RIGHT_WEIGHT = 1958;
        }
    }
}
