// Stand-in for the window manager's side of WindowOrganizer: it records what the shell sends.
package miui.window;

import android.os.Binder;
import android.os.IBinder;
import android.window.ITransitionPlayer;
import android.window.WindowContainerTransaction;
import android.window.WindowContainerTransactionCallback;
import android.window.WindowOrganizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records the transitions the shell starts, finishes and reports, and
 * the transition player it registers; the window manager's side (a test) reads them and calls the
 * player.
 */
public class HostWindowOrganizer extends WindowOrganizer {
    /** Transitions the shell started: {type, wct, isRecents, token}. */
    public final List<Object[]> mStarted = Collections.synchronizedList(new ArrayList<>());
    /** Transitions the window manager asked for and the shell started: {token, wct}. */
    public final List<Object[]> mRequestsStarted = Collections.synchronizedList(new ArrayList<>());
    /** Transitions the shell finished: {token, wct, callback}. */
    public final List<Object[]> mFinished = Collections.synchronizedList(new ArrayList<>());
    /** Played or aborted transitions the shell reported: {token, debugId, aborted}. */
    public final List<Object[]> mAbortNotified = Collections.synchronizedList(new ArrayList<>());
    /** Tokens the shell could not take. */
    public final List<IBinder> mReadyFailed = Collections.synchronizedList(new ArrayList<>());
    private ITransitionPlayer mPlayer;

    @Override
    public void registerTransitionPlayer(ITransitionPlayer player) {
        mPlayer = player;
    }

    /** The player the shell registered, which the window manager calls. */
    public ITransitionPlayer getTransitionPlayer() {
        return mPlayer;
    }

    public IBinder startMiuiNewTransition(int type, WindowContainerTransaction wct, boolean isRecents) {
        IBinder token = new Binder("transition-" + type);
        mStarted.add(new Object[] {type, wct, isRecents, token});
        return token;
    }

    @Override
    public IBinder startNewTransition(int type, WindowContainerTransaction wct) {
        return startMiuiNewTransition(type, wct, false);
    }

    @Override
    public void startTransition(IBinder token, WindowContainerTransaction wct) {
        mRequestsStarted.add(new Object[] {token, wct});
    }

    @Override
    public void finishTransition(IBinder token, WindowContainerTransaction wct) {
        finishTransition(token, wct, null);
    }

    public void finishTransition(IBinder token, WindowContainerTransaction wct,
            WindowContainerTransactionCallback callback) {
        mFinished.add(new Object[] {token, wct, callback});
    }

    public void notifyTransitionAbort(IBinder token, int debugId, boolean aborted) {
        mAbortNotified.add(new Object[] {token, debugId, aborted});
    }

    public void transitionReadyFailed(IBinder token) {
        mReadyFailed.add(token);
    }
}
