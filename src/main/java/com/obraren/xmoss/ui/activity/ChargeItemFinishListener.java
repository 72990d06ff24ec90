/*
 * Marks one charge-acceleration item as finished when its animation ends by switching its icon to
 * the finished image. For ivChargeAccelerate6 it also shows the activity's finish layout.
 */
package com.obraren.xmoss.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import com.obraren.xmoss.R;

class ChargeItemFinishListener extends AnimatorListenerAdapter {
    final XmosssChargeActivity activity;
    final ImageView imageView;

    ChargeItemFinishListener(XmosssChargeActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.imageView.setImageResource(R.mipmap.xmoss_ic_charge_item_finish);
        // An identity comparison with the activity's view decides this; other items only change
        // their icon.
        if (this.imageView == activity.ivChargeAccelerate6) {
            activity.showAccelerateFinishLayout();
        }
    }
}
