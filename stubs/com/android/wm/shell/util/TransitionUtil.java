// Stand-in for the open-source window-manager shell library's TransitionUtil.
package com.android.wm.shell.util;

import android.app.ActivityManager;
import android.app.WindowConfiguration;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.ArrayMap;
import android.view.RemoteAnimationTarget;
import android.view.SurfaceControl;
import android.window.TransitionInfo;

/** Questions about transition types and changes, and their animation targets. */
public class TransitionUtil {
    public static boolean isOpeningType(int type) {
        return type == 1 || type == 3 || type == 7;
    }

    public static boolean isClosingType(int type) {
        return type == 2 || type == 4;
    }

    /** A change that only moved in z-order: no flags that alter it, no size or visibility change. */
    public static boolean isOrderOnly(TransitionInfo.Change change) {
        return change.getMode() == 6
                && (change.getFlags() & TransitionInfo.FLAG_MOVED_TO_TOP) != 0
                && change.getStartAbsBounds().equals(change.getEndAbsBounds())
                && (change.getLastParent() == null
                        || change.getLastParent().equals(change.getParent()));
    }

    public static boolean isWallpaper(TransitionInfo.Change change) {
        return (change.getFlags() & TransitionInfo.FLAG_IS_WALLPAPER) != 0;
    }

    /** The index of the root that the change's display belongs to. */
    public static int rootIndexFor(TransitionInfo.Change change, TransitionInfo info) {
        int rootIdx = info.findRootIndex(change.getEndDisplayId());
        if (rootIdx >= 0) {
            return rootIdx;
        }
        for (int i = 0; i < info.getRootCount(); ++i) {
            if (info.getRoot(i).getDisplayId() == change.getStartDisplayId()) {
                return i;
            }
        }
        return 0;
    }

    public static int rootIndexFor(TransitionInfo info, TransitionInfo.Change change) {
        return rootIndexFor(change, info);
    }

    private static int newModeToLegacyMode(int newMode) {
        switch (newMode) {
            case 1:
            case 3:
                return RemoteAnimationTarget.MODE_OPENING;
            case 2:
            case 4:
                return RemoteAnimationTarget.MODE_CLOSING;
            default:
                return RemoteAnimationTarget.MODE_CHANGING;
        }
    }

    /** An animation target for the change, on the given leash. */
    public static RemoteAnimationTarget newTarget(TransitionInfo.Change change, int order,
            SurfaceControl leash, boolean isWallpaper) {
        ActivityManager.RunningTaskInfo taskInfo = change.getTaskInfo();
        int taskId = taskInfo != null ? taskInfo.taskId : -1;
        boolean isNotInRecents = taskInfo == null || !taskInfo.isRunning;
        WindowConfiguration windowConfiguration = taskInfo != null
                ? taskInfo.configuration.windowConfiguration : new WindowConfiguration();
        // Both the local and the screen bounds of the target get the end absolute bounds, whereas
        // the library's TransitionUtil moves the local bounds to the change's end-relative offset:
        // end bounds (100, 200, 500, 800) with offset (0, 0) give local bounds (0, 0, 400, 600)
        // there but (100, 200, 500, 800) here.
        Rect endAbs = change.getEndAbsBounds();
        RemoteAnimationTarget target = new RemoteAnimationTarget(taskId,
                newModeToLegacyMode(change.getMode()), leash,
                (change.getFlags() & TransitionInfo.FLAG_TRANSLUCENT) != 0,
                null, new Rect(0, 0, 0, 0), order, null, new Rect(endAbs),
                new Rect(endAbs), windowConfiguration, isNotInRecents, null,
                new Rect(change.getStartAbsBounds()), taskInfo, change.isAllowEnterPip(),
                isWallpaper ? 2013 : -1);
        target.setWillShowImeOnTarget((change.getFlags() & TransitionInfo.FLAG_WILL_IME_SHOWN) != 0);
        target.setRotationChange(change.getEndRotation() - change.getStartRotation());
        return target;
    }

    /**
     * An animation target for the change, on a new leash placed under the change's root: the
     * leash of a change is kept in leashMap so that one leash stands for it.
     */
    public static RemoteAnimationTarget newTarget(TransitionInfo.Change change, int order,
            TransitionInfo info, SurfaceControl.Transaction t,
            ArrayMap<SurfaceControl, SurfaceControl> leashMap) {
        SurfaceControl leash = change.getLeash();
        if (leashMap != null) {
            SurfaceControl animLeash = leashMap.get(leash);
            if (animLeash == null) {
                int rootIdx = rootIndexFor(change, info);
                animLeash = new SurfaceControl.Builder()
                        .setName(leash.toString() + "_transition-leash")
                        .setContainerLayer()
                        .setParent(info.getRoot(rootIdx).getLeash())
                        .setCallsite("TransitionUtil.newTarget")
                        .build();
                Point offset = info.getRoot(rootIdx).getOffset();
                Rect bounds = change.getEndAbsBounds();
                t.reparent(leash, animLeash);
                t.setPosition(animLeash, bounds.left - offset.x, bounds.top - offset.y);
                t.setLayer(animLeash, order);
                t.show(animLeash);
                t.setPosition(leash, 0, 0);
                leashMap.put(leash, animLeash);
            }
            leash = animLeash;
        }
        return newTarget(change, order, leash, isWallpaper(change));
    }
}
