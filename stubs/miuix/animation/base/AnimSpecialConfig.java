// Stand-in for the maker's animation library: the config of one animated value.
package miuix.animation.base;

/** An AnimConfig that applies to one value of an animation. */
public class AnimSpecialConfig extends AnimConfig {
}
