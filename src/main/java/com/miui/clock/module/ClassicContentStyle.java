/*
 * Static integer checks that classify block codes and show-type codes.
 */
package com.miui.clock.module;

public abstract class ClassicContentStyle {

    public static boolean needOpenTextSameWidth(int hitblock, boolean supportMutilResource) {
        boolean useMonoUI = true;
        // Codes 302 and 303 return true whatever supportMutilResource is; for example, 302 with
        // false gives true.
        if (!(hitblock == 302 || hitblock == 303)) {

            useMonoUI = false;
        }

        if (useMonoUI) {
            return true;
        }

        // Every other listed code also needs supportMutilResource to be true: 405 with false gives
        // false, and an unlisted code such as 301 gives false either way.
        if (supportMutilResource
                && (hitblock == 405 || hitblock == 406
                || hitblock == 409

                || hitblock == 200 || hitblock == 201 || hitblock == 202 || hitblock == 203 || hitblock == 204 || hitblock == 205
                || hitblock == 208 || hitblock == 209 || hitblock == 210

                || hitblock == 300 || hitblock == 400 || hitblock == 401 || hitblock == 402 || hitblock == 500 || hitblock == 502 || hitblock == 504 || hitblock == 508)) {
            //需要同等字宽的模块
            return true;
        }
        return false;
    }

    public static abstract class Time {
        /**
         * Bounds are inclusive: 305 is a time type and 306 is not, and the same holds at the
         * weather and health limits.
         */
        public static boolean isTimeType(int showType) {
            return showType >= 300 && showType <= 305;
        }

        public static boolean isWeatherType(int showType) {
            return showType >= 400 && showType <= 409;
        }

        public static boolean isHealthType(int showType) {
            return showType >= 500 && showType <= 508;
        }
    }
}
