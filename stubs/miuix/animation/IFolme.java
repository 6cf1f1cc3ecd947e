// Stand-in for the maker's animation library: the animations of a target.
package miuix.animation;

/** The state and hover animations of one target. */
public interface IFolme {
    IStateStyle state();

    IHoverStyle hover();
}
