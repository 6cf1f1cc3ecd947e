// Stand-in for the host's lock-screen editor helper: the editor session's state, surfaces and animation values.
package com.android.keyguard;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceControl;

import com.android.systemui.shade.NotificationPanelViewController;

/**
 * One editor session: the state it is in, the leash and animation surfaces the editor hands over,
 * and the scale and offset that the panel takes while the bouncer shows. The editor talks to it
 * through mKeyguardEditorCallback.
 */
public class KeyguardEditorHelper {
    public static final String TAG = "KeyguardEditorHelper";
    /** Message that gives up waiting for the editor. */
    public static final int MSG_EDITOR_TIMEOUT = 22;

    public final Context mContext;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final KeyguardEditorHelper$KeyguardEditorCallback mKeyguardEditorCallback = new KeyguardEditorHelper$KeyguardEditorCallback(this);
    public final Object mMiuiNotificationPanelViewController;
    public KeyguardEditorHelper$EditorState mState = KeyguardEditorHelper$EditorState.IDEL;
    public final Runnable editorReady = this::handlerEditorReady;
    public SurfaceControl mEditLeash;
    public SurfaceControl mEnterSurfaceControl;
    public SurfaceControl mEditAnimationSurfaceControl;
    public boolean mEditorReadyWaitingLeach;
    public long mEditorReadyStartWaitingTime;
    public boolean mEnterAndExitEditorMode;
    public float mFinalScaleXWithShowBouncer = 1.0f;
    public float mFinalTranslationYWithShowBouncer;
    public int mEditorReadyCount;
    public KeyguardEditorHelper$ResetReason mLastResetReason;
    public Boolean mExitRealClockTime;

    public KeyguardEditorHelper(Context context, NotificationPanelViewController panelViewController) {
        mContext = context;
        mMiuiNotificationPanelViewController = panelViewController;
    }

    /** The editor opened; it has until MSG_EDITOR_TIMEOUT to say it is ready. */
    public void startEditor(boolean enterAndExitMode) {
        mState = KeyguardEditorHelper$EditorState.START;
        mEnterAndExitEditorMode = enterAndExitMode;
        mHandler.sendEmptyMessageDelayed(MSG_EDITOR_TIMEOUT, 3000);
    }

    public boolean isInEnterAndExitEditorMode() {
        return mEnterAndExitEditorMode;
    }

    public static void _$$Nest$minitSurfaceControl(KeyguardEditorHelper helper, Bundle bundle) {
        helper.mEditLeash = bundle.getParcelable("editLeash", SurfaceControl.class);
        helper.mEditAnimationSurfaceControl = bundle.getParcelable("editAnimationSurface", SurfaceControl.class);
    }

    public static void _$$Nest$minitAnimationParams(KeyguardEditorHelper helper, Bundle bundle) {
        helper.mFinalScaleXWithShowBouncer = bundle.getFloat("finalScaleX", helper.mFinalScaleXWithShowBouncer);
        helper.mFinalTranslationYWithShowBouncer = bundle.getFloat("finalTranslationY", helper.mFinalTranslationYWithShowBouncer);
    }

    public SurfaceControl getEditorSurfaceControl() {
        return mEditAnimationSurfaceControl;
    }

    public void handlerEditorReady() {
        mEditorReadyCount++;
        mState = KeyguardEditorHelper$EditorState.EDITING;
    }

    public void releaseEnterSurfaceControl() {
        if (mEnterSurfaceControl != null) {
            mEnterSurfaceControl.release();
            mEnterSurfaceControl = null;
        }
    }

    public void exitEditor(boolean realClockTime) {
        mExitRealClockTime = realClockTime;
        mState = KeyguardEditorHelper$EditorState.IDEL;
    }

    public void reset(KeyguardEditorHelper$ResetReason reason) {
        Log.i(TAG, "reset " + reason);
        mLastResetReason = reason;
        mHandler.removeMessages(MSG_EDITOR_TIMEOUT);
        mState = KeyguardEditorHelper$EditorState.IDEL;
        mEditorReadyWaitingLeach = false;
    }
}
