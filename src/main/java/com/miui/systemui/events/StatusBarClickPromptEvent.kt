/*
 * Declares event click_status_bar_prompt, holding one prompt state string under key prompt_state.
 */
package com.miui.systemui.events

@EventID(id = "click_status_bar_prompt")
@EventModule(EventModuleTarget.SYSTEMUI)
data class StatusBarClickPromptEvent(
    @EventKey(key = "prompt_state") val promptState: String
)
