// Stand-in for the maker's animation library: a named float property of a target.
package miuix.animation.property;

/** A float value of a target, read and written through the property. */
public abstract class FloatProperty<T> extends android.util.Property<T, Float> {
    public final String mPropertyName;

    public FloatProperty(String name) {
        super(Float.class, name);
        mPropertyName = name;
    }

    public abstract float getValue(T object);

    public abstract void setValue(T object, float value);

    @Override
    public Float get(T object) {
        return getValue(object);
    }

    @Override
    public void set(T object, Float value) {
        setValue(object, value);
    }
}
