/*
 * Builder contract whose single build() method returns an assembled MiuiComponent.
 */
package com.miui.systemui.dagger;

public interface MiuiComponent$Builder {

    MiuiComponent build();
}
