package com.obraren.testing;

import com.alibaba.android.arouter.launcher.ARouter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * ARouter keeps its state in statics (hasInit, route tables, the Context given to init). Robolectric
 * reuses one class loader for many tests, so without a reset ARouter.init in the next test's
 * Application.onCreate is a no-op and ARouter keeps using the previous test's Application.
 * (ARouter.getInstance().destroy() does this too, but only after openDebug().)
 */
public final class ARouterTesting {
    private ARouterTesting() { }

    public static void reset() {
        try {
            Class<?> inner = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            set(ARouter.class, "hasInit", false);
            set(inner, "hasInit", false);
            set(inner, "debuggable", false);
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter internals changed", e);
        }
    }

    private static void set(Class<?> c, String name, Object value) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
