/*
 * Keeps a DisplayLayout for the default display up to date and derives screen bounds from it. When
 * display 0 is added or its configuration changes, the layout is reloaded from the
 * DisplayController. Rotation changes rotate the stored layout in place. Callers read width,
 * height, the stable area and horizontally inset bounds from it. A separate flag holds the last
 * system UI state passed in.
 */
package com.android.wm.shell.miuimultiwinswitch;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.Display;
import android.window.DisplayAreaInfo;
import android.window.WindowContainerTransaction;

import com.android.wm.shell.common.DisplayChangeController;
import com.android.wm.shell.common.DisplayController;
import com.android.wm.shell.common.DisplayController;
import com.android.wm.shell.common.DisplayLayout;

import java.util.Set;

public class MiuiDisplayInfo {
    private static final String TAG = "MiuiDisplayInfo";
    private Context mContext;
    private final DisplayController mDisplayController;
    /**
     * Final and handed out by getDisplayLayout. set and rotateTo act on this same instance, so
     * callers that hold it see later updates.
     */
    private final DisplayLayout mDisplayLayout = new DisplayLayout();
    private boolean mIsSysUiStateValid;
    DisplayController.OnDisplaysChangedListener mOnDisplaysChangedListener =
            new DisplayController.OnDisplaysChangedListener() {
        @Override
        public void onDisplayConfigurationChanged(int displayId,
                Configuration newConfiguration) {
            // Other displays are ignored, because only the default display's layout is tracked.
            if (displayId != Display.DEFAULT_DISPLAY) {
                return;
            }
            updateDisplayLayout();
        }
        @Override
        public void onDisplayRemoved(int displayId) {}

        @Override
        public void onFixedRotationFinished(int displayId) {}

        @Override
        public void onFixedRotationStarted(int displayId, int newRotation) {}

        @Override
        public void onKeepClearAreasChanged(int displayId, Set<Rect> restricted,
                Set<Rect> unrestricted) {}

        /**
         * Called when a new display has been added and is available for query.
         */
        @Override
        public void onDisplayAdded(int displayId) {
            if (displayId != Display.DEFAULT_DISPLAY) {
                return;
            }
            updateDisplayLayout();
        }
    };

    private final DisplayChangeController.OnDisplayChangingListener mOnDisplayChangingListener =
    	    (int displayId, int fromRotation, int toRotation, DisplayAreaInfo newDisplayAreaInfo,
    	            WindowContainerTransaction t) -> {
        // Skips events that keep the same rotation, such as 0 to 0, so the layout is rotated only
        // when the orientation actually changes.
        if (fromRotation != toRotation) {
            mDisplayLayout.rotateTo(toRotation, mContext.getResources());
        }
    };

    public MiuiDisplayInfo(DisplayController displayController, Context context) {
        this.mContext = context;
        this.mDisplayController = displayController;
        this.mDisplayController.addDisplayWindowListener(this.mOnDisplaysChangedListener);
        this.mDisplayController.addDisplayChangingController(this.mOnDisplayChangingListener);
        // Seeds the layout from the context's display, so the getters have values before any
        // listener event arrives.
        this.mDisplayLayout.set(new DisplayLayout(this.mContext,
                this.mContext.getDisplay()));
    }

    public int getDisplayHeight() {
        return this.mDisplayLayout.mHeight;
    }

    public DisplayLayout getDisplayLayout() {
        return this.mDisplayLayout;
    }

    public void getDisplayStableInsets(Rect rect) {
    	Rect stableInsets = this.mDisplayLayout.mStableInsets;
        // This writes the stable area as a rectangle, not the raw insets. With width 1080, height
        // 2400 and stable insets top 80, bottom 60, left and right 0, the result is (0, 80, 1080,
        // 2340).
        rect.set(stableInsets.left, stableInsets.top,
                this.mDisplayLayout.mWidth - stableInsets.right,
                this.mDisplayLayout.mHeight - stableInsets.bottom);
    }

    public int getDisplayWidth() {
        return this.mDisplayLayout.mWidth;
    }

    public Rect getMoveableBounds(int dx) {
        return getMoveableBoundsByDx(dx);
    }

    public Rect getMoveableBoundsByDx(int dx) {
    	Rect rect = new Rect();
        getDisplayStableInsets(rect);
        // Shrinks the stable area by dx on both left and right. From (0, 80, 1080, 2340) with dx
        // 20 this gives (20, 80, 1060, 2340); a negative dx widens it instead.
        rect.inset(dx, 0);
        return rect;
    }

    public boolean isInValidSysUiState() {
        return this.mIsSysUiStateValid;
    }

    private void updateDisplayLayout() {
    	// Display id 0 is the default display. A null layout leaves the current values unchanged.
    	DisplayLayout displayLayout = this.mDisplayController.getDisplayLayout(0);
        if (displayLayout != null) {
            this.mDisplayLayout.set(displayLayout);
        }
    }

    public void onSystemUiStateChanged(boolean isSysUiStateValid) {
        this.mIsSysUiStateValid = isSysUiStateValid;
    }
}
