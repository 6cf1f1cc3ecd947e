/*
 * Property-style form of the animation command: the command string arrives directly rather than
 * from an XML attribute, and the work is done on mTargetElement from the parent class. Parsing and
 * argument defaults match the element-based command, but there is no tag selection, so play acts
 * on whatever animation selection the element already has.
 */
package com.miui.maml;

import android.util.Log;

import com.miui.maml.data.Expression;
import com.miui.maml.elements.ScreenElement;
import com.miui.maml.util.Variable;

@Deprecated
class ActionCommand$AnimationProperty extends ActionCommand$PropertyCommand {
    public static final String PROPERTY_NAME = "animation";
    private Expression[] mPlayParams;
    private ActionCommand$AnimationProperty$Type mType;

    public ActionCommand$AnimationProperty(ScreenElement root, Variable var, String command) {
        super(root, var, command);
        if (command.equalsIgnoreCase("play")) {
            this.mType = ActionCommand$AnimationProperty$Type.PLAY;
        } else if (command.equalsIgnoreCase("pause")) {
            this.mType = ActionCommand$AnimationProperty$Type.PAUSE;
        } else if (command.equalsIgnoreCase("resume")) {
            this.mType = ActionCommand$AnimationProperty$Type.RESUME;
        } else if (command.toLowerCase().startsWith("play(") && command.endsWith(")")) {
            this.mType = ActionCommand$AnimationProperty$Type.PLAY_WITH_PARAMS;
            this.mPlayParams = Expression.buildMultiple(getVariables(), command.substring(5, command.length() - 1));
            Expression[] params = this.mPlayParams;
            // Counts other than two or four are only logged; the constructor still stores the
            // expressions.
            if (params != null && params.length != 2 && params.length != 4) {
                Log.e("ActionCommand", "bad expression format");
            }
        } else {
            this.mType = ActionCommand$AnimationProperty$Type.INVALID;
        }
    }

    public void doPerform() {
        ActionCommand$AnimationProperty$Type type = this.mType;
        if (type == ActionCommand$AnimationProperty$Type.PLAY) {
            this.mTargetElement.playAnim();
        } else if (type == ActionCommand$AnimationProperty$Type.PAUSE) {
            this.mTargetElement.pauseAnim();
        } else if (type == ActionCommand$AnimationProperty$Type.RESUME) {
            this.mTargetElement.resumeAnim();
        } else if (type == ActionCommand$AnimationProperty$Type.PLAY_WITH_PARAMS) {
            // Defaults and conversion follow the element-based command: start 0, duration -1,
            // flags false unless the expression evaluates above zero, and numbers are cast to
            // long.
            long start = 0;
            Expression[] params = this.mPlayParams;
            if (params.length > 0) {
                Expression startExp = params[0];
                start = (long) (startExp == null ? 0.0d : startExp.evaluate());
            }
            long duration = -1;
            if (params.length > 1) {
                Expression durationExp = params[1];
                duration = (long) (durationExp == null ? -1.0d : durationExp.evaluate());
            }
            boolean reverse = false;
            if (params.length > 2) {
                Expression reverseExp = params[2];
                reverse = reverseExp != null && reverseExp.evaluate() > 0.0d;
            }
            boolean loop = false;
            if (params.length > 3) {
                Expression loopExp = params[3];
                loop = loopExp != null && loopExp.evaluate() > 0.0d;
            }
            this.mTargetElement.playAnim(start, duration, reverse, loop);
        }
    }
}
