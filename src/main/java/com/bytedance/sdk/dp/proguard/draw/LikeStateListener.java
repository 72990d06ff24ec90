/*
 * Keeps the ad holder's shown like count in step with its like button, adding one on like and
 * subtracting one on unlike, then refreshing the text.
 */
package com.bytedance.sdk.dp.proguard.draw;

import com.bytedance.sdk.dp.core.view.like.DPLikeButton;
import com.bytedance.sdk.dp.core.view.like.DPLikeButtonListener;

class LikeStateListener implements DPLikeButtonListener {
    final DrawAdViewHolder owner;

    LikeStateListener(DrawAdViewHolder holder) {
        owner = holder;
    }

    @Override
    public void onLike(DPLikeButton btn) {
        owner.likeCount++;
        owner.updateLikeCount();
    }

    @Override
    public void onUnlike(DPLikeButton btn) {
        owner.likeCount--;
        owner.updateLikeCount();
    }
}
