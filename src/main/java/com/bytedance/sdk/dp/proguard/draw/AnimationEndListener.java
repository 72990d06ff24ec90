/*
 * Hides the player's cover view when its fade-out animation ends and clears the animation,
 * reaching the cover through the VideoPlayerListener's owning holder.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;
import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
    final VideoPlayerListener owner;

    AnimationEndListener(VideoPlayerListener listener) {
        owner = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.owner.coverView.setVisibility(View.GONE);
        owner.owner.coverView.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
