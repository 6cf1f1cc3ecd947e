// Stand-in for the maker's animation library: the listener of an animation.
package miuix.animation.listener;

import java.util.Collection;

import miuix.animation.IStateStyle;

/** Told when an animation begins, moves its values, completes or is cancelled. */
public class TransitionListener {
    public void onBegin(Object toTag) {}

    public void onStart(Object toTag) {}

    public void onUpdate(Object toTag, Collection<UpdateInfo> updateList) {}

    public void onComplete(Object toTag) {}

    public void onCancel(Object toTag) {}

    /** The animation of the style reached its targets; info is one of its values. */
    public void onEnd(IStateStyle style, Object toTag, UpdateInfo info) {}

    /** The animation of the style was cancelled; info is one of its values. */
    public void onCancel(IStateStyle style, Object toTag, UpdateInfo info) {}
}
