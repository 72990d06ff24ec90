/*
 * Brackets the cleaning animation. At start the header switches to its clean state using the
 * selected size. At end the background gradient changes, the app list is hidden and the activity's
 * clean animation is shown.
 */
package com.obraren.xmoss.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.view.View;

class CleanAnimStartListener extends AnimatorListenerAdapter {
    final XmossMemoryCleanActivity activity;


    CleanAnimStartListener(XmossMemoryCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        // Skipped when the activity is finishing or destroyed or the header is null.
        if (activity.isDestroyed() || activity.isFinishing() || activity.mCleanHeaderView == null) {
            return;
        }
        activity.mCleanHeaderView.changeToCleanState(activity.selectSize);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (activity.isDestroyed() || activity.isFinishing() || activity.mAppListLayout == null) {
            return;
        }
        // The gradient runs between two fixed hex colours, parsed on every call.
        activity.mBackgroundColorView.changeLinearGradient(Color.parseColor("#38DEFF"), Color.parseColor("#047FFF"));
        activity.mAppListLayout.setVisibility(View.INVISIBLE);
        // The list is already invisible by the time showCleanAnim runs.
        activity.showCleanAnim();
    }
}
