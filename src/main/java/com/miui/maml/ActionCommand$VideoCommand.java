/*
 * Builds a video control action from an XML element and applies it to a target video element. The
 * constructor compiles the path, volume, scale mode, loop and time attributes into expressions and
 * maps the command string to a type. doPerform gets the target through the parent TargetCommand
 * and dispatches on that type. Each action evaluates only the expressions it needs, at perform
 * time.
 */
package com.miui.maml;

import com.miui.maml.data.Expression;
import com.miui.maml.data.Variables;
import com.miui.maml.elements.ScreenElement;
import com.miui.maml.elements.video.VideoElement;

import org.w3c.dom.Element;

class ActionCommand$VideoCommand extends ActionCommand$TargetCommand {
        private ActionCommand$VideoCommand$CommandType mCommand;
        private Expression mLooping;
        private Expression mPath;
        private Expression mScaleMode;
        private Expression mTime;
        private Expression mVolume;
        public static final String TAG_NAME = "VideoCommand";

        public ActionCommand$VideoCommand(ScreenElement screenElement, Element element) {
            super(screenElement, element);
            Variables variables = getVariables();
            String command = element.getAttribute("command");
            this.mPath = Expression.build(variables, element.getAttribute("path"));
            this.mVolume = Expression.build(variables, element.getAttribute("volume"));
            this.mScaleMode = Expression.build(variables, element.getAttribute("scaleMode"));
            this.mLooping = Expression.build(variables, element.getAttribute("loop"));
            this.mTime = Expression.build(variables, element.getAttribute("time"));
            // Matching is case-sensitive, so "Play" or an empty attribute falls to INVALID, which
            // doPerform ignores.
            switch (command) {
                case "play":
                    this.mCommand = ActionCommand$VideoCommand$CommandType.PLAY;
                    break;
                case "pause":
                    this.mCommand = ActionCommand$VideoCommand$CommandType.PAUSE;
                    break;
                case "seekTo":
                    this.mCommand = ActionCommand$VideoCommand$CommandType.SEEK_TO;
                    break;
                case "setVolume":
                    this.mCommand = ActionCommand$VideoCommand$CommandType.SET_VOLUME;
                    break;
                case "config":
                    this.mCommand = ActionCommand$VideoCommand$CommandType.CONFIG;
                    break;
                default:
                    this.mCommand = ActionCommand$VideoCommand$CommandType.INVALID;
                    break;
            }
        }

        @Override
        public void doPerform() {
            Object target = getTarget();
            // A missing target, or one that is not a VideoElement, is skipped silently.
            if (target != null && (target instanceof VideoElement)) {
                VideoElement videoElement = (VideoElement) target;
                switch (this.mCommand) {
                    case PLAY:
                        videoElement.play();
                        break;
                    case PAUSE:
                        videoElement.pause();
                        break;
                    case SEEK_TO:
                        // Without a time expression, SEEK_TO does nothing.
                        if (this.mTime != null) {
                            // The double result is truncated toward zero, so 1500.9 seeks to 1500.
                            videoElement.seekTo((int) this.mTime.evaluate());
                            break;
                        }
                        break;
                    case SET_VOLUME:
                        if (this.mVolume != null) {
                            // Volume is narrowed from double to float with no clamping here.
                            videoElement.setVolume((float) this.mVolume.evaluate());
                            break;
                        }
                        break;
                    case CONFIG:
                        // Looping is on only when the loop expression exists and evaluates
                        // strictly above zero, so 0 or a negative value turns it off.
                        boolean z = this.mLooping != null && this.mLooping.evaluate() > 0.0d;
                        // Without a scaleMode expression the mode defaults to 1, and without a
                        // path an empty string is passed.
                        videoElement.config(z, this.mScaleMode != null ? (int) this.mScaleMode.evaluate() : 1, this.mPath != null ? this.mPath.evaluateStr() : "");
                        return;
                    default:
                        return;
                }
            }
        }
    }
