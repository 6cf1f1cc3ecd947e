/*
 * Parses an animation command element once and replays it on each perform against the target
 * screen element. The command attribute picks play, pause, resume or play with parameters, and the
 * tags attribute can narrow which animations a play starts. Parameter expressions are built once
 * in the constructor and evaluated only at perform time, so they see the variable values current
 * at that moment.
 */
package com.miui.maml;

import android.text.TextUtils;
import android.util.Log;

import com.miui.maml.data.Expression;
import com.miui.maml.elements.ScreenElement;

import org.w3c.dom.Element;

class ActionCommand$AnimationCommand extends ActionCommand$TargetCommand {
    public static final String TAG_NAME = "AnimationCommand";
    private boolean mAllAni;
    private String[] mAniTags;
    /**
     * Fixed at construction; any unrecognised command text becomes INVALID, which perform ignores.
     */
    private ActionCommand$AnimationCommand$CommandType mCommand;
    private Expression[] mPlayParams;

    public ActionCommand$AnimationCommand(ScreenElement root, Element ele) {
        super(root, ele);
        String command = ele.getAttribute("command");
        if (command.equalsIgnoreCase("play")) {
            this.mCommand = ActionCommand$AnimationCommand$CommandType.PLAY;
        } else if (command.equalsIgnoreCase("pause")) {
            this.mCommand = ActionCommand$AnimationCommand$CommandType.PAUSE;
        } else if (command.equalsIgnoreCase("resume")) {
            this.mCommand = ActionCommand$AnimationCommand$CommandType.RESUME;
        } else if (command.toLowerCase().startsWith("play(") && command.endsWith(")")) {
            this.mCommand = ActionCommand$AnimationCommand$CommandType.PLAY_WITH_PARAMS;
            this.mPlayParams = Expression.buildMultiple(getVariables(), command.substring(5, command.length() - 1));
            Expression[] params = this.mPlayParams;
            // Two arguments (start, duration) or four (start, duration, reverse, loop) are
            // expected; any other count is only logged, and perform reads whatever arguments
            // exist.
            if (params != null && params.length != 2 && params.length != 4) {
                Log.e("ActionCommand", "bad expression format");
            }
        } else {
            this.mCommand = ActionCommand$AnimationCommand$CommandType.INVALID;
        }
        String tags = ele.getAttribute("tags");
        // "." selects all animations of the target
        if (".".equals(tags)) {
            this.mAllAni = true;
        } else if (!TextUtils.isEmpty(tags)) {
            // Tags are split on commas without trimming, so "a, b" keeps the leading space on the
            // second tag; a missing attribute yields an empty string, leaving play to use the
            // element's existing selection.
            this.mAniTags = tags.split(",");
        }
    }

    public void doPerform() {
        ScreenElement ele = (ScreenElement) getTarget();
        if (ele != null) {
            ActionCommand$AnimationCommand$CommandType commandType = this.mCommand;
            if (commandType == ActionCommand$AnimationCommand$CommandType.PLAY
                    || commandType == ActionCommand$AnimationCommand$CommandType.PLAY_WITH_PARAMS) {
                // The selection is applied before the switch so both play forms start the chosen
                // set; null is how the "." case is passed on.
                if (this.mAllAni) {
                    ele.setAnim(null);
                } else if (this.mAniTags != null) {
                    ele.setAnim(this.mAniTags);
                }
            }
            switch (this.mCommand) {
                case PLAY:
                    ele.playAnim();
                    return;
                case PAUSE:
                    ele.pauseAnim();
                    return;
                case RESUME:
                    ele.resumeAnim();
                    return;
                case PLAY_WITH_PARAMS:
                    // Absent arguments fall back to start 0, duration -1, no reverse and no loop;
                    // numeric results are cast to long, so a start of 250.9 becomes 250.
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
                        // A flag argument counts as true only when it evaluates above zero, so 0
                        // or -1 both mean false.
                        reverse = reverseExp != null && reverseExp.evaluate() > 0.0d;
                    }
                    boolean loop = false;
                    if (params.length > 3) {
                        Expression loopExp = params[3];
                        loop = loopExp != null && loopExp.evaluate() > 0.0d;
                    }
                    ele.playAnim(start, duration, reverse, loop);
                    return;
                default:
                    return;
            }
        }
    }
}
