/*
 * Receives editor commands over Binder and applies them to the enclosing KeyguardEditorHelper.
 * onTransact checks the interface token and answers the descriptor query. For transaction 1 it
 * reads a command string and a Bundle, then casts itself to
 * KeyguardEditorHelper$KeyguardEditorCallback to reach the helper through this$0. Each command
 * acts only in certain helper states and pulls surface and animation data from the Bundle. Every
 * handled transaction replies true, including unknown or ignored commands.
 */
package com.miui.keyguardeditor;

import android.graphics.Point;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;

import com.android.keyguard.KeyguardEditorHelper;
import com.android.keyguard.KeyguardEditorHelper$$ExternalSyntheticLambda2;
import com.android.keyguard.KeyguardEditorHelper$EditorState;
import com.android.keyguard.KeyguardEditorHelper$KeyguardEditorCallback;
import com.android.keyguard.KeyguardEditorHelper$ResetReason;
import com.android.keyguard.injector.KeyguardPanelViewInjector;
import com.android.systemui.Dependency;
import com.android.systemui.shade.NotificationPanelView;
import com.android.systemui.shade.NotificationPanelViewController;
import com.android.systemui.statusbar.phone.CustomValueAnim;
import com.google.gson.Gson;
import com.miui.clock.module.ClockBean;
import com.miui.utils.configs.MiuiConfigs;

import org.json.JSONObject;

