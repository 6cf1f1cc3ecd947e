/*
 * Defers the wrapped command by posting one reused runnable on the root after mDelay; finish
 * removes that same runnable, cancelling a perform still pending.
 */
package com.miui.maml;

class ActionCommand$DelayCommand extends ActionCommand {
    private Runnable mCmd;
    ActionCommand mCommand;
    private long mDelay;

    public ActionCommand$DelayCommand(ActionCommand command, long delay) {
        super(command.getRoot());
        this.mCommand = command;
        this.mDelay = delay;
        this.mCmd = new Runnable() {
            @Override
            public void run() {
                mCommand.perform();
            }
        };
    }

    public void doPerform() {
        getRoot().postDelayed(this.mCmd, this.mDelay);
    }

    public void finish() {
        getRoot().removeCallbacks(this.mCmd);
    }

    public void init() {
        this.mCommand.init();
    }
}
