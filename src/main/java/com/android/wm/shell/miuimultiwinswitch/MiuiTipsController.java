/*
 * Keeps one tips overlay window on the default display, creating it when that display is added and
 * removing it when the display goes away. The constructor only registers an init callback, and
 * onInit subscribes to display changes, so no window exists until the display controller reports
 * display 0. Window creation and removal both run on the given executor, and that thread writes
 * mTipsLayout and mWindowManager. getTipsLayout returns null before the window is added and after
 * it is removed. The other display callbacks do nothing.
 */
package com.android.wm.shell.miuimultiwinswitch;

import android.content.Context;
import android.content.res.Configuration;
import android.view.WindowManager;

import com.android.wm.shell.common.DisplayController;
import com.android.wm.shell.common.ShellExecutor;
import com.android.wm.shell.sysui.ShellInit;

import java.util.Set;

public class MiuiTipsController implements DisplayController.OnDisplaysChangedListener {
    private final ShellExecutor mAnimExecutor;
    private final DisplayController mDisplayController;
    private MiuiTipsLayout mTipsLayout;
    private WindowManager mWindowManager;

    public MiuiTipsController(DisplayController displayController, ShellInit shellInit, ShellExecutor shellExecutor) {
        this.mDisplayController = displayController;
        this.mAnimExecutor = shellExecutor;
        shellInit.addInitCallback(this, new Runnable() {
            public void run() {
                MiuiTipsController.this.onInit();
            }
        });
    }

    public MiuiTipsLayout getTipsLayout() {
        return this.mTipsLayout;
    }

    /**
     * Only display 0 gets an overlay; other displays are ignored.
     */
    public void onDisplayAdded(final int i) {
        if (i == 0) {
            this.mAnimExecutor.execute(new Runnable() {
                public void run() {
                    // Full-screen, non-touchable, non-focusable translucent overlay on the default display
                    Context context = MiuiTipsController.this.mDisplayController.getDisplayContext(i).createWindowContext(2024, null);
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-1, -1, 2024, 16777240, -3);
                    layoutParams.setTitle("MiuiShellDragTips");
                    layoutParams.layoutInDisplayCutoutMode = 1;
                    MiuiTipsController.this.mTipsLayout = new MiuiTipsLayout(context);
                    // The layout starts invisible, so the overlay shows nothing until some caller
                    // changes its visibility.
                    MiuiTipsController.this.mTipsLayout.setVisibility(4);
                    MiuiTipsController.this.mWindowManager = (WindowManager) context.getSystemService(WindowManager.class);
                    MiuiTipsController.this.mWindowManager.addView(MiuiTipsController.this.mTipsLayout, layoutParams);
                }
            });
        }
    }

    public void onDisplayConfigurationChanged(int i, Configuration configuration) {
    }

    public void onDisplayRemoved(int i) {
        if (i == 0) {
            this.mAnimExecutor.execute(new Runnable() {
                public void run() {
                    // The view is detached at once, before the references are cleared.
                    MiuiTipsController.this.mWindowManager.removeViewImmediate(MiuiTipsController.this.mTipsLayout);
                    MiuiTipsController.this.mTipsLayout = null;
                    MiuiTipsController.this.mWindowManager = null;
                }
            });
        }
    }

    public void onFixedRotationFinished(int i) {
    }

    public void onFixedRotationStarted(int i, int i2) {
    }

    /**
     * Must run before any display callbacks arrive, since the add and remove handlers depend on
     * this subscription.
     */
    public void onInit() {
        this.mDisplayController.addDisplayWindowListener(this);
    }

    public void onKeepClearAreasChanged(int i, Set set, Set set2) {
    }
}
