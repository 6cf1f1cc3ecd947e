// Stand-in for the maker's animation library: the entry to the value animations.
package miuix.animation;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import miuix.animation.base.AnimConfig;
import miuix.animation.controller.AnimState;
import miuix.animation.listener.TransitionListener;
import miuix.animation.listener.UpdateInfo;
import miuix.animation.property.FloatProperty;
import miuix.animation.property.ValueTargetObject;
import miuix.animation.utils.EaseManager;

/**
 * Animates named values of targets. Each running value moves to its target on a frame clock
 * (16 ms on the calling thread's looper, or the main looper), by a spring or a timed curve,
 * and the config's listeners are told of the start, each frame, the end and a cancel.
 */
public class Folme {
    private static final long FRAME_MS = 16;
    private static final EaseManager.EaseStyle DEFAULT_EASE = EaseManager.getStyle(-2, 0.95f, 0.35f);
    private static final WeakHashMap<Object, StateStyle> sStyles = new WeakHashMap<>();

    /** The animation of the targets' named values (the first target takes the values). */
    public static IStateStyle useValue(Object... targets) {
        Object target = targets.length > 0 ? targets[0] : new Object();
        synchronized (sStyles) {
            StateStyle style = sStyles.get(target);
            if (style == null) {
                style = new StateStyle(target);
                sStyles.put(target, style);
            }
            return style;
        }
    }

    /** The animations of the views (or other targets). */
    public static IFolme useAt(Object... targets) {
        StateStyle style = (StateStyle) useValue(targets);
        return new IFolme() {
            @Override
            public IStateStyle state() {
                return style;
            }

            @Override
            public IHoverStyle hover() {
                return new HoverStyle(style);
            }
        };
    }

    /** The drag distance felt after friction, for a move of value against a range. */
    public static float afterFrictionValue(float value, float range) {
        if (range == 0) {
            return 0;
        }
        float sign = Math.signum(value);
        float t = Math.min(Math.abs(value) / range, 1f);
        return sign * (t * t * t / 3f - t * t + t) * range;
    }

    /** The fraction of the way from start to end that value lies. */
    public static float perFromValue(float value, float start, float end) {
        return end == start ? 1f : (value - start) / (end - start);
    }

    /** One running value. */
    private static final class Value {
        final UpdateInfo info;
        double from;
        double to;
        EaseManager.EaseStyle ease;
        long startTime;
        long delay;

        Value(UpdateInfo info) {
            this.info = info;
        }
    }

    /** One to() call: its values and its listeners. */
    private static final class Run {
        final Object tag;
        final ArrayList<TransitionListener> listeners;
        final LinkedHashMap<String, Value> values = new LinkedHashMap<>();
        boolean begun;

        Run(Object tag, ArrayList<TransitionListener> listeners) {
            this.tag = tag;
            this.listeners = listeners;
        }
    }

    static final class StateStyle implements IStateStyle {
        private final Object mTarget;
        private final ValueTargetObject mValueTarget;
        private final Handler mHandler;
        private final ArrayList<Run> mRuns = new ArrayList<>();
        private final Runnable mFrame = this::frame;
        private int mTagCount;

        StateStyle(Object target) {
            mTarget = target;
            mValueTarget = new ValueTargetObject(target);
            Looper looper = Looper.myLooper();
            mHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
        }

        private static String nameOf(Object property) {
            return property instanceof FloatProperty
                    ? ((FloatProperty<?>) property).mPropertyName : String.valueOf(property);
        }

        @SuppressWarnings("unchecked")
        private double get(Object property) {
            if (property instanceof FloatProperty) {
                return ((FloatProperty<Object>) property).getValue(mTarget);
            }
            return mValueTarget.getValue((String) property);
        }

        @SuppressWarnings("unchecked")
        private void set(Object property, double value) {
            if (property instanceof FloatProperty) {
                ((FloatProperty<Object>) property).setValue(mTarget, (float) value);
            } else {
                mValueTarget.setValue((String) property, value);
            }
        }

