// Stand-in for the maker's animation library: the configuration of one animation.
package miuix.animation.base;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;

import miuix.animation.listener.TransitionListener;
import miuix.animation.property.FloatProperty;
import miuix.animation.utils.EaseManager;

/** The ease, delay and listeners of an animation, with per-value special configs. */
public class AnimConfig {
    public EaseManager.EaseStyle ease;
    public long delay;
    public long flags;
    public final ArrayList<TransitionListener> listeners = new ArrayList<>();
    public final ArrayMap<String, AnimConfig> specialNameMap = new ArrayMap<>();

    public AnimConfig setEase(int style, float... factors) {
        ease = EaseManager.getStyle(style, factors);
        return this;
    }

    public AnimConfig setEase(EaseManager.EaseStyle style) {
        ease = style;
        return this;
    }

    public AnimConfig setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    public AnimConfig setFlags(long flags) {
        this.flags = flags;
        return this;
    }

    public AnimConfig addListeners(TransitionListener... listeners) {
        Collections.addAll(this.listeners, listeners);
        return this;
    }

    public AnimConfig removeListeners(TransitionListener... listeners) {
        for (TransitionListener l : listeners) {
            this.listeners.remove(l);
        }
        return this;
    }

    public AnimConfig setSpecial(String name, AnimSpecialConfig config) {
        specialNameMap.put(name, config);
        return this;
    }

    public AnimConfig setSpecial(String name, EaseManager.EaseStyle style, float... factors) {
        specialNameMap.put(name, new AnimSpecialConfig().setEase(style));
        return this;
    }

    /** The config that applies to the named value. */
    /** A special ease, given as a style number and its factors, for one value. */
    public AnimConfig setSpecial(String name, long style, float... factors) {
        return setSpecial(name, EaseManager.getStyle((int) style, factors));
    }

    /** A special ease for one property of a view or object. */
    public AnimConfig setSpecial(FloatProperty property, EaseManager.EaseStyle style, float... factors) {
        return setSpecial(property.mPropertyName, style, factors);
    }

    public AnimConfig setSpecial(FloatProperty property, long style, float... factors) {
        return setSpecial(property.mPropertyName, style, factors);
    }

    public AnimConfig getSpecial(String name) {
        return specialNameMap.get(name);
    }
}
