package com.miui.maml;

import android.content.Context;
import android.util.Log;

import com.miui.maml.data.Expression;
import com.miui.maml.data.Variables;
import com.miui.maml.elements.ScreenElement;
import com.miui.maml.util.Variable;

import org.w3c.dom.Element;

/**
 * A command of a markup document, built from its XML element under a screen element and run by
 * perform(). init() and finish() follow the root's life.
 */
public abstract class ActionCommand {
    private static final String TAG = "ActionCommand";
    protected ScreenElement mScreenElement;

    public ActionCommand(ScreenElement screenElement) {
        mScreenElement = screenElement;
    }

    /**
     * Builds the command for an element: AnimationCommand, VideoCommand, EaseTypeCommand,
     * ExternCommand, FieldCommand, BinderCommand, or {@code <Command target="…" value="…"/>} where
     * the target is a radio switch (Wifi, Bluetooth, Data) or "element.property" (visibility,
     * animation). A condition attribute makes it run only while the expression is above zero; a
     * delay attribute (ms) runs it that much later. Null for an unknown command.
     */
    public static ActionCommand create(Element ele, ScreenElement screenElement) {
        ActionCommand command = createCommand(ele, screenElement);
        if (command == null) {
            return null;
        }
        Variables vars = screenElement.getVariables();
        Expression delay = Expression.build(vars, ele.getAttribute("delay"));
        if (delay != null) {
            command = new ActionCommand$DelayCommand(command, (long) delay.evaluate());
        }
        Expression condition = Expression.build(vars, ele.getAttribute("condition"));
        if (condition != null) {
            command = new ActionCommand$ConditionCommand(command, condition);
        }
        return command;
    }

    private static ActionCommand createCommand(Element ele, ScreenElement screenElement) {
        switch (ele.getNodeName()) {
            case "Command":
                return createPropertyCommand(screenElement, ele.getAttribute("target"), ele.getAttribute("value"));
            case ActionCommand$AnimationCommand.TAG_NAME:
                return new ActionCommand$AnimationCommand(screenElement, ele);
            case ActionCommand$VideoCommand.TAG_NAME:
                return new ActionCommand$VideoCommand(screenElement, ele);
            case ActionCommand$EaseTypeCommand.TAG_NAME:
                return new ActionCommand$EaseTypeCommand(screenElement, ele);
            case ActionCommand$ExternCommand.TAG_NAME:
                return new ActionCommand$ExternCommand(screenElement, ele);
            case ActionCommand$FieldCommand.TAG_NAME:
                return new ActionCommand$FieldCommand(screenElement, ele);
            case ActionCommand$VariableBinderCommand.TAG_NAME:
                return new ActionCommand$VariableBinderCommand(screenElement, ele);
            default:
                return null;
        }
    }

    private static ActionCommand createPropertyCommand(ScreenElement screenElement, String target, String value) {
        switch (target) {
            case "Wifi":
                return new ActionCommand$WifiSwitchCommand(screenElement, value);
            case "Bluetooth":
                return new ActionCommand$BluetoothSwitchCommand(screenElement, value);
            case "Data":
                return new ActionCommand$DataSwitchCommand(screenElement, value);
            default:
                break;
        }
        Variable variable = new Variable(target);
        switch (variable.getPropertyName()) {
            case ActionCommand$VisibilityProperty.PROPERTY_NAME:
                return new ActionCommand$VisibilityProperty(screenElement, variable, value);
            case ActionCommand$AnimationProperty.PROPERTY_NAME:
                return new ActionCommand$AnimationProperty(screenElement, variable, value);
            default:
                Log.w(TAG, "unknown command target " + target);
                return null;
        }
    }

    public ScreenElementRoot getRoot() {
        return mScreenElement.getRoot();
    }

    public Variables getVariables() {
        return getRoot().getVariables();
    }

    public Context getContext() {
        return getRoot().getContext().mContext;
    }

    public void perform() {
        doPerform();
    }

    protected abstract void doPerform();

    public void init() {
    }

    public void finish() {
    }
}
