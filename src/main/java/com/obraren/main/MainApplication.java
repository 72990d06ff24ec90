/*
 * Sets up, in order, the app-wide context holder, the utility library, the router, the ad SDK, the
 * image loader with default settings, the content SDK and analytics, once per process before any
 * screen is created.
 */
package com.obraren.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.bytedance.sdk.dp.DPSdk;
import com.obraren.business.utils.AppContextHolder;
import com.obraren.business.utils.SensorsDataUtils;
import com.obraren.sceneadsdk.core.SceneAdSdk;

/** The app's start: sets up what the code reads before any screen runs. */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.setContext(this);
        Utils.init(this);
        // Must precede every route or inject call; the activities inject their fields and build
        // fragments through it.
        ARouter.init(this);
        SceneAdSdk.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        DPSdk.init(null);
        SensorsDataUtils.init(this);
    }
}
