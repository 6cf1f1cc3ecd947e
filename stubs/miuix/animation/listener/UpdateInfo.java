// Stand-in for the maker's animation library: the current state of one animated value.
package miuix.animation.listener;

import java.util.Collection;

/** One animated value: its name, current value, velocity and whether it reached its target. */
public class UpdateInfo {
    public final String name;
    public final Object property;
    public double value;
    public double velocity;
    public boolean isCompleted;

    public UpdateInfo(String name, Object property) {
        this.name = name;
        this.property = property;
    }

    public float getFloatValue() {
        return (float) value;
    }

    public int getIntValue() {
        return (int) Math.round(value);
    }

    /** The info of the value with the name, or null. */
    public static UpdateInfo findByName(Collection<UpdateInfo> list, String name) {
        if (list == null) {
            return null;
        }
        for (UpdateInfo info : list) {
            if (info.name.equals(name)) {
                return info;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "UpdateInfo{" + name + "=" + value + ", v=" + velocity + ", done=" + isCompleted + "}";
    }
}