public abstract class IMiuiKeyguardEditorCallback$Stub extends Binder implements IInterface {
    public IMiuiKeyguardEditorCallback$Stub() {
        this.attachInterface(this, "com.miui.keyguardeditor.IMiuiKeyguardEditorCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int n, Parcel parcel, Parcel parcel2, int n2) throws RemoteException {
        // Codes 1 to 0xffffff are the user call range; enforceInterface throws SecurityException
        // if the caller wrote a different descriptor.
        if (n >= 1 && n <= 0xffffff) {
            parcel.enforceInterface("com.miui.keyguardeditor.IMiuiKeyguardEditorCallback");
        }
        // Descriptor query: reply with the interface name so callers can identify this binder.
        if (n == 1598968902) {
            parcel2.writeString("com.miui.keyguardeditor.IMiuiKeyguardEditorCallback");
            return true;
        }
        if (n == 1) {
            String s = parcel.readString();
            Bundle bundle = (Bundle)parcel.readTypedObject(Bundle.CREATOR);
            // Throws if the caller sent bytes beyond the command and Bundle.
            parcel.enforceNoDataAvail();
            // Works only when the concrete object is that callback class; any other subclass fails
            // here with ClassCastException.
            KeyguardEditorHelper$KeyguardEditorCallback keyguardEditorCallback = (KeyguardEditorHelper$KeyguardEditorCallback)((Object)this);
            KeyguardEditorHelper keyguardEditorHelper = keyguardEditorCallback.this$0;
            Log.d(KeyguardEditorHelper.TAG, "systemui getCommand " + s + "; mState=" + keyguardEditorHelper.mState);
            // Unknown commands map to -1 and do nothing; a null command makes this String switch
            // throw NullPointerException.
            n2 = switch (s) {
                case "action_send_template_data" -> 0;
                case "action_config_change_when_enter_anim_wait_unlock" -> 1;
                case "action_request_exit_editor" -> 2;
                case "action_editor_ready" -> 3;
                default -> -1;
            };

            switch (n2) {
                default: {
                    break;
                }
                case 3: {
                    ((Handler) keyguardEditorHelper.mHandler).removeMessages(22);
                    // Editor ready is acted on only in START; in IDEL it resets the helper, and in
                    // any other state it is dropped.
                    if (keyguardEditorHelper.mState == KeyguardEditorHelper$EditorState.START) {
                        KeyguardEditorHelper._$$Nest$minitAnimationParams(keyguardEditorHelper, bundle);
                        ((Handler) keyguardEditorHelper.mHandler).removeCallbacks(keyguardEditorHelper.editorReady);
                        if (keyguardEditorHelper.mEditLeash == null) {
                            // Editor is ready before the leash arrived; remember to finish once it does
                            keyguardEditorHelper.mEditorReadyWaitingLeach = true;
                            keyguardEditorHelper.mEditorReadyStartWaitingTime = SystemClock.elapsedRealtime();
                        } else {
                            keyguardEditorHelper.mEditorReadyWaitingLeach = false;
                            keyguardEditorHelper.handlerEditorReady();
                        }
                        Trace.endSection();
                        break;
                    }
                    if (keyguardEditorHelper.mState != KeyguardEditorHelper$EditorState.IDEL) break;
                    keyguardEditorHelper.reset(KeyguardEditorHelper$ResetReason.EDITOR_READY_IN_IDEL);
                    break;
                }
                case 2: {
                    // In enter-and-exit mode an exit request only resets from START and is
                    // otherwise ignored; outside that mode the Bundle's surface and animation data
                    // are loaded before the exit runnable is posted to the helper's handler.
                    if (keyguardEditorHelper.isInEnterAndExitEditorMode()) {
                        if (keyguardEditorHelper.mState != KeyguardEditorHelper$EditorState.START) break;
                        keyguardEditorHelper.reset(KeyguardEditorHelper$ResetReason.REQUEST_EXIT_IN_START);
                        return true;
                    }
                    KeyguardEditorHelper._$$Nest$minitSurfaceControl(keyguardEditorHelper, bundle);
                    KeyguardEditorHelper._$$Nest$minitAnimationParams(keyguardEditorHelper, bundle);
                    // A Bundle without isRealClockTime is treated as false.
                    boolean realClockTime = bundle.getBoolean("isRealClockTime", false);
                    ((Handler) keyguardEditorHelper.mHandler).post(new KeyguardEditorHelper$$ExternalSyntheticLambda2(keyguardEditorHelper, realClockTime));
                    break;
                }
                case 1: {
                    // Config change applies only while the bouncer is showing.
                    if (keyguardEditorHelper.mState != KeyguardEditorHelper$EditorState.SHOWINGBOUNCER) break;
                    // n is reused as a flag: 1 when a valid edit leash existed before it is
                    // released, which also decides whether the animation surface is resized below.
                    n = keyguardEditorHelper.mEditLeash != null && keyguardEditorHelper.mEditLeash.isValid() ? 1 : 0;
                    if (n != 0) {
                        keyguardEditorHelper.releaseEnterSurfaceControl();
                    }
                    // The surface control is rebuilt from the Bundle only if it is missing or
                    // invalid.
                    if (keyguardEditorHelper.mEditAnimationSurfaceControl == null || !keyguardEditorHelper.mEditAnimationSurfaceControl.isValid()) {
                        KeyguardEditorHelper._$$Nest$minitSurfaceControl(keyguardEditorHelper, bundle);
                    }
                    Point point = MiuiConfigs.getScreenSize(keyguardEditorHelper.mContext);
                    if (n != 0) {
                        // Resize failures are logged and the scaling below still runs.
                        try {
                            keyguardEditorHelper.mEditAnimationSurfaceControl.resize(point.x, point.y);
                        }
                        catch (Exception exception) {
                            Log.e(KeyguardEditorHelper.TAG, "resize fail", exception);
                        }
                    }
                    KeyguardEditorHelper._$$Nest$minitAnimationParams(keyguardEditorHelper, bundle);
                    NotificationPanelViewController notificationPanelViewController = (NotificationPanelViewController) (Object) keyguardEditorHelper.mMiuiNotificationPanelViewController;
                    NotificationPanelView notificationPanelView = notificationPanelViewController.mView;
                    float f = keyguardEditorHelper.mFinalScaleXWithShowBouncer;
                    // For f = 0.8 on a 1080x2400 screen the width is 864 and y is 0.1 × 2400 = 240
                    // plus mFinalTranslationYWithShowBouncer, i.e. half the height freed by
                    // scaling.
                    CustomValueAnim.animKeyguardEditor(notificationPanelView, f * (float)point.x, (1.0f - f) / 2.0f * (float)point.y + keyguardEditorHelper.mFinalTranslationYWithShowBouncer, keyguardEditorHelper.getEditorSurfaceControl());
                    // The panel view itself is then set to the same scale and translation.
                    notificationPanelView.setScaleX(f);
                    notificationPanelView.setScaleY(f);
                    notificationPanelView.setTranslationY(keyguardEditorHelper.mFinalTranslationYWithShowBouncer);
                    break;
                }
                case 0: {
                    // A null or empty templateData only logs; otherwise clockInfo is parsed with
                    // Gson, and if parsing fails the raw string is still delivered with a null
                    // ClockBean.
                    String string2 = bundle.getString("templateData");
                    if (!TextUtils.isEmpty(string2)) {
                        ClockBean clockBean = null;
                        try {
                            clockBean = new Gson().fromJson(new JSONObject(string2).getString("clockInfo"), ClockBean.class);
                        }
                        catch (Exception exception) {
                            Log.e(KeyguardEditorHelper.TAG, "getClockBean fail, msg = " + exception);
                        }
                        Dependency.get(KeyguardPanelViewInjector.class).onLockScreenInfoChange(string2, clockBean);
                        return true;
                    }
                    Log.i(KeyguardEditorHelper.TAG, "templateData is empty");
                    return true;
                }
            }
            return true;
        }
        // Other codes fall back to Binder's default handling.
        return super.onTransact(n, parcel, parcel2, n2);
    }
}