        /** Splits the arguments into (property, value) pairs and the configs. */
        private static LinkedHashMap<Object, Double> parse(Object[] args, ArrayList<AnimConfig> configs) {
            LinkedHashMap<Object, Double> values = new LinkedHashMap<>();
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (arg instanceof AnimConfig) {
                    configs.add((AnimConfig) arg);
                } else if (arg instanceof AnimConfig[]) {
                    for (AnimConfig c : (AnimConfig[]) arg) {
                        configs.add(c);
                    }
                } else if (arg instanceof AnimState) {
                    values.putAll(((AnimState) arg).values);
                } else if (arg instanceof Object[]) {
                    values.putAll(parse((Object[]) arg, configs));
                } else if ((arg instanceof String || arg instanceof FloatProperty)
                        && i + 1 < args.length && args[i + 1] instanceof Number) {
                    values.put(arg, ((Number) args[i + 1]).doubleValue());
                    i++;
                }
            }
            return values;
        }

        @Override
        public IStateStyle setTo(Object... args) {
            ArrayList<AnimConfig> configs = new ArrayList<>();
            for (Map.Entry<Object, Double> e : parse(args, configs).entrySet()) {
                String name = nameOf(e.getKey());
                for (Run run : mRuns) {
                    run.values.remove(name);
                }
                set(e.getKey(), e.getValue());
            }
            return this;
        }

        @Override
        public IStateStyle to(Object... args) {
            ArrayList<AnimConfig> configs = new ArrayList<>();
            LinkedHashMap<Object, Double> targets = parse(args, configs);
            ArrayList<TransitionListener> listeners = new ArrayList<>();
            EaseManager.EaseStyle ease = DEFAULT_EASE;
            long delay = 0;
            for (AnimConfig c : configs) {
                listeners.addAll(c.listeners);
                if (c.ease != null) {
                    ease = c.ease;
                }
                delay = Math.max(delay, c.delay);
            }
            Run run = new Run("to_" + (++mTagCount), listeners);
            long now = SystemClock.uptimeMillis();
            for (Map.Entry<Object, Double> e : targets.entrySet()) {
                String name = nameOf(e.getKey());
                // a value runs in one animation at a time: the newest takes it over
                for (Run other : mRuns) {
                    Value old = other.values.remove(name);
                    if (old != null) {
                        run.values.put(name, old);
                    }
                }
                Value v = run.values.get(name);
                if (v == null) {
                    v = new Value(new UpdateInfo(name, e.getKey()));
                    run.values.put(name, v);
                }
                v.from = get(e.getKey());
                v.info.value = v.from;
                v.info.isCompleted = false;
                v.to = e.getValue();
                v.ease = ease;
                v.delay = delay;
                for (AnimConfig c : configs) {
                    AnimConfig special = c.getSpecial(name);
                    if (special != null) {
                        if (special.ease != null) {
                            v.ease = special.ease;
                        }
                        v.delay = Math.max(v.delay, special.delay);
                        listeners.addAll(special.listeners);
                    }
                }
                v.startTime = now + v.delay;
            }
            dropEmptyRuns(true);
            mRuns.add(run);
            mHandler.removeCallbacks(mFrame);
            mHandler.post(mFrame);
            return this;
        }

        /** Removes the runs whose values were all taken over; they count as cancelled. */
        private void dropEmptyRuns(boolean notify) {
            for (Iterator<Run> it = mRuns.iterator(); it.hasNext(); ) {
                Run run = it.next();
                if (run.values.isEmpty()) {
                    it.remove();
                    if (notify && run.begun) {
                        for (TransitionListener l : run.listeners) {
                            l.onCancel(run.tag);
                        }
                        for (TransitionListener l : run.listeners) {
                            l.onCancel(this, run.tag, null);
                        }
                    }
                }
            }
        }

        private void frame() {
            long now = SystemClock.uptimeMillis();
            for (Run run : new ArrayList<>(mRuns)) {
                if (!mRuns.contains(run)) {
                    continue;
                }
                if (!run.begun) {
                    run.begun = true;
                    for (TransitionListener l : run.listeners) {
                        l.onBegin(run.tag);
                        l.onStart(run.tag);
                    }
                }
                boolean done = true;
                ArrayList<UpdateInfo> infos = new ArrayList<>();
                for (Value v : run.values.values()) {
                    step(v, now);
                    set(v.info.property, v.info.value);
                    infos.add(v.info);
                    done &= v.info.isCompleted;
                }
                Collection<UpdateInfo> update = infos;
                for (TransitionListener l : run.listeners) {
                    l.onUpdate(run.tag, update);
                }
                if (done && mRuns.remove(run)) {
                    // Every listener hears of the completion before any hears of the end.
                    for (TransitionListener l : run.listeners) {
                        l.onComplete(run.tag);
                    }
                    for (TransitionListener l : run.listeners) {
                        l.onEnd(this, run.tag, infos.isEmpty() ? null : infos.get(0));
                    }
                }
            }
            if (!mRuns.isEmpty()) {
                mHandler.postDelayed(mFrame, FRAME_MS);
            }
        }

