/*
 * Wraps another command and runs it only when the condition evaluates above zero at perform time;
 * init is passed through so the wrapped command is prepared even if it never runs.
 */
package com.miui.maml;

import com.miui.maml.data.Expression;

class ActionCommand$ConditionCommand extends ActionCommand {
    private ActionCommand mCommand;
    private Expression mCondition;

    public ActionCommand$ConditionCommand(ActionCommand command, Expression condition) {
        super(command.getRoot());
        this.mCommand = command;
        this.mCondition = condition;
    }

    public void doPerform() {
        if (this.mCondition.evaluate() > 0.0d) {
            this.mCommand.perform();
        }
    }

    public void init() {
        this.mCommand.init();
    }
}
