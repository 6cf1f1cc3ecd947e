/*
 * Looks up a rotation pair for one glyph by index and by a possibly fractional offset. A
 * fractional offset is linearly interpolated between the two neighbouring whole-step rows.
 */
package com.miui.clock.module;

public abstract class RotateFontStyle extends BaseFontStyle {
    public int[][][] rotateMinus;
    public int[][][] rotatePlus;

    @Override
    public final int[] getFontRotateValue(float offset, int index) {
        int[][] rotateArray;
        // Negative offsets read rotateMinus. Zero and positive offsets read rotatePlus. A missing
        // table or an out-of-range index gives null.
        if (offset < 0.0f) {
            int[][][] minusValues = this.rotateMinus;
            if (minusValues == null || minusValues.length <= index) {
                return null;
            }
            rotateArray = minusValues[index];
        } else {
            int[][][] plusValues = this.rotatePlus;
            if (plusValues == null || plusValues.length <= index) {
                return null;
            }
            rotateArray = plusValues[index];
        }
        if (rotateArray == null) {
            return null;
        }
        // slide is the whole-step count and rate the fractional part. For example, offset -1.25
        // gives slide 1 and rate 0.25.
        int slide = Math.abs((int) offset);
        float rate = Math.abs(offset) - slide;
        if (rate == 0.0f) {
            if (rotateArray.length <= slide) {
                return null;
            }
            return rotateArray[slide];
        } else if (rotateArray.length <= slide + 1 || rotateArray[0].length < 2) {
            return null;
        } else {
            // interpolate between the two neighbouring rotate values
            return new int[]{(int) ((rotateArray[slide + 1][0] - rotateArray[slide][0]) * rate + rotateArray[slide][0]), (int) (rate * (rotateArray[slide + 1][1] - rotateArray[slide][1]) + rotateArray[slide][1])};
        }
    }
}
