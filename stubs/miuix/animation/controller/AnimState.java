// Stand-in for the maker's animation library: a set of target values.
package miuix.animation.controller;

import java.util.LinkedHashMap;

/** Target values by property (a name or a FloatProperty). */
public class AnimState {
    public final LinkedHashMap<Object, Double> values = new LinkedHashMap<>();
    /** The state's name (its tag). */
    public final Object tag;

    public AnimState() {
        this(null);
    }

    public AnimState(Object tag) {
        this.tag = tag;
    }

    public AnimState add(Object property, double value) {
        values.put(property, value);
        return this;
    }

    public AnimState add(Object property, float value) {
        return add(property, (double) value);
    }

    public AnimState add(Object property, int value) {
        return add(property, (double) value);
    }
}
