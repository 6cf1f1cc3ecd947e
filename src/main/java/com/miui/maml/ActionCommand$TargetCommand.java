package com.miui.maml;

import com.miui.maml.animation.BaseAnimation;
import com.miui.maml.animation.BaseAnimation$AnimationItem;
import com.miui.maml.elements.ScreenElement;

import org.w3c.dom.Element;

import java.util.ArrayList;

/**
 * A command that acts on the target its element names: target="name", and targetType="var",
 * "binder" or "constructor" for other than an element.
 */
abstract class ActionCommand$TargetCommand extends ActionCommand {
    protected Class<?> mTargetClass;
    protected final String mTargetName;
    protected ActionCommand$TargetCommand$TargetType mTargetType;

    public ActionCommand$TargetCommand(ScreenElement screenElement, Element ele) {
        super(screenElement);
        mTargetName = ele.getAttribute("target");
        switch (ele.getAttribute("targetType")) {
            case "var":
                mTargetType = ActionCommand$TargetCommand$TargetType.VARIABLE;
                break;
            case "binder":
                mTargetType = ActionCommand$TargetCommand$TargetType.VARIABLE_BINDER;
                break;
            case "constructor":
                mTargetType = ActionCommand$TargetCommand$TargetType.CONSTRUCTOR;
                break;
            default:
                mTargetType = ActionCommand$TargetCommand$TargetType.SCREEN_ELEMENT;
                break;
        }
    }

    /**
     * Looked up at each call: the element, the variable's value, the list of the element's
     * animation key frames, or the binder; null when it is not there (and for a constructor,
     * which has no object yet).
     */
    protected Object getTarget() {
        switch (mTargetType) {
            case SCREEN_ELEMENT:
                return getRoot().findElement(mTargetName);
            case VARIABLE:
                return getVariables().get(mTargetName);
            case ANIMATION_ITEM:
                ScreenElement element = getRoot().findElement(mTargetName);
                if (element == null) {
                    return null;
                }
                ArrayList<BaseAnimation$AnimationItem> items = new ArrayList<>();
                for (BaseAnimation animation : element.getAnimations()) {
                    items.addAll(animation.getItems());
                }
                return items;
            case VARIABLE_BINDER:
                return getRoot().findBinder(mTargetName);
            default:
                return null;
        }
    }
}
