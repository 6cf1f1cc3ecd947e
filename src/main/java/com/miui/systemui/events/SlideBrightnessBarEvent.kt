/*
 * Records one brightness-slider change as the Int values before and after it, plus the
 * auto-brightness state held as a String.
 */
package com.miui.systemui.events

@EventID(id = "slide_brightness_bar")
@EventModule(EventModuleTarget.SYSTEMUI)
data class SlideBrightnessBarEvent(
    @EventKey(key = "before_brightness_value")
    val beforeBrightnessValue : Int,
    @EventKey(key = "after_brightness_value")
    val afterBrightnessValue : Int,
    @EventKey(key="auto_brightness_turned_on")
    val autoBrightnessTurnedOn : String
)
