// Stand-in for the maker's animation library: the animation of a target's values.
package miuix.animation;

/**
 * Sets values at once (setTo) or animates them to targets (to). Arguments are pairs of property
 * (a name or a FloatProperty) and number, an AnimState, and AnimConfigs anywhere among them.
 */
public interface IStateStyle extends ICancelableStyle {
    IStateStyle setTo(Object... args);

    IStateStyle to(Object... args);

    /** The tag of the newest animation of this style, or null before the first. */
    Object getTag();
}
