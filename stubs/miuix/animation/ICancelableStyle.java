// Stand-in for the maker's animation library: an animation that can be cancelled.
package miuix.animation;

/** Stops running values where they are. */
public interface ICancelableStyle {
    /** Cancels every running value. */
    void cancel();

    /** Cancels the named values (names or FloatProperty). */
    void cancel(Object... properties);

    /** Ends the named values (or all when none is named) at their targets. */
    void end(Object... properties);
}
