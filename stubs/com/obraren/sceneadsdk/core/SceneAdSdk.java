// Stand-in for the maker's ad SDK (com.obraren.sceneadsdk): its entry class. Tracks the resumed
// activity and holds the position configs (sources and video tips) that its server would send.
package com.obraren.sceneadsdk.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.obraren.sceneadsdk.ad.data.PositionConfigBean;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SceneAdSdk {
    private static WeakReference<Activity> topActivity;
    private static final Set<String> failedPositions = new HashSet<>();
    private static final Map<String, PositionConfigBean.PositionConfigItem> positionConfigs = new HashMap<>();

    static {
        // Signal boost: a video from the VLove source, with a tip in the lower right corner.
        PositionConfigBean.PositionConfigItem video = new PositionConfigBean.PositionConfigItem();
        video.sources = Arrays.asList("unnamed.VLoveFirstAdLoader");
        video.video = true;
        video.tips = "[{\"url\":\"drawable://" + com.obraren.main.R.drawable.sceneadsdk_video_tip
                + "\",\"width\":80,\"height\":30,\"gravityX\":\"align_right\",\"gravityY\":\"align_bottom\","
                + "\"offsetX\":-10,\"offsetY\":-40}]";
        positionConfigs.put("1320", video);
        // Signal boost: an interaction ad from the VLove source.
        PositionConfigBean.PositionConfigItem interaction = new PositionConfigBean.PositionConfigItem();
        interaction.sources = Arrays.asList("unnamed.VLoveThirdAdLoader");
        positionConfigs.put("1339", interaction);
    }

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (getTopActivity() == activity) {
                    topActivity = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** The resumed activity, or null when none is. */
    public static Activity getTopActivity() {
        return topActivity == null ? null : topActivity.get();
    }

    public static PositionConfigBean.PositionConfigItem getPositionConfig(String positionId) {
        PositionConfigBean.PositionConfigItem config = positionConfigs.get(positionId);
        return config != null ? config : new PositionConfigBean.PositionConfigItem();
    }

    /** A test's own call: the position gets no fill from any source. */
    public static void setPositionFailed(String positionId, boolean failed) {
        if (failed) {
            failedPositions.add(positionId);
        } else {
            failedPositions.remove(positionId);
        }
    }

    public static boolean isPositionFailed(String positionId) {
        return failedPositions.contains(positionId);
    }
}
