// Stand-in for the maker's split-screen hook in the shell library.
package com.android.wm.shell.common.split;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Slog;
import android.window.WindowContainerTransaction;

/** Split-screen helpers shared by the shell: the split orientation and the split controller. */
public class SplitUtilsStub {
    private static final String TAG = "SplitUtilsStub";
    private static final SplitUtilsStub sInstance = new SplitUtilsStub();
    private boolean mVerticalSplit;

    /** The open-source split-screen controller, as far as the SoSc settings switch uses it. */
    public interface SplitController {
        void updateTaskAdjacent(WindowContainerTransaction wct);
    }

    public static SplitUtilsStub getInstance() {
        return sInstance;
    }

    /** The split controller that runs when SoSc is off; this program runs none. */
    public SplitController getSplitController() {
        return null;
    }

    /**
     * Whether the split is left and right (landscape); a context updates the value first, a null
     * context returns the last one.
     */
    public boolean getVerticalSplitBoolOrUpdate(Context context) {
        if (context != null) {
            mVerticalSplit = context.getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE;
        }
        return mVerticalSplit;
    }

    /** Ends the performance boost of a split action. */
    public void endBoost(String action) {
        Slog.d(TAG, "endBoost " + action);
    }
}
