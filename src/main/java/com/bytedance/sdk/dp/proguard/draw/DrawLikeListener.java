/*
 * Forwards like-button callbacks to the holder. Each direction runs toggleLike, which flips the
 * state, and then notifies the host listener with the direction.
 */
package com.bytedance.sdk.dp.proguard.draw;

import com.bytedance.sdk.dp.core.view.like.DPLikeButton;
import com.bytedance.sdk.dp.core.view.like.DPLikeButtonListener;

class DrawLikeListener implements DPLikeButtonListener {

    final DrawItemViewHolder holder;

    DrawLikeListener(DrawItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLike(DPLikeButton likeButton) {
        this.holder.toggleLike();
        this.holder.notifyLikeClick(true);
    }

    @Override
    public void onUnlike(DPLikeButton likeButton) {
        this.holder.toggleLike();
        this.holder.notifyLikeClick(false);
    }
}
