// Stand-in for the maker's animation library: the hover effect of a view.
package miuix.animation;

import android.view.View;

import miuix.animation.base.AnimConfig;

/** Lifts the view while a pointer hovers over it. */
public interface IHoverStyle {
    /** The kinds of hover effect. */
    enum HoverEffect {
        NORMAL,
        FLOATED,
        FLOATED_WRAPPED
    }

    IHoverStyle setEffect(HoverEffect effect);

    void handleHoverOf(View view, AnimConfig... config);
}
