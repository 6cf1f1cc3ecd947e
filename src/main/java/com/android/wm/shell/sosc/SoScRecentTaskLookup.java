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
                return SoScSplitScreenController.lambda$startMultipleTaskForHome$3((ComponentName) this.intentOrComponent, this.userId, (RecentTasksController) obj);
            case 1:
                return SoScSplitScreenController.lambda$startIntentInSoScFor3rd$5((ComponentName) this.intentOrComponent, this.userId, (RecentTasksController) obj);
            case 2:
                return SoScSplitScreenController.lambda$startIntentInSoScForMiui$4((ComponentName) this.intentOrComponent, this.userId, (RecentTasksController) obj);
            default:
                return SoScSplitScreenController.lambda$startIntent$0((PendingIntent) this.intentOrComponent, this.userId, (RecentTasksController) obj);
        }
    }
}
