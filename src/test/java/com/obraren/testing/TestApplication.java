package com.obraren.testing;

import com.obraren.main.MainApplication;
import java.lang.reflect.Method;
import org.robolectric.TestLifecycleApplication;

/** The app's own Application for every test, with ARouter's static state reset after each one. */
public class TestApplication extends MainApplication implements TestLifecycleApplication {
    @Override public void beforeTest(Method method) { }
    @Override public void prepareTest(Object test) { }
    @Override public void afterTest(Method method) { ARouterTesting.reset(); }
}
