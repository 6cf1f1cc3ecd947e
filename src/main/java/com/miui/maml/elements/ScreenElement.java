/*
 * Builds an element from its XML node, keeping the two child kinds the constructor passes to
 * parseChild: key-frame animations, and triggers that map an action name to its command list. The
 * root supplies the context and the shared Variables given to animations. init and finish pass
 * through to every trigger command, and performAction runs one trigger's commands. setAnim selects
 * which animations play, pause and resume reach, while tick advances all of them.
 */
package com.miui.maml.elements;

import android.os.SystemClock;
import android.util.Log;

import com.miui.maml.ActionCommand;
import com.miui.maml.ScreenContext;
import com.miui.maml.ScreenElementRoot;
import com.miui.maml.animation.BaseAnimation;
import com.miui.maml.data.Variables;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * An element of a markup root, built from its XML node: a name, a visibility
 * (visibility="false" starts hidden), key-frame animations ({@code <Animation>}) and triggers
 * ({@code <Trigger action="…">} holding commands) that performAction runs.
 */
public class ScreenElement {
    private final ArrayList<BaseAnimation> mAnimations = new ArrayList<>();
    /**
     * Starts as the same list as mAnimations, so without a setAnim call every animation is active.
     */
    private ArrayList<BaseAnimation> mActiveAnimations = mAnimations;
    protected final String mName;
    protected ScreenElementRoot mRoot;
    private final HashMap<String, ArrayList<ActionCommand>> mTriggers = new HashMap<>();
    private boolean mVisible;

    public ScreenElement(Element node, ScreenElementRoot root) {
        mRoot = root;
        // A null node gives an unnamed, visible element with no children.
        mName = node == null ? "" : node.getAttribute("name");
        mVisible = node == null || !"false".equalsIgnoreCase(node.getAttribute("visibility"));
        // mRoot and mName are set before children are parsed because each animation is built with
        // the name and the root's variables; a subclass override of parseChild runs before that
        // subclass's field initializers and constructor body.
        if (node != null) {
            for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
                if (child instanceof Element) {
                    parseChild((Element) child);
                }
            }
        }
    }

    /** Takes an {@code <Animation>} or a {@code <Trigger>}; false for any other child. */
    protected boolean parseChild(Element child) {
        if ("Animation".equals(child.getNodeName())) {
            mAnimations.add(new BaseAnimation(child, mName, getVariables()));
            return true;
        }
        if ("Trigger".equals(child.getNodeName())) {
            ArrayList<ActionCommand> commands = new ArrayList<>();
            for (Node n = child.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    ActionCommand command = ActionCommand.create((Element) n, this);
                    if (command != null) {
                        commands.add(command);
                    } else {
                        Log.w("ScreenElement", "unknown command " + n.getNodeName());
                    }
                }
            }
            // A missing action attribute reads as the empty string, and a later trigger with the
            // same action replaces the earlier one.
            mTriggers.put(child.getAttribute("action"), commands);
            return true;
        }
        return false;
    }

    public String getName() {
        return mName;
    }

    public ScreenElementRoot getRoot() {
        return mRoot;
    }

    public ScreenContext getContext() {
        return mRoot.getContext();
    }

    public Variables getVariables() {
        return mRoot.getVariables();
    }

    public void init() {
        // HashMap order is not defined, so commands of different triggers init in no fixed order;
        // within a trigger they keep document order.
        for (ArrayList<ActionCommand> commands : mTriggers.values()) {
            for (ActionCommand command : commands) {
                command.init();
            }
        }
    }

    public void finish() {
        for (ArrayList<ActionCommand> commands : mTriggers.values()) {
            for (ActionCommand command : commands) {
                command.finish();
            }
        }
    }

    /** Runs the commands of the trigger for this action (a tap, a key, a host event) in order. */
    public void performAction(String action) {
        ArrayList<ActionCommand> commands = mTriggers.get(action);
        if (commands != null) {
            for (ActionCommand command : commands) {
                command.perform();
            }
        }
    }

    public void show(boolean show) {
        mVisible = show;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public ArrayList<BaseAnimation> getAnimations() {
        return mAnimations;
    }

    /** Picks the animations that play, pause and resume act on: those tagged so, or all for null. */
    public void setAnim(String[] tags) {
        if (tags == null) {
            mActiveAnimations = mAnimations;
            return;
        }
        // A fresh list each call, filled from mAnimations in document order; an animation matches
        // when its tag equals one of the given tags.
        mActiveAnimations = new ArrayList<>();
        for (BaseAnimation animation : mAnimations) {
            if (Arrays.asList(tags).contains(animation.getTag())) {
                mActiveAnimations.add(animation);
            }
        }
    }

    public void playAnim() {
        // Plays from 0 with duration -1, forward and without looping.
        playAnim(0, -1, false, false);
    }

    public void playAnim(long start, long duration, boolean reverse, boolean loop) {
        // One timestamp for the whole loop keeps the selected animations in step.
        long now = SystemClock.elapsedRealtime();
        for (BaseAnimation animation : mActiveAnimations) {
            animation.play(start, duration, reverse, loop, now);
        }
    }

    public void pauseAnim() {
        long now = SystemClock.elapsedRealtime();
        for (BaseAnimation animation : mActiveAnimations) {
            animation.pause(now);
        }
    }

    public void resumeAnim() {
        long now = SystemClock.elapsedRealtime();
        for (BaseAnimation animation : mActiveAnimations) {
            animation.resume(now);
        }
    }

    public void tick(long now) {
        // Ticks every animation, not only those setAnim selected.
        for (BaseAnimation animation : mAnimations) {
            animation.tick(now);
        }
    }
}
