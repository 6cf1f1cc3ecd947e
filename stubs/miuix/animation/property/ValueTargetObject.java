// Stand-in for the maker's animation library: an object whose named float values are animated.
package miuix.animation.property;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Reads and writes a named value of an object through its setter and getter (setName(float),
 * getName()) or its float field of that name; values the object has neither for are kept here.
 */
public class ValueTargetObject {
    private final Object mTarget;
    private final HashMap<String, Double> mValues = new HashMap<>();

    public ValueTargetObject(Object target) {
        mTarget = target;
    }

    public Object getRealObject() {
        return mTarget;
    }

    private Method find(String prefix, String name, Class<?>... params) {
        String methodName = prefix + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Class<?> c = mTarget.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(methodName, params);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        return null;
    }

    private Field findField(String name) {
        for (Class<?> c = mTarget.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                if (f.getType() == float.class || f.getType() == double.class || f.getType() == int.class) {
                    f.setAccessible(true);
                    return f;
                }
                return null;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    public double getValue(String name) {
        Field field = mTarget != null ? findField(name) : null;
        if (field != null) {
            try {
                return ((Number) field.get(mTarget)).doubleValue();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        Method getter = mTarget != null ? find("get", name) : null;
        if (getter != null) {
            try {
                return ((Number) getter.invoke(mTarget)).doubleValue();
            } catch (ReflectiveOperationException | ClassCastException e) {
                // fall back to the kept value
            }
        }
        Double v = mValues.get(name);
        return v != null ? v : 0.0;
    }

    public void setValue(String name, double value) {
        mValues.put(name, value);
        Field field = mTarget != null ? findField(name) : null;
        if (field != null) {
            try {
                if (field.getType() == float.class) {
                    field.setFloat(mTarget, (float) value);
                } else if (field.getType() == int.class) {
                    field.setInt(mTarget, (int) Math.round(value));
                } else {
                    field.setDouble(mTarget, value);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return;
        }
        Method setter = mTarget != null ? find("set", name, float.class) : null;
        if (setter != null) {
            try {
                setter.invoke(mTarget, (float) value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The named value as the given type (float, double or int). */
    @SuppressWarnings("unchecked")
    public <T> T getPropertyValue(String name, Class<T> type) {
        double v = getValue(name);
        Object result = type == int.class || type == Integer.class ? (Object) (int) Math.round(v)
                : type == double.class || type == Double.class ? (Object) v : (Object) (float) v;
        return (T) result;
    }

    public <T> void setPropertyValue(String name, Class<T> type, T value) {
        setValue(name, ((Number) value).doubleValue());
    }
}
