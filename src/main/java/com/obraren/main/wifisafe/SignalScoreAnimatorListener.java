/*
 * Drives the score area of SignalPlusFragment around the boost animation. While the animation
 * runs, the round line and warning tip are visible. At the end they are hidden, the finished image
 * and texts are shown, and the static hasFinishSignalPlus flag is set.
 */
package com.obraren.main.wifisafe;

import android.animation.Animator;
import android.view.View;

import com.obraren.main.R;

class SignalScoreAnimatorListener implements Animator.AnimatorListener {
    final SignalPlusFragment fragment;

    SignalScoreAnimatorListener(SignalPlusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.ivRoundLine.setVisibility(View.VISIBLE);
        fragment.tvWarningTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.tvScoreTip.setText("\u4fe1\u53f7\u589e\u5f3a\u5b8c\u6210");
        fragment.ivScoreBg.setImageResource(R.drawable.drawable_signal_plus_top_finish);
        fragment.ivRoundLine.setVisibility(View.GONE);
        fragment.tvWarningTip.setVisibility(View.GONE);
        fragment.tvDelayTip.setVisibility(View.VISIBLE);
        fragment.tvDelayTip.setText("\u7f51\u7edc\u5ef6\u8fdf\u5df2\u964d\u4f4e");
        // Static, so the finished state is shared by every SignalPlusFragment instance in the
        // process.
        SignalPlusFragment.hasFinishSignalPlus = true;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
