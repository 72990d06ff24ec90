/*
 * Drives the review screen's score area from the ring animator. When the animator starts, the ring
 * and the warning tip appear; when it ends, the finished text and background go in and both are
 * hidden again.
 */
package com.obraren.main.wifisafe;

import android.animation.Animator;
import android.view.View;

import com.obraren.main.R;

class ReviewScoreAnimatorListener implements Animator.AnimatorListener{

    final ReviewSignalPlusFragment fragment;

    ReviewScoreAnimatorListener(ReviewSignalPlusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // These stay visible only while the animator runs; Animator.cancel also ends up in
        // onAnimationEnd, so the finished state is applied either way.
        fragment.ivRoundLine.setVisibility(View.VISIBLE);
        fragment.tvWarningTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        //update ui
        fragment.tvScoreTip.setText("当前信号较好");
        fragment.ivScoreBg.setImageResource(R.drawable.drawable_signal_plus_top_finish);
        fragment.ivRoundLine.setVisibility(View.INVISIBLE);
        fragment.tvWarningTip.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}
}
