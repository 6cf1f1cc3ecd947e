package com.android.wm.shell.transition;

import com.android.wm.shell.pip.phone.PipTouchHandler;
import com.android.wm.shell.recents.RecentsTransitionHandler;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.sosc.SoScStageCoordinator;
import com.android.wm.shell.sosc.SoScUtils;
import com.android.wm.shell.unfold.UnfoldTransitionHandler;

import java.util.Optional;

/**
 * Init callback that resolves the PiP, split, recents and unfold handlers. It puts this handler in
 * place of the default mixed handler with both the player and recents.
 */
public final /* synthetic */ class SoScMixedHandlerInitCallback implements Runnable {
    public final /* synthetic */ SoScMixedHandler f$0;
    public final /* synthetic */ Optional f$1;
    public final /* synthetic */ Optional f$2;
    public final /* synthetic */ DefaultMixedHandler f$3;
    public final /* synthetic */ Optional f$4;
    public final /* synthetic */ Optional f$5;

    public /* synthetic */ SoScMixedHandlerInitCallback(SoScMixedHandler soScMixedHandler, Optional pipTouchHandlerOptional, Optional splitScreenOptional, DefaultMixedHandler defaultMixedHandler, Optional recentsHandlerOptional, Optional unfoldHandlerOptional) {
        this.f$0 = soScMixedHandler;
        this.f$1 = pipTouchHandlerOptional;
        this.f$2 = splitScreenOptional;
        this.f$3 = defaultMixedHandler;
        this.f$4 = recentsHandlerOptional;
        this.f$5 = unfoldHandlerOptional;
    }

    @Override
    public final void run() {
        SoScMixedHandler soScMixedHandler = this.f$0;
        Optional pipTouchHandlerOptional = this.f$1;
        Optional splitScreenOptional = this.f$2;
        DefaultMixedHandler defaultMixedHandler = this.f$3;
        Optional recentsHandlerOptional = this.f$4;
        Optional unfoldHandlerOptional = this.f$5;
        // The constructor registers this callback only after checking that both Optionals are
        // present, so get() does not throw here.
        soScMixedHandler.mPipHandler = ((PipTouchHandler) pipTouchHandlerOptional.get()).mPipTaskOrganizer.mPipTransitionController;
        soScMixedHandler.mSplitHandler = ((SoScSplitScreenController) splitScreenOptional.get()).getTransitionHandler();
        Transitions transitions = soScMixedHandler.mPlayer;
        // this handler takes the place of the default mixed handler
        transitions.addHandler(soScMixedHandler);
        // Removing the default handler leaves this one as the player's only mixed handler for
        // these transitions.
        transitions.mHandlers.remove(defaultMixedHandler);
        SoScStageCoordinator soScStageCoordinator = soScMixedHandler.mSplitHandler;
        if (soScStageCoordinator != null) {
            soScStageCoordinator.setMixedHandler(soScMixedHandler);
        }
        RecentsTransitionHandler recentsTransitionHandler = (RecentsTransitionHandler) recentsHandlerOptional.orElse(null);
        soScMixedHandler.mRecentsHandler = recentsTransitionHandler;
        if (recentsTransitionHandler != null) {
            // The same swap is made in the recents mixer list. Without a recents handler,
            // mRecentsHandler stays null, which handleRecentsRequest checks.
            recentsTransitionHandler.mMixers.add(soScMixedHandler);
            soScMixedHandler.mRecentsHandler.mMixers.remove(defaultMixedHandler);
        }
        // May stay null; handleRequest checks it before use.
        soScMixedHandler.mUnfoldHandler = (UnfoldTransitionHandler) unfoldHandlerOptional.orElse(null);
        SoScUtils.getInstance().setMixedHandler(soScMixedHandler);
    }
}
