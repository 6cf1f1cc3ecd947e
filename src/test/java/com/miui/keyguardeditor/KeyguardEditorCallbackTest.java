/*
 * Exercises the lock-screen editor's callback binder by building raw transactions. send writes the
 * interface token, the command string and an optional bundle as an AIDL proxy would, calls
 * transact with code 1 and then idles the main looper, where the helper does its work. Each test
 * then reads the helper's state and reset reason, the panel injector's parsed template, or the
 * panel view's scale and translation.
 */
package com.miui.keyguardeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.SurfaceControl;

import com.android.keyguard.KeyguardEditorHelper;
import com.android.keyguard.KeyguardEditorHelper$EditorState;
import com.android.keyguard.KeyguardEditorHelper$ResetReason;
import com.android.keyguard.injector.KeyguardPanelViewInjector;
import com.android.systemui.Dependency;
import com.android.systemui.SystemUIApplication;
import com.android.systemui.shade.NotificationPanelViewController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 24: the lock-screen editor's commands on the callback binder the start hands out. */
@RunWith(RobolectricTestRunner.class)
public class KeyguardEditorCallbackTest {
    private final KeyguardEditorHelper mHelper = SystemUIApplication.getKeyguardEditorHelper();

    private boolean send(String command, Bundle bundle) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The order must match what the stub reads: token, command, then the bundle.
        // writeTypedObject writes a presence flag first, so a null bundle is allowed.
        data.writeInterfaceToken("com.miui.keyguardeditor.IMiuiKeyguardEditorCallback");
        data.writeString(command);
        data.writeTypedObject(bundle, 0);
        // Rewinds the parcel so the stub reads from the start.
        data.setDataPosition(0);
        // transact reports whether the code was handled, not whether the command had any effect.
        boolean handled = mHelper.mKeyguardEditorCallback.transact(1, data, reply, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    @Test
    public void templateDataReachesThePanelAsAClockBean() throws Exception {
        Bundle bundle = new Bundle();
        // clockInfo is JSON held as a string inside JSON, hence the double escaping; the injector
        // must parse that inner string into a bean. -65536 is 0xFFFF0000.
        String template = "{\"clockInfo\":\"{\\\"template\\\":\\\"rhombus\\\",\\\"style\\\":4,\\\"primaryColor\\\":-65536}\"}";
        bundle.putString("templateData", template);
        assertTrue(send("action_send_template_data", bundle));
        KeyguardPanelViewInjector injector = Dependency.get(KeyguardPanelViewInjector.class);
        assertEquals(template, injector.mTemplateData);
        assertEquals("rhombus", injector.mClockBean.getTemplate());
        assertEquals(4, injector.mClockBean.getStyle());
        assertEquals(0xFFFF0000, injector.mClockBean.getPrimaryColor());
    }

    @Test
    public void badOrEmptyTemplatesStillReachThePanelWithoutABean() throws Exception {
        KeyguardPanelViewInjector injector = Dependency.get(KeyguardPanelViewInjector.class);
        Bundle empty = new Bundle();
        // A bundle without templateData leaves the template null.
        assertTrue(send("action_send_template_data", empty));
        assertNull(injector.mTemplateData);
        Bundle bad = new Bundle();
        // JSON without clockInfo is still stored as it is, but no bean is built.
        bad.putString("templateData", "{\"other\":1}");
        assertTrue(send("action_send_template_data", bad));
        assertEquals("{\"other\":1}", injector.mTemplateData);
        assertNull(injector.mClockBean);
    }

    @Test
    public void editorReadyFinishesOnceTheLeashIsThere() throws Exception {
        // A start without a leash: ready is deferred, so the waiting flag is set, nothing is
        // counted and no timeout is queued.
        mHelper.startEditor(false);
        assertTrue(send("action_editor_ready", new Bundle()));
        assertTrue(mHelper.mEditorReadyWaitingLeach);
        assertEquals(0, mHelper.mEditorReadyCount);
        assertFalse(mHelper.mHandler.hasMessages(KeyguardEditorHelper.MSG_EDITOR_TIMEOUT));

        // Once the leash exists, the same command completes the ready step and moves the state to
        // EDITING.
        mHelper.mEditLeash = new SurfaceControl.Builder().setName("editLeash").build();
        assertTrue(send("action_editor_ready", new Bundle()));
        assertFalse(mHelper.mEditorReadyWaitingLeach);
        assertEquals(1, mHelper.mEditorReadyCount);
        assertSame(KeyguardEditorHelper$EditorState.EDITING, mHelper.mState);
    }

    @Test
    public void readyWhileIdleResets() throws Exception {
        // Ready while idle is expected to reset with that reason, spelled as the enum spells it.
        assertTrue(send("action_editor_ready", new Bundle()));
        assertSame(KeyguardEditorHelper$ResetReason.EDITOR_READY_IN_IDEL, mHelper.mLastResetReason);
    }

    @Test
    public void exitRequestPostsTheExitWithTheClockFlag() throws Exception {
        Bundle bundle = new Bundle();
        // Outside the starting phase the exit request records the clock flag and the scale.
        bundle.putBoolean("isRealClockTime", true);
        bundle.putFloat("finalScaleX", 0.8f);
        assertTrue(send("action_request_exit_editor", bundle));
        assertEquals(Boolean.TRUE, mHelper.mExitRealClockTime);
        assertEquals(0.8f, mHelper.mFinalScaleXWithShowBouncer, 0f);

        // After startEditor(true), the flag is cleared first so the test can see that a request
        // made while starting resets instead of setting it.
        mHelper.startEditor(true);
        mHelper.mExitRealClockTime = null;
        assertTrue(send("action_request_exit_editor", bundle));
        assertSame(KeyguardEditorHelper$ResetReason.REQUEST_EXIT_IN_START, mHelper.mLastResetReason);
        assertNull(mHelper.mExitRealClockTime);
    }

    @Test
    public void bouncerConfigChangeScalesThePanel() throws Exception {
        // In the bouncer state one finalScaleX drives both scale axes, and the translation comes
        // from the bundle.
        mHelper.mState = KeyguardEditorHelper$EditorState.SHOWINGBOUNCER;
        Bundle bundle = new Bundle();
        bundle.putFloat("finalScaleX", 0.8f);
        bundle.putFloat("finalTranslationY", 30f);
        assertTrue(send("action_config_change_when_enter_anim_wait_unlock", bundle));
        NotificationPanelViewController panel = (NotificationPanelViewController) mHelper.mMiuiNotificationPanelViewController;
        assertEquals(0.8f, panel.mView.getScaleX(), 0f);
        assertEquals(0.8f, panel.mView.getScaleY(), 0f);
        assertEquals(30f, panel.mView.getTranslationY(), 0f);

        // In the idle state the same command is ignored, so the scale stays at 0.8.
        mHelper.mState = KeyguardEditorHelper$EditorState.IDEL;
        bundle.putFloat("finalScaleX", 0.5f);
        assertTrue(send("action_config_change_when_enter_anim_wait_unlock", bundle));
        assertEquals(0.8f, panel.mView.getScaleX(), 0f);
    }

    @Test
    public void unknownCommandsAreAnsweredWithoutEffect() throws Exception {
        KeyguardEditorHelper$EditorState before = mHelper.mState;
        // An unknown command is still answered with true and leaves the state untouched.
        assertTrue(send("action_unknown", new Bundle()));
        assertSame(before, mHelper.mState);
        Parcel reply = Parcel.obtain();
        // Binder answers INTERFACE_TRANSACTION by writing its descriptor, which must be the token
        // send writes.
        assertTrue(mHelper.mKeyguardEditorCallback.transact(android.os.IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        // Rewinds the reply before reading it.
        reply.setDataPosition(0);
        assertEquals("com.miui.keyguardeditor.IMiuiKeyguardEditorCallback", reply.readString());
    }
}
