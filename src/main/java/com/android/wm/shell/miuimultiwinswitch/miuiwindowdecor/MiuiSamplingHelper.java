/*
 * Tracks whether the screen content under a region of a view is dark, using a compositor luminance
 * sampling listener. Attach state, an enable flag and a sampling rect all feed
 * updateSamplingListener, which registers, re-registers or unregisters the listener so that it
 * matches the current rect and the window's surface. Samples arrive on a handler executor, and the
 * dark flag changes only when the luma moves past a threshold and crosses the midpoint, and only
 * then is the callback notified. If the window surface is not yet valid, a self-removing draw
 * listener runs the update again after the next draw.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerExecutor;
import android.util.Slog;
import android.view.CompositionSamplingListener;
import android.view.SurfaceControl;
import android.view.View;
import android.view.ViewTreeObserver;

import java.io.PrintWriter;

public class MiuiSamplingHelper {
    private static final float SAMPLING_LUMINANCE_CHANGE_THRESHOLD = 0.05f;
    private static final float SAMPLING_LUMINANCE_THRESHOLD = 0.5f;
    private static final String TAG = "MiuiSamplingHelper";
    private boolean mAttached = false;
    private boolean mSamplingEnabled = false;
    private boolean mWaitingOnDraw = false;
    private SurfaceControl mRegisteredStopLayer = null;
    private final Handler mHandler = new Handler();
    private boolean mSamplingRegistered = false;
    private final Rect mSamplingRect = new Rect();
    private final Rect mRegisteredSamplingRect = new Rect();
    /**
     * Starts at -1 so that any first sample at or above 0 differs by more than 0.05 and is
     * accepted.
     */
    private float mLastMedianLuma = -1.0f;
    private boolean mIsDark = false;
    private final SamplingCallback mSamplingCallback;
    private final CompositionSamplingListener mSamplingListener;
    private final View mView;

    public interface SamplingCallback {
        void onDarknessChanged();
    }

    public MiuiSamplingHelper(View view, SamplingCallback callback) {
        HandlerExecutor executor = new HandlerExecutor(new Handler());
        this.mSamplingListener = new CompositionSamplingListener(executor) {
            public void onSampleCollected(float luma) {
                // Late samples that arrive after unregistering are dropped. A change of 0.05 or
                // less is ignored without updating mLastMedianLuma, so slow drift still adds up:
                // from 0.48, a sample of 0.52 is dropped, but a later 0.56 is accepted and reads
                // as not dark.
                if (MiuiSamplingHelper.this.mSamplingRegistered && Math.abs(luma - MiuiSamplingHelper.this.mLastMedianLuma) > 0.05f) {
                    MiuiSamplingHelper.this.mLastMedianLuma = luma;
                    boolean isDark = false;
                    if (MiuiSamplingHelper.this.mLastMedianLuma < 0.5f) {
                        isDark = true;
                    }
                    // The callback fires only when the dark state flips, not on every accepted
                    // sample.
                    if (MiuiSamplingHelper.this.mIsDark != isDark) {
                        MiuiSamplingHelper.this.mIsDark = isDark;
                        MiuiSamplingHelper.this.mSamplingCallback.onDarknessChanged();
                    }
                }
            }
        };
        // Removal is posted instead of done inside onDraw because ViewTreeObserver does not allow
        // removing an OnDrawListener while draw listeners are being dispatched.
        this.mRemoveOnDrawListener = new Runnable() {
            public void run() {
                MiuiSamplingHelper.this.mView.getViewTreeObserver().removeOnDrawListener(MiuiSamplingHelper.this.mOnDrawListener);
            }
        };
        this.mOnDrawListener = new ViewTreeObserver.OnDrawListener() {
            public void onDraw() {
                // The hasCallbacks check keeps at most one removal queued, however many frames
                // draw before it runs.
                if (!MiuiSamplingHelper.this.mHandler.hasCallbacks(MiuiSamplingHelper.this.mRemoveOnDrawListener)) {
                    MiuiSamplingHelper.this.mHandler.post(MiuiSamplingHelper.this.mRemoveOnDrawListener);
                }
                // The update runs again only if it is still waiting for a valid surface.
                if (MiuiSamplingHelper.this.mWaitingOnDraw) {
                    MiuiSamplingHelper.this.mWaitingOnDraw = false;
                    MiuiSamplingHelper.this.updateSamplingListener();
                }
            }
        };
        // The listeners above use mView only when they run, which is after this assignment.
        this.mView = view;
        this.mSamplingCallback = callback;
        this.mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View view) {
                MiuiSamplingHelper.this.mAttached = true;
                MiuiSamplingHelper.this.updateSamplingListener();
            }

            public void onViewDetachedFromWindow(View view) {
                MiuiSamplingHelper.this.mAttached = false;
                MiuiSamplingHelper.this.updateSamplingListener();
            }
        });
    }

    private void updateSamplingListener() {
        SurfaceControl surfaceControl;
        // Sampling needs all three conditions: attached, enabled and a non-empty rect. Otherwise
        // any existing registration is dropped.
        if (this.mAttached && this.mSamplingEnabled && !this.mSamplingRect.isEmpty()) {
            if (this.mView.getViewRootImpl() == null) {
                surfaceControl = null;
            } else {
                surfaceControl = this.mView.getViewRootImpl().getSurfaceControl();
            }
            // Surface not ready yet: sample without a stop layer and retry after the next draw.
            if (surfaceControl == null || !surfaceControl.isValid()) {
                this.mWaitingOnDraw = true;
                // A pending removal means the draw listener is still installed, so cancelling the
                // removal keeps it. Otherwise removing before adding ensures it is never added
                // twice.
                if (this.mHandler.hasCallbacks(this.mRemoveOnDrawListener)) {
                    this.mHandler.removeCallbacks(this.mRemoveOnDrawListener);
                    surfaceControl = null;
                } else {
                    this.mView.getViewTreeObserver().removeOnDrawListener(this.mOnDrawListener);
                    this.mView.getViewTreeObserver().addOnDrawListener(this.mOnDrawListener);
                    surfaceControl = null;
                }
            }
            // Registration is redone only when the rect or the stop layer changed. The stop layer
            // is compared by reference, so a surface that becomes valid later, replacing null,
            // forces a re-registration.
            if (!this.mSamplingRegistered || !this.mSamplingRect.equals(this.mRegisteredSamplingRect) || this.mRegisteredStopLayer != surfaceControl) {
                if (this.mSamplingRegistered) {
                    CompositionSamplingListener.unregister(this.mSamplingListener);
                }
                CompositionSamplingListener.register(this.mSamplingListener, 0, surfaceControl, this.mSamplingRect);
                this.mSamplingRegistered = true;
                this.mRegisteredStopLayer = surfaceControl;
                // The rect is copied, so later edits to mSamplingRect are detected by the equals
                // check above.
                this.mRegisteredSamplingRect.set(this.mSamplingRect);
                String tag = TAG;
                Slog.i(tag, "CompositionSamplingListener.register mSamplingRect=" + this.mSamplingRect + ", stopLayer=" + surfaceControl + ", mView=" + this.mView);
            }
        } else if (this.mSamplingRegistered) {
            CompositionSamplingListener.unregister(this.mSamplingListener);
            this.mSamplingRegistered = false;
            String tag = TAG;
            StringBuilder builder = new StringBuilder();
            builder.append("CompositionSamplingListener.unregister mAttached=");
            builder.append(this.mAttached);
            builder.append(", mSamplingEnabled=");
            builder.append(this.mSamplingEnabled);
            builder.append(", mSamplingRect=");
            builder.append(this.mSamplingRect);
            builder.append(", mView=");
            builder.append(this.mView);
            Slog.i(tag, builder.toString());
        }
    }

    /**
     * Writes the flags that decide registration, each indented two spaces past the given prefix.
     */
    public void dump(PrintWriter writer, String prefix) {
        String innerPrefix = prefix + "  ";
        writer.println(innerPrefix + "mSamplingRegistered: " + this.mSamplingRegistered);
        writer.println(innerPrefix + "mAttached: " + this.mAttached);
        writer.println(innerPrefix + "mSamplingEnabled: " + this.mSamplingEnabled);
        writer.println(innerPrefix + "mWaitingOnDraw: " + this.mWaitingOnDraw);
        writer.println(innerPrefix + "mIsDark: " + this.mIsDark);
    }

    public boolean isDark() {
        return this.mIsDark;
    }

    /**
     * Each setter stores its value and then updates the registration at once.
     */
    public void setSamplingEnabled(boolean enabled) {
        this.mSamplingEnabled = enabled;
        updateSamplingListener();
    }

    public void setSamplingRect(Rect rect) {
        this.mSamplingRect.set(rect);
        updateSamplingListener();
    }

    private final Runnable mRemoveOnDrawListener;
    private final ViewTreeObserver.OnDrawListener mOnDrawListener;
}
