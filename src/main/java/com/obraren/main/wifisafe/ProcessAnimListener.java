package com.obraren.main.wifisafe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import com.obraren.main.R;

/**
 * When a row's spin ends, marks the row done and runs the next row's job; after the last row it
 * reports the end of the detection, unless the adapter was destroyed.
 */
class ProcessAnimListener extends AnimatorListenerAdapter {

    private final DetectListAdapter adapter;
    private final ImageView ivDetectStatus;
    private final int pos;

    ProcessAnimListener(DetectListAdapter adapter, DetectItem detectItem, ImageView ivDetectStatus, int pos) {
        this.adapter = adapter;
        this.ivDetectStatus = ivDetectStatus;
        this.pos = pos;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ivDetectStatus.setImageResource(R.drawable.icon_detect_item_finish);
        if (pos + 1 < adapter.mDetectList.size()) {
            adapter.mDetectList.get(pos + 1).getJob().run();
        } else if (!adapter.needDestroy) {
            adapter.mOnDetectListener.onDetectFinished();
        }
    }
}
