// Stand-in for the maker's animation library: the speed of a tracked point.
package miuix.animation.utils;

import android.os.SystemClock;

import java.util.ArrayDeque;

/**
 * Takes positions as they come (one value per axis) and gives the speed, per second, over the
 * last 100 ms of them.
 */
public class VelocityMonitor {
    private static final long WINDOW_MS = 100;
    private static final int MAX_SAMPLES = 10;

    private static final class Sample {
        final float[] values;
        final long time;

        Sample(float[] values, long time) {
            this.values = values;
            this.time = time;
        }
    }

    private final ArrayDeque<Sample> mSamples = new ArrayDeque<>();

    public void update(float... values) {
        long now = SystemClock.uptimeMillis();
        mSamples.addLast(new Sample(values.clone(), now));
        while (mSamples.size() > MAX_SAMPLES || now - mSamples.peekFirst().time > WINDOW_MS) {
            mSamples.removeFirst();
        }
    }

    /** The speed along the axis in units per second; 0 with fewer than two samples. */
    public float getVelocity(int axis) {
        if (mSamples.size() < 2) {
            return 0;
        }
        Sample first = mSamples.peekFirst();
        Sample last = mSamples.peekLast();
        long dt = last.time - first.time;
        if (dt <= 0 || axis >= first.values.length || axis >= last.values.length) {
            return 0;
        }
        return (last.values[axis] - first.values[axis]) * 1000f / dt;
    }

    public void clear() {
        mSamples.clear();
    }
}
