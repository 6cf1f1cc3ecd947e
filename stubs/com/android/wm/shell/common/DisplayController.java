// Stand-in for the open-source window-manager shell library's DisplayController.
package com.android.wm.shell.common;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.util.SparseArray;
import android.view.Display;

import java.util.ArrayList;
import java.util.Set;

/** Keeps a DisplayLayout and a context for each display and tells the listeners of changes. */
public class DisplayController {
    private final Context mContext;
    private final DisplayChangeController mChangeController;
    private final SparseArray<DisplayRecord> mDisplays = new SparseArray<>();
    private final ArrayList<OnDisplaysChangedListener> mDisplayChangedListeners = new ArrayList<>();

    /** Told when displays are added, removed or change their configuration. */
    public interface OnDisplaysChangedListener {
        default void onDisplayAdded(int displayId) {}

        default void onDisplayConfigurationChanged(int displayId, Configuration newConfig) {}

        default void onDisplayRemoved(int displayId) {}

        default void onFixedRotationStarted(int displayId, int newRotation) {}

        default void onFixedRotationFinished(int displayId) {}

        default void onKeepClearAreasChanged(int displayId, Set<Rect> restricted, Set<Rect> unrestricted) {}
    }

    private static class DisplayRecord {
        final Context mContext;
        final DisplayLayout mDisplayLayout;

        DisplayRecord(Context context, DisplayLayout layout) {
            mContext = context;
            mDisplayLayout = layout;
        }
    }

    /**
     * The main executor is ignored here, unlike the open-source class, which runs the window
     * manager's display events on it.
     */
    public DisplayController(Context context, ShellExecutor mainExecutor) {
        mContext = context;
        mChangeController = new DisplayChangeController();
    }

    /** Records the displays that the display manager knows. */
    public void initialize() {
        // Unlike the open-source class, which registers a display listener with the window
        // manager, this reads the display manager once, so later changes arrive only through the
        // public callbacks below.
        DisplayManager dm = mContext.getSystemService(DisplayManager.class);
        for (Display display : dm.getDisplays()) {
            onDisplayAdded(display.getDisplayId());
        }
    }

    public Display getDisplay(int displayId) {
        DisplayManager dm = mContext.getSystemService(DisplayManager.class);
        return dm.getDisplay(displayId);
    }

    public DisplayLayout getDisplayLayout(int displayId) {
        DisplayRecord r = mDisplays.get(displayId);
        return r != null ? r.mDisplayLayout : null;
    }

    public Context getDisplayContext(int displayId) {
        DisplayRecord r = mDisplays.get(displayId);
        return r != null ? r.mContext : null;
    }

    public void addDisplayWindowListener(OnDisplaysChangedListener listener) {
        if (mDisplayChangedListeners.contains(listener)) {
            return;
        }
        mDisplayChangedListeners.add(listener);
        for (int i = 0; i < mDisplays.size(); ++i) {
            listener.onDisplayAdded(mDisplays.keyAt(i));
        }
    }

    public void removeDisplayWindowListener(OnDisplaysChangedListener listener) {
        mDisplayChangedListeners.remove(listener);
    }

    public void addDisplayChangingController(DisplayChangeController.OnDisplayChangingListener controller) {
        mChangeController.addDisplayChangeListener(controller);
    }

    public DisplayChangeController getChangeController() {
        return mChangeController;
    }

    /** A display appeared: its layout is measured and the listeners are told. */
    public void onDisplayAdded(int displayId) {
        if (mDisplays.get(displayId) != null) {
            return;
        }
        Display display = getDisplay(displayId);
        if (display == null) {
            return;
        }
        // A context of the display itself, so windows (and window contexts) can be made on it.
        Context context = mContext.createDisplayContext(display);
        // The open-source class uses the base context itself for the default display, while this
        // stub makes a display context for every display.
        mDisplays.put(displayId, new DisplayRecord(context, new DisplayLayout(context, display)));
        for (int i = mDisplayChangedListeners.size() - 1; i >= 0; --i) {
            mDisplayChangedListeners.get(i).onDisplayAdded(displayId);
        }
    }

    /** A display's configuration changed: its layout is measured again and the listeners are told. */
    public void onDisplayConfigurationChanged(int displayId, Configuration newConfig) {
        DisplayRecord r = mDisplays.get(displayId);
        if (r == null) {
            return;
        }
        Display display = getDisplay(displayId);
        // Unlike the open-source class, this neither returns early when the display is null nor
        // applies newConfig to the default display's context.
        Context context = displayId == Display.DEFAULT_DISPLAY
                ? mContext : mContext.createDisplayContext(display).createConfigurationContext(newConfig);
        DisplayLayout layout = new DisplayLayout(context, display);
        layout.setInsets(context.getResources(), r.mDisplayLayout.getInsetsState());
        mDisplays.put(displayId, new DisplayRecord(context, layout));
        for (int i = mDisplayChangedListeners.size() - 1; i >= 0; --i) {
            mDisplayChangedListeners.get(i).onDisplayConfigurationChanged(displayId, newConfig);
        }
    }

    public void onDisplayRemoved(int displayId) {
        if (mDisplays.get(displayId) == null) {
            return;
        }
        for (int i = mDisplayChangedListeners.size() - 1; i >= 0; --i) {
            mDisplayChangedListeners.get(i).onDisplayRemoved(displayId);
        }
        mDisplays.remove(displayId);
    }
}
