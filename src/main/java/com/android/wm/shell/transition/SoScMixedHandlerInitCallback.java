/*
 * Deferred setup that ShellInit runs for SoScMixedHandler. It fills in the handler's PiP and split
 * sub-handlers, registers it with the transition player in place of the default mixed handler,
 * makes the same swap among the recents handler's mixers, and stores the unfold handler. The
 * constructor registers it only when split and the PiP touch handler are present, so the get calls
 * on those two Optionals have values.
 */
package com.android.wm.shell.transition;

import com.android.wm.shell.pip.phone.PipTouchHandler;
import com.android.wm.shell.recents.RecentsTransitionHandler;
import com.android.wm.shell.sosc.SoScSplitScreenController;
import com.android.wm.shell.sosc.SoScStageCoordinator;
import com.android.wm.shell.sosc.SoScUtils;
import com.android.wm.shell.unfold.UnfoldTransitionHandler;

import java.util.Optional;

public final class SoScMixedHandlerInitCallback implements Runnable {
    public final SoScMixedHandler soScMixedHandler;
    public final Optional pipTouchHandlerOptional;
    public final Optional splitScreenOptional;
    public final DefaultMixedHandler defaultMixedHandler;
    public final Optional recentsHandlerOptional;
    public final Optional unfoldHandlerOptional;

    public SoScMixedHandlerInitCallback(SoScMixedHandler soScMixedHandler, Optional pipTouchHandlerOptional, Optional splitScreenOptional, DefaultMixedHandler defaultMixedHandler, Optional recentsHandlerOptional, Optional unfoldHandlerOptional) {
        this.soScMixedHandler = soScMixedHandler;
        this.pipTouchHandlerOptional = pipTouchHandlerOptional;
        this.splitScreenOptional = splitScreenOptional;
        this.defaultMixedHandler = defaultMixedHandler;
        this.recentsHandlerOptional = recentsHandlerOptional;
        this.unfoldHandlerOptional = unfoldHandlerOptional;
    }

    @Override
    public final void run() {
        // The PiP controller is reached through the PiP touch handler's task organizer.
        soScMixedHandler.mPipHandler = ((PipTouchHandler) pipTouchHandlerOptional.get()).mPipTaskOrganizer.mPipTransitionController;
        soScMixedHandler.mSplitHandler = ((SoScSplitScreenController) splitScreenOptional.get()).getTransitionHandler();
        Transitions transitions = soScMixedHandler.mPlayer;
        // this handler takes the place of the default mixed handler
        transitions.addHandler(soScMixedHandler);
        // The default mixed handler is taken out of the player's handler list, so this handler
        // takes its place there.
        transitions.mHandlers.remove(defaultMixedHandler);
        SoScStageCoordinator soScStageCoordinator = soScMixedHandler.mSplitHandler;
        if (soScStageCoordinator != null) {
            soScStageCoordinator.setMixedHandler(soScMixedHandler);
        }
        RecentsTransitionHandler recentsTransitionHandler = (RecentsTransitionHandler) recentsHandlerOptional.orElse(null);
        soScMixedHandler.mRecentsHandler = recentsTransitionHandler;
        if (recentsTransitionHandler != null) {
            // Makes the same swap among the recents mixers, so handleRecentsRequest here is asked
            // instead of the default mixer's. When recents is absent this is skipped and
            // mRecentsHandler stays null, so handleRecentsRequest returns null.
            recentsTransitionHandler.mMixers.add(soScMixedHandler);
            soScMixedHandler.mRecentsHandler.mMixers.remove(defaultMixedHandler);
        }
        soScMixedHandler.mUnfoldHandler = (UnfoldTransitionHandler) unfoldHandlerOptional.orElse(null);
        // Registered with the SoScUtils instance last, after every sub-handler field has been set.
        SoScUtils.getInstance().setMixedHandler(soScMixedHandler);
    }
}
