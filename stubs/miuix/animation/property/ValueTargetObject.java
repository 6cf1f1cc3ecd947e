// Stand-in for the maker's animation library: an object whose named float values are animated.
package miuix.animation.property;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Reads and writes a named value of an object through its setter and getter (setName(float),
 * getName()); values the object has no setter for are kept here.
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

    public double getValue(String name) {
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
        Method setter = mTarget != null ? find("set", name, float.class) : null;
        if (setter != null) {
            try {
                setter.invoke(mTarget, (float) value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
