/*
 * Starts, when run, a 600 ms animation that fades out the activity's animation image and brings
 * the app list up into place. The same task is handed to AppListAnimatorListener, which reads its
 * activity to show the list at start and set the selected size at end.
 */
package com.obraren.xmoss.ui.activity;

import android.animation.ValueAnimator;

class AppListFadeInTask implements Runnable {

    final XmossMemoryCleanActivity activity;

    AppListFadeInTask(XmossMemoryCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isDestroyed() || activity.isFinishing() || activity.mAppListLayout == null) {
            return;
        }
        // The height is read once before starting, so every frame offsets the list by a fraction
        // of this fixed value.
        int appListHeight = activity.mAppListLayout.getHeight();
        // Runs from 1 to 0: at 1 the image is opaque and the list sits one full height down at
        // alpha 0.5; at 0 the image is transparent and the list is back in place.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f);
        valueAnimator.setDuration(600);
        valueAnimator.addUpdateListener(animator -> updateAppListAnimation(appListHeight, animator));
        valueAnimator.addListener(new AppListAnimatorListener(this));
        valueAnimator.start();
    }

    private void updateAppListAnimation(int appListHeight, ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();
        // Only mAnimIv is checked; on frames where it is null, neither view changes.
        if (activity.mAnimIv != null) {
            activity.mAnimIv.setAlpha(value);
            activity.mAppListLayout.setAlpha(1.5f - value);
            activity.mAppListLayout.setTranslationY(appListHeight * value);
        }
    }


}
