/*
 * Reacts to the start and end of the app-list animation that AppListFadeInTask runs, reaching the
 * activity through that task. At start it shows the app list and hides the bottom ad area. At end
 * it copies the header's number into the activity's selected size and its label.
 */
package com.obraren.xmoss.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class AppListAnimatorListener extends AnimatorListenerAdapter {
    final AppListFadeInTask owner;


    AppListAnimatorListener(AppListFadeInTask owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Each view is null-checked, so a missing one is skipped rather than changed.
        if (owner.activity.mAppListLayout != null) {
            owner.activity.mAppListLayout.setVisibility(View.VISIBLE);
        }
        if (owner.activity.clBottomAdLayout != null) {
            owner.activity.clBottomAdLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (owner.activity.mSelectSizeTv != null) {
            // The selected size is set to the header's current number, and the label shows "已选"
            // (selected) followed by the header's formatted number string.
            owner.activity.selectSize = owner.activity.mCleanHeaderView.getNumber();
            owner.activity.mSelectSizeTv.setText("已选" + owner.activity.mCleanHeaderView.getNumberStr());
        }
    }
}
