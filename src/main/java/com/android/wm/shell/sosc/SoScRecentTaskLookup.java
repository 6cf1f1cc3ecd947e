package com.android.wm.shell.sosc;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.Parcelable;

import com.android.wm.shell.recents.RecentTasksController;

import java.util.function.Function;

public final class SoScRecentTaskLookup implements Function {
    public final int kind;
    public final Parcelable intentOrComponent;
    public final int userId;

    /**
     * The selector is the last constructor argument but is stored first. Callers pass the
     * parcelable, then the int, then kind.
     */
    public SoScRecentTaskLookup(Parcelable parcelable, int i, int kind) {
        this.kind = kind;
        this.intentOrComponent = parcelable;
        this.userId = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Ids 0 to 2 cast intentOrComponent to ComponentName. Any other id treats it as a PendingIntent, and a
        // mismatched object throws ClassCastException.
        switch (this.kind) {
            case 0:
                return SoScSplitScreenController.backgroundTaskForHome((ComponentName) this.intentOrComponent, this.userId, (RecentTasksController) obj);
            case 1:
                return SoScSplitScreenController.backgroundTaskFor3rd((ComponentName) this.intentOrComponent, this.userId, (RecentTasksController) obj);
            case 2:
                return SoScSplitScreenController.backgroundTaskForMiui((ComponentName) this.intentOrComponent, this.userId, (RecentTasksController) obj);
            default:
                return SoScSplitScreenController.backgroundTaskOfIntent((PendingIntent) this.intentOrComponent, this.userId, (RecentTasksController) obj);
        }
    }
}
