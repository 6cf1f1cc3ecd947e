/*
 * Binder-side implementation of the multiwin-switch interface, relaying the model's switch and
 * drag events to one remote listener. A remote register call runs through
 * executeRemoteCallWithTaskPermission with the controller. It then hands the listener to a
 * SingleInstanceRemoteListener, whose register consumer adds the local MultiwinSwitchListenerImpl
 * to the model. Each event on that local listener is passed on to the remote listener with its
 * argument unchanged. invalidate clears the controller and unregisters.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import com.android.wm.shell.common.ExecutorUtils;
import com.android.wm.shell.common.ExternalInterfaceBinder;
import com.android.wm.shell.common.SingleInstanceRemoteListener;
import com.android.wm.shell.miuimultiwinswitch.IMultiwinSwitch$Stub;
import com.android.wm.shell.miuimultiwinswitch.IMultiwinSwitchListener;
import com.android.wm.shell.miuimultiwinswitch.MultiwinSwitchListener;

import java.util.function.Consumer;

class IMultiwinSwitchImpl extends IMultiwinSwitch$Stub implements ExternalInterfaceBinder {
    /**
     * Not final because invalidate sets it to null.
     */
    private MiuiWindowDecorViewModel mController;
    private final SingleInstanceRemoteListener<MiuiWindowDecorViewModel, IMultiwinSwitchListener> mListener;
    /**
     * A single local listener per binder means the register and unregister consumers always pass
     * the same object to the model.
     */
    private final MultiwinSwitchListener mMultiwinSwitchListener = new MultiwinSwitchListenerImpl();

    class MultiwinSwitchListenerImpl implements MultiwinSwitchListener {
        MultiwinSwitchListenerImpl() {
        }

        @Override // com.android.wm.shell.miuimultiwinswitch.MultiwinSwitchListener
        public void onMultiwinSwitchStart(final int layoutType) {
            // layoutType is captured by the lambda and reaches the remote listener as received.
            // The two drag callbacks follow the same pattern, with no argument or with
            // targetPosition.
            IMultiwinSwitchImpl.this.mListener.call(listener -> listener.onMultiwinSwitchStart(layoutType));
        }

        @Override // com.android.wm.shell.miuimultiwinswitch.MultiwinSwitchListener
        public void onSingleOpenDragStart() {
            IMultiwinSwitchImpl.this.mListener.call(listener -> listener.onSingleOpenDragStart());
        }

        @Override // com.android.wm.shell.miuimultiwinswitch.MultiwinSwitchListener
        public void onSingleOpenDragEnd(final int targetPosition) {
            IMultiwinSwitchImpl.this.mListener.call(listener -> listener.onSingleOpenDragEnd(targetPosition));
        }
    }

    public IMultiwinSwitchImpl(MiuiWindowDecorViewModel controller) {
        this.mController = controller;
        // The first consumer adds mMultiwinSwitchListener to the model and the second removes it.
        // SingleInstanceRemoteListener decides when each one runs.
        this.mListener = new SingleInstanceRemoteListener<>(this.mController, new Consumer() {
            @Override // java.util.function.Consumer
            public final void accept(Object obj) {
                ((MiuiWindowDecorViewModel) obj).registerMultiwinSwitchListener(IMultiwinSwitchImpl.this.mMultiwinSwitchListener);
            }
        }, new Consumer() {
            @Override // java.util.function.Consumer
            public final void accept(Object obj) {
                ((MiuiWindowDecorViewModel) obj).unregisterMultiwinSwitchListener(IMultiwinSwitchImpl.this.mMultiwinSwitchListener);
            }
        });
    }

    @Override // com.android.wm.shell.common.ExternalInterfaceBinder
    public void invalidate() {
        // After this, mController is null, so later remote register or unregister calls pass null
        // to executeRemoteCallWithTaskPermission.
        this.mController = null;
        this.mListener.unregister();
    }

    @Override // com.android.wm.shell.miuimultiwinswitch.IMultiwinSwitch
    public void registerMultiwinSwitchListener(final IMultiwinSwitchListener listener) {
        // The Consumer ignores the controller it receives and registers through mListener. The
        // remote listener is captured from the method argument.
        ExecutorUtils.executeRemoteCallWithTaskPermission(this.mController, "registerMultiwinSwitchListener", new Consumer() {
            @Override // java.util.function.Consumer
            public final void accept(Object obj) {
                IMultiwinSwitchImpl.this.mListener.register(listener);
            }
        }, false);
    }

    @Override // com.android.wm.shell.miuimultiwinswitch.IMultiwinSwitch
    public void unregisterMultiwinSwitchListener(IMultiwinSwitchListener listener) {
        ExecutorUtils.executeRemoteCallWithTaskPermission(this.mController, "unregisterMultiwinSwitchListener", new Consumer() {
            @Override // java.util.function.Consumer
            public final void accept(Object obj) {
                // The listener argument is not used. unregister clears whichever remote listener
                // is held, since a single-instance listener keeps only one.
                IMultiwinSwitchImpl.this.mListener.unregister();
            }
        }, false);
    }
}
