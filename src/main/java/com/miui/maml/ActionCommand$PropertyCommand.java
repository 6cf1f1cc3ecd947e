package com.miui.maml;

import android.util.Log;

import com.miui.maml.elements.ScreenElement;
import com.miui.maml.util.Variable;

/**
 * A command on a property of an element, target="element.property". The element is looked up
 * at init; without it the command does nothing.
 */
abstract class ActionCommand$PropertyCommand extends ActionCommand {
    private final Variable mPropertyTarget;
    protected ScreenElement mTargetElement;

    public ActionCommand$PropertyCommand(ScreenElement screenElement, Variable target, String value) {
        super(screenElement);
        mPropertyTarget = target;
    }

    @Override
    public void init() {
        mTargetElement = getRoot().findElement(mPropertyTarget.getObjName());
        if (mTargetElement == null) {
            Log.w("ActionCommand", "no element " + mPropertyTarget.getObjName());
        }
    }

    @Override
    public void perform() {
        if (mTargetElement != null) {
            doPerform();
        }
    }
}
