package com.miui.clock.module;

public abstract class ClassicContentStyle$Time {
    /**
     * Both bounds are inclusive, so 300 and 305 both count as time types.
     */
    public static boolean isTimeType(int showType) {
        return showType >= 300 && showType <= 305;
    }

    public static boolean isWeatherType(int showType) {
        // Inclusive range 400 to 409.
        return showType >= 400 && showType <= 409;
    }

    public static boolean isHealthType(int showType) {
        // Inclusive range 500 to 508.
        return showType >= 500 && showType <= 508;
    }
}
