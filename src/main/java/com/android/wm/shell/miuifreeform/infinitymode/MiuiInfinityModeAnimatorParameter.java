/*
 * Holds one spring's animated values as nineteen private float fields, each read back through its
 * own getter. The class declares no setters and never writes a field itself, so each value starts
 * at 0f and changes only from outside the class. The rect edges and radius come first, then an
 * overlay alpha and a stroke thickness, then two parallel groups of seven corner values.
 */
package com.android.wm.shell.miuifreeform.infinitymode;

/**
 * Parameters animated by the infinity-mode springs.
 */
public class MiuiInfinityModeAnimatorParameter {

    /**
     * The Folme value target of one spring: each field is the property of the same name
     * ("left", "overlayAlpha", "lCornerX", ...), which the animation reads and writes.
     */
    public static class Propertys {
        /**
         * left, top, right and bottom are stored as four separate edges, not as a Rect, so each
         * edge can be animated on its own.
         */
        private float left;
        private float top;
        private float right;
        private float bottom;
        private float radius;
        private float overlayAlpha;
        private float surfaceStrokeThickness;
        /**
         * The lC group has seven fields: a position, an alpha, a radius, a degree range and a
         * thickness.
         */
        private float lCornerX;
        private float lCornerY;
        private float lCAlpha;
        private float lCRadius;
        private float lCDegreeRange;
        private float lCThickness;
        /**
         * The rC fields match the lC group one for one, so a property added to one group needs its
         * twin in the other.
         */
        private float rCornerX;
        private float rCornerY;
        private float rCAlpha;
        private float rCRadius;
        private float rCDegreeRange;
        private float rCThickness;

        /**
         * Each getter returns the field as it stands when called, so a read during a run gives
         * whatever value was written last.
         */
        public float getLeft() {
            return left;
        }

        public float getTop() {
            return top;
        }

        public float getRight() {
            return right;
        }

        public float getBottom() {
            return bottom;
        }

        public float getRadius() {
            return radius;
        }

        public float getOverlayAlpha() {
            return overlayAlpha;
        }

        public float getSurfaceStrokeThickness() {
            return surfaceStrokeThickness;
        }

        public float getLCornerX() {
            return lCornerX;
        }

        public float getLCornerY() {
            return lCornerY;
        }

        public float getLCAlpha() {
            return lCAlpha;
        }

        public float getLCRadius() {
            return lCRadius;
        }

        public float getLCDegreeRange() {
            return lCDegreeRange;
        }

        public float getLCThickness() {
            return lCThickness;
        }

        public float getRCornerX() {
            return rCornerX;
        }

        public float getRCornerY() {
            return rCornerY;
        }

        public float getRCAlpha() {
            return rCAlpha;
        }

        public float getRCRadius() {
            return rCRadius;
        }

        public float getRCDegreeRange() {
            return rCDegreeRange;
        }

        public float getRCThickness() {
            return rCThickness;
        }
    }
}
