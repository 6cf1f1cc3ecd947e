/*
 * Nothing is published until play sets the window: a start position, a duration, a direction and
 * looping. Each tick measures elapsed time from the play time, wraps it when looping or clamps it
 * otherwise, turns it into a position counted from the start, and interpolates between the key
 * frames around that position. pause freezes the elapsed time at the pause moment, and resume
 * shifts the play time forward by the paused span. Key frames are read in document order and are
 * expected to ascend in time.
 */
package com.miui.maml.animation;

import android.text.TextUtils;

import com.miui.maml.data.Variables;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.util.ArrayList;

/**
 * A key-frame animation of one value of an element: {@code <Animation tag="t"><Item time="0"
 * value="0"/>…</Animation>}. While it plays, each tick publishes the value at the current play
 * position as the variable "element.tag".
 */
public class BaseAnimation {
    private final ArrayList<BaseAnimation$AnimationItem> mItems = new ArrayList<>();
    private final String mTag;
    private final String mVarName;
    private final Variables mVars;
    private long mDuration;
    private boolean mLoop;
    private boolean mPaused;
    private long mPauseTime;
    private boolean mPlaying;
    private long mPlayTime;
    private boolean mReverse;
    private long mStart;

    public BaseAnimation(Element node, String elementName, Variables vars) {
        mTag = node.getAttribute("tag");
        mVars = vars;
        // An element named clock with no tag publishes as clock.animation.
        mVarName = elementName + "." + (TextUtils.isEmpty(mTag) ? "animation" : mTag);
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && "Item".equals(child.getNodeName())) {
                Element item = (Element) child;
                // A missing or malformed time or value makes the parse throw, so the constructor
                // fails.
                mItems.add(new BaseAnimation$AnimationItem(Long.parseLong(item.getAttribute("time")),
                        Double.parseDouble(item.getAttribute("value"))));
            }
        }
    }

    public String getTag() {
        return mTag;
    }

    public ArrayList<BaseAnimation$AnimationItem> getItems() {
        return mItems;
    }

    private long getTotalTime() {
        return mItems.isEmpty() ? 0 : mItems.get(mItems.size() - 1).mTime;
    }

    /**
     * Plays from position start for duration ms (a negative duration runs to the last key frame),
     * backwards when reverse, over and over when loop.
     */
    public void play(long start, long duration, boolean reverse, boolean loop, long now) {
        mStart = start;
        // With key frames up to 1000 and a start of 200, a duration of -1 gives 800; a start past
        // the last key frame gives 0.
        mDuration = duration < 0 ? Math.max(0, getTotalTime() - start) : duration;
        mReverse = reverse;
        mLoop = loop;
        mPlayTime = now;
        mPlaying = true;
        mPaused = false;
    }

    public void pause(long now) {
        if (mPlaying && !mPaused) {
            mPaused = true;
            mPauseTime = now;
        }
    }

    public void resume(long now) {
        if (mPlaying && mPaused) {
            mPaused = false;
            // Paused at 500 and resumed at 800, the play time moves forward by 300, so elapsed
            // time continues from where it stopped.
            mPlayTime += now - mPauseTime;
        }
    }

    public void tick(long now) {
        if (!mPlaying || mItems.isEmpty()) {
            return;
        }
        long elapsed = (mPaused ? mPauseTime : now) - mPlayTime;
        // Looping with a duration of 800, an elapsed time of 1900 wraps to 300. A duration of 0
        // takes the clamp branch instead, which avoids a modulo by zero.
        if (mLoop && mDuration > 0) {
            elapsed %= mDuration;
        } else {
            elapsed = Math.min(elapsed, mDuration);
        }
        // Reversed with start 200, duration 800 and elapsed 300, the position is 700.
        long position = mReverse ? mStart + mDuration - elapsed : mStart + elapsed;
        mVars.put(mVarName, valueAt(position));
    }

    private double valueAt(long position) {
        BaseAnimation$AnimationItem prev = mItems.get(0);
        if (position <= prev.mTime) {
            return prev.mValue;
        }
        for (int i = 1; i < mItems.size(); i++) {
            BaseAnimation$AnimationItem item = mItems.get(i);
            if (position <= item.mTime) {
                // The previous key frame at 0 with value 0 and this one at 1000 with value 10, at
                // position 250, give a progress of 0.25 and, eased linearly, a value of 2.5. The
                // earlier checks guarantee this frame's time is above the previous one's here, so
                // the divisor is never zero.
                float progress = (float) (position - prev.mTime) / (item.mTime - prev.mTime);
                return prev.mValue + (item.mValue - prev.mValue) * item.ease(progress);
            }
            prev = item;
        }
        return prev.mValue;
    }
}
