/*
 * Graffiti clock info that supplies its own layout resource.
 */
package com.miui.clock.graffiti;

public final class MiuiGraffitiAodClockInfo extends MiuiGraffitiClockInfoBase {
    public final int getLayoutId() {
        return 2131558810;
    }
}
