/*
 * Chains the charge-screen animations: when the listened animation ends, the activity starts the
 * accelerate-item animation.
 */
package com.obraren.xmoss.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ChargeAnimEndListener extends AnimatorListenerAdapter {
    final XmosssChargeActivity activity;


    ChargeAnimEndListener(XmosssChargeActivity activity) {
        this.activity = activity;
    }

    /**
     * Animator also calls onAnimationEnd after a cancel, so a cancelled animation still starts the
     * next one.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        activity.startAccelerateItemAnimation();
    }
}
