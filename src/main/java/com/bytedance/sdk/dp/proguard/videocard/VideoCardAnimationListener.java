/*
 * Animator update callback that keeps a fixed strip position in view at the animated offset; each
 * frame's value must be an Integer and is used as the pixel offset.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.animation.ValueAnimator;

class VideoCardAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final VideoCardView host;
    final int position;

    VideoCardAnimationListener(VideoCardView host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int offset = (Integer) animation.getAnimatedValue();
        this.host.layoutManager.scrollToPositionWithOffset(this.position, offset);
    }
}
