/*
 * Swaps the review fragment's top background around an animation: one gradient drawable while it
 * runs and a second once it ends. The behaviour matches SignalTopBgAnimatorListener, but it
 * targets ReviewSignalPlusFragment's ivTopBg.
 */
package com.obraren.main.wifisafe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.obraren.main.R;

class ReviewTopBgAnimatorListener extends AnimatorListenerAdapter {

    final ReviewSignalPlusFragment fragment;

    ReviewTopBgAnimatorListener(ReviewSignalPlusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        fragment.ivTopBg.setBackgroundResource(R.drawable.common_gradient_top_ff5f33_bottom_ff795b);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fragment.ivTopBg.setBackgroundResource(R.drawable.common_gradient_top_007cfe_bottom_00ceff);
    }
}
