/*
 * Drives the app list's fade and slide on each frame of a value animation. It reads the animated
 * float and writes it into the list layout's alpha and vertical offset.
 */
package com.obraren.xmoss.ui.activity;

import android.animation.ValueAnimator;

class AppListAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final XmossMemoryCleanActivity activity;
    final int appListHeight;


    AppListAlphaUpdateListener(XmossMemoryCleanActivity activity, int appListHeight) {
        this.activity = activity;
        this.appListHeight = appListHeight;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Frames that arrive once the activity is finishing or destroyed, or while the list layout
        // is null, are ignored, so no view is touched.
        if (activity.isDestroyed() || activity.isFinishing() || activity.mAppListLayout == null) {
            return;
        }
        float value = (float) animation.getAnimatedValue();
        // Alpha is 1.5 minus the value and the offset is the height times the value; for example,
        // a value of 0.5 gives alpha 1.0 and an offset of half the list height.
        activity.mAppListLayout.setAlpha(1.5f - value);
        activity.mAppListLayout.setTranslationY(appListHeight * value);
    }
}