        /** Moves the value one frame towards its target. */
        private static void step(Value v, long now) {
            if (now < v.startTime) {
                return;
            }
            EaseManager.EaseStyle ease = v.ease;
            if (ease.isSpring()) {
                double omega = 2 * Math.PI / Math.max(ease.response(), 0.01);
                double k = omega * omega;
                double c = 2 * ease.damping() * omega;
                double dt = FRAME_MS / 1000.0;
                double x = v.info.value - v.to;
                // several small steps a frame keep the spring stable
                for (int i = 0; i < 4; i++) {
                    double a = -k * x - c * v.info.velocity;
                    v.info.velocity += a * dt / 4;
                    x += v.info.velocity * dt / 4;
                }
                double range = Math.max(Math.abs(v.to - v.from), 1e-3);
                if (Math.abs(x) < range * 0.002 && Math.abs(v.info.velocity) < range * 0.02) {
                    v.info.value = v.to;
                    v.info.velocity = 0;
                    v.info.isCompleted = true;
                } else {
                    v.info.value = v.to + x;
                }
            } else {
                long duration = ease.duration();
                float t = duration <= 0 ? 1f : Math.min(1f, (now - v.startTime) / (float) duration);
                v.info.value = v.from + (v.to - v.from) * ease.interpolate(t);
                v.info.isCompleted = t >= 1f;
                if (v.info.isCompleted) {
                    v.info.value = v.to;
                    v.info.velocity = 0;
                }
            }
        }

        @Override
        public Object getTag() {
            return mRuns.isEmpty() ? (mTagCount == 0 ? null : "to_" + mTagCount) : mRuns.get(mRuns.size() - 1).tag;
        }

        @Override
        public void cancel() {
            cancel(new Object[0]);
        }

        @Override
        public void cancel(Object... properties) {
            stop(properties, false);
        }

        @Override
        public void end(Object... properties) {
            stop(properties, true);
        }

        /** Stops the named values (all when none is named), at their targets when toEnd. */
        private void stop(Object[] properties, boolean toEnd) {
            for (Run run : new ArrayList<>(mRuns)) {
                ArrayList<String> names = new ArrayList<>();
                if (properties == null || properties.length == 0) {
                    names.addAll(run.values.keySet());
                } else {
                    for (Object p : properties) {
                        names.add(nameOf(p));
                    }
                }
                for (String name : names) {
                    Value v = run.values.remove(name);
                    if (v != null && toEnd) {
                        v.info.value = v.to;
                        v.info.isCompleted = true;
                        set(v.info.property, v.to);
                    }
                }
                if (run.values.isEmpty()) {
                    mRuns.remove(run);
                    for (TransitionListener l : run.listeners) {
                        if (toEnd) {
                            l.onComplete(run.tag);
                        } else {
                            l.onCancel(run.tag);
                        }
                    }
                    for (TransitionListener l : run.listeners) {
                        if (toEnd) {
                            l.onEnd(this, run.tag, null);
                        } else {
                            l.onCancel(this, run.tag, null);
                        }
                    }
                }
            }
            if (mRuns.isEmpty()) {
                mHandler.removeCallbacks(mFrame);
            }
        }
    }

    /** Scales the view up a little while a pointer hovers over it. */
    static final class HoverStyle implements IHoverStyle {
        private final StateStyle mState;
        private HoverEffect mEffect = HoverEffect.NORMAL;

        HoverStyle(StateStyle state) {
            mState = state;
        }

        @Override
        public IHoverStyle setEffect(HoverEffect effect) {
            mEffect = effect;
            return this;
        }

        @Override
        public void handleHoverOf(View view, AnimConfig... config) {
            float scale = mEffect == HoverEffect.NORMAL ? 1f : 1.05f;
            view.setOnHoverListener((v, event) -> {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_HOVER_ENTER) {
                    mState.to(miuix.animation.property.ViewProperty.SCALE_X, scale,
                            miuix.animation.property.ViewProperty.SCALE_Y, scale, config);
                } else if (action == MotionEvent.ACTION_HOVER_EXIT) {
                    mState.to(miuix.animation.property.ViewProperty.SCALE_X, 1f,
                            miuix.animation.property.ViewProperty.SCALE_Y, 1f, config);
                }
                return false;
            });
        }
    }
}
