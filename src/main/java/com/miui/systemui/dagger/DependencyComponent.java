/*
 * Declares no members, so it adds nothing beyond its type name.
 */
package com.miui.systemui.dagger;

public interface DependencyComponent {
}
