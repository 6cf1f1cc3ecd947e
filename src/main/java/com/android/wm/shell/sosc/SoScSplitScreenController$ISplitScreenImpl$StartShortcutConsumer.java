/*
 * Captures the arguments of a shortcut-and-task split launch so they can be applied later to
 * whatever SoScSplitScreenController is passed to accept. Each constructor fixes one launch path:
 * the RemoteTransition constructor sets kind to 0, and the RemoteAnimationAdapter constructor sets
 * it to 1. accept then forwards every stored value, plus the controller's static instanceId, to
 * either startShortcutAndTask or startShortcutAndTaskWithLegacyTransition.
 */
package com.android.wm.shell.sosc;

import android.content.pm.ShortcutInfo;
import android.os.Bundle;
import android.view.RemoteAnimationAdapter;
import android.window.RemoteTransition;

import java.util.function.Consumer;

public final class SoScSplitScreenController$ISplitScreenImpl$StartShortcutConsumer implements Consumer<SoScSplitScreenController> {

    private final RemoteTransition remote;
    private final RemoteAnimationAdapter adapter;
    private final ShortcutInfo shortcut;
    private final Bundle options;
    private final int position;
    private final Bundle sideOptions;
    private final int sidePosition;
    private final float splitRatio;
    // 0 starts with a remote transition, anything else with a remote animation adapter
    private final int kind;

    public SoScSplitScreenController$ISplitScreenImpl$StartShortcutConsumer(
        ShortcutInfo shortcut,
        Bundle options,
        int position,
        Bundle sideOptions,
        int sidePosition,
        float splitRatio,
        RemoteTransition remote) {
        this.kind = 0;
        this.remote = remote;
        // The handle for the other path is set to null, so only the field that matches kind
        // carries a value.
        this.adapter = null;
        this.shortcut = shortcut;
        this.options = options;
        this.position = position;
        this.sideOptions = sideOptions;
        this.sidePosition = sidePosition;
        this.splitRatio = splitRatio;
    }

    public SoScSplitScreenController$ISplitScreenImpl$StartShortcutConsumer(
        ShortcutInfo shortcut,
        Bundle options,
        int position,
        Bundle sideOptions,
        int sidePosition,
        float splitRatio,
        RemoteAnimationAdapter adapter) {
        this.kind = 1;
        this.adapter = adapter;
        // Mirrors the first constructor: here remote stays null and adapter is the only handle
        // passed on.
        this.remote = null;
        this.shortcut = shortcut;
        this.options = options;
        this.position = position;
        this.sideOptions = sideOptions;
        this.sidePosition = sidePosition;
        this.splitRatio = splitRatio;
    }

    @Override
    public void accept(SoScSplitScreenController controller) {
        // The constructors only ever set kind to 0 or 1, so the else branch always means the
        // legacy call, whose adapter is the non-null handle.
        if (kind == 0) {
            controller.startShortcutAndTask(shortcut, options, position, sideOptions, sidePosition,
                                                     splitRatio, this.remote, SoScSplitScreenController.instanceId);
        } else {
            controller.startShortcutAndTaskWithLegacyTransition(shortcut, options, position, sideOptions, sidePosition,
                                                    splitRatio, this.adapter, SoScSplitScreenController.instanceId);
        }
    }
}
