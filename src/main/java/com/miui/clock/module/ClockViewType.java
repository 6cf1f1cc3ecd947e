/*
 * Constants that name clock view parts, from single hour, minute and colon positions to whole
 * areas; only their names and order carry meaning.
 */
package com.miui.clock.module;

public enum ClockViewType {
    ALL_VIEW,
    HOUR1,
    HOUR2,
    MIN1,
    MIN2,
    COLON1,
    COLON2,

    FULL_HOUR,
    FULL_MINUTE,
    FULL_DATE,
    FULL_WEEK,
    FULL_TIME,
    FULL_COLON,
    MAGAZINE_INFO,
    BATTERY_CONTAINER,
    LINE,
    CLOCK_CONTAINER,

    NOTIFICATION_DATE,

    TEXT_AREA,
    TIME_AREA,
    TIME_AREA2,
    CONTENT_AREA1,
    CONTENT_AREA2,
    SIGNATURE_AREA,
}
