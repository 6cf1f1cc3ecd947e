/*
 * Changes the easing of animation items: the target is resolved as a list of animation items, and
 * each perform gives every item a new interpolator built from the evaluated easeTypeExp and the
 * raw easeParamsExp and easeFunExp strings.
 */
package com.miui.maml;

import com.miui.maml.animation.BaseAnimation$AnimationItem;
import com.miui.maml.data.Expression;
import com.miui.maml.elements.ScreenElement;

import java.util.ArrayList;
import java.util.Iterator;

import org.w3c.dom.Element;

class ActionCommand$EaseTypeCommand extends ActionCommand$TargetCommand {
    public static final String TAG_NAME = "EaseTypeCommand";
    private String mEaseFun;
    private String mEaseParams;
    private Expression mEaseTypeExp;

    public ActionCommand$EaseTypeCommand(ScreenElement root, Element ele) {
        super(root, ele);
        // Set after the parent constructor so the target lookup yields animation items rather than
        // a screen element.
        this.mTargetType = ActionCommand$TargetCommand$TargetType.ANIMATION_ITEM;
        this.mEaseTypeExp = Expression.build(getVariables(), ele.getAttribute("easeTypeExp"));
        this.mEaseFun = ele.getAttribute("easeFunExp");
        this.mEaseParams = ele.getAttribute("easeParamsExp");
    }

    public void doPerform() {
        ArrayList<BaseAnimation$AnimationItem> aniItems = (ArrayList) getTarget();
        if (aniItems != null) {
            Iterator it = aniItems.iterator();
            // The type expression is evaluated again for each item, not once per perform.
            while (it.hasNext()) {
                ((BaseAnimation$AnimationItem) it.next()).changeInterpolator(this.mEaseTypeExp.evaluateStr(), this.mEaseParams, this.mEaseFun);
            }
        }
    }
}
