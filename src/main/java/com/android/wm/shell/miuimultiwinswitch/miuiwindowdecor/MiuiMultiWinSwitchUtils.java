/*
 * Helpers for the window decor code: dp-to-pixel rounding, reflective access to platform classes
 * that may be absent, each with a fixed fallback, a few feature flags with constant answers, and a
 * freeform check through the held ActivityManager.
 */
package com.android.wm.shell.miuimultiwinswitch.miuiwindowdecor;

import miui.window.MiuiFrameworkExtras;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.Slog;

import java.lang.reflect.Method;

public class MiuiMultiWinSwitchUtils {
    private static final String TAG = "MiuiMultiWinSwitchUtils";
    private ActivityManager mActivityManager;

    public MiuiMultiWinSwitchUtils(ActivityManager activityManager) {
        this.mActivityManager = activityManager;
    }

    public static int dip2px(Context context, float f) {
        // Adding 0.5 before truncating rounds positive results: 1.3dp at density 3 gives 3.9 + 0.5
        // = 4.4, so 4 px.
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int getUserXspace() {
        try {
            // Reads a static field reflectively; a missing class or field, or a non-Integer value,
            // yields 999.
            Object obj = Class.forName("miui.securityspace.XSpaceUserHandle").getDeclaredField("USER_XSPACE").get(null);
            if (obj instanceof Integer) {
                return ((Integer) obj).intValue();
            }
            return 999;
        } catch (Exception unused) {
            return 999;
        }
    }

    public static Drawable getXSpaceIcon(Context context, Drawable drawable) {
        try {
            // Static reflective call; returns null when the class or method is absent, the call
            // throws, or the result is not a Drawable.
            Object invoke = Class.forName("miui.securityspace.XSpaceUserHandle").getMethod("getXSpaceIcon", Context.class, Drawable.class).invoke(null, context, drawable);
            if (invoke instanceof Drawable) {
                return (Drawable) invoke;
            }
            return null;
        } catch (Exception unused) {
            return null;
        }
    }

    // Calls a declared method reflectively; boxed Integer/Boolean/Float arguments map to primitive parameter types.
    public static Object invoke(Object obj, String str, Object... objArr) {
        // Only methods declared on the runtime class itself are searched, not inherited ones.
        try {
            Class<?> cls = obj.getClass();
            // A null array means a call with no arguments.
            if (objArr == null) {
                Method declaredMethod = cls.getDeclaredMethod(str, new Class[0]);
                declaredMethod.setAccessible(true);
                return declaredMethod.invoke(obj, new Object[0]);
            }
            Class<?>[] clsArr = new Class[objArr.length];
            for (int i = 0; i < objArr.length; i++) {
                Object obj2 = objArr[i];
                if (obj2 instanceof Integer) {
                    clsArr[i] = Integer.TYPE;
                } else if (obj2 instanceof Boolean) {
                    clsArr[i] = Boolean.TYPE;
                } else if (obj2 instanceof Float) {
                    clsArr[i] = Float.TYPE;
                } else {
                    // Other arguments match by exact runtime class, so a parameter declared as a
                    // supertype or interface is not found; a null element throws here and is
                    // caught below.
                    clsArr[i] = objArr[i].getClass();
                }
            }
            Method declaredMethod2 = cls.getDeclaredMethod(str, clsArr);
            declaredMethod2.setAccessible(true);
            return declaredMethod2.invoke(obj, objArr);
        } catch (Exception e) {
            Log.d(TAG, "getDeclaredMethod:" + e.toString());
            // Failures return null, the same value a void or null-returning method gives.
            return null;
        }
    }

    /**
     * These four flags return fixed values whatever the device.
     */
    public static boolean isHalfScreenSplit() {
        return false;
    }

    public static boolean isHiddenBangs() {
        return false;
    }

    public static boolean isSupportCreateWindow() {
        return true;
    }

    public static boolean isSupportSplitScreen() {
        return true;
    }

    public static boolean supportMultiWindow() {
        try {
            // Reflective static call; any failure, including a missing class, is logged and
            // treated as supported.
            Method declaredMethod = Class.forName("android.util.MiuiMultiWindowUtils").getDeclaredMethod("supportMultiWindow", new Class[0]);
            declaredMethod.setAccessible(true);
            return ((Boolean) declaredMethod.invoke(null, new Object[0])).booleanValue();
        } catch (Exception e) {
            Slog.w(TAG, "supportMultiWindow: " + e);
            return true;
        }
    }

    public boolean isSupportFreeform(int i) {
        // The argument is passed straight through with the held ActivityManager.
        return MiuiFrameworkExtras.getTaskResizeableForFreeform(this.mActivityManager, i);
    }
}
