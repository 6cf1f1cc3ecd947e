/*
 * Component contract exposing one factory method that yields a MiuiDependency.
 */
package com.miui.systemui.dagger;

import com.miui.systemui.MiuiDependency;

public interface MiuiComponent {

    MiuiDependency createMiuiDependency();
}
