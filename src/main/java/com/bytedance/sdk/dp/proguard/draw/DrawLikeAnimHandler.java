/*
 * Connects the gesture-driven like animation to the holder. When the animation ends, playback
 * toggles along with the icon and music widgets. When it is triggered, the item is liked through
 * the like button if it is not already liked.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.bytedance.sdk.dp.core.view.like.DPLikeAnimLayout;

import unnamed.DrawSettings;

class DrawLikeAnimHandler implements DPLikeAnimLayout.LikeAnimListener {
    final DrawItemViewHolder holder;

    DrawLikeAnimHandler(DrawItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLikeAnimationEnd() {
        // Until the player is playable, the toggle is ignored.
        if (!this.holder.playable) {
            return;
        }
        this.holder.playerView.togglePlay();
        this.holder.playIconView.clearAnimation();
        // The state is read after togglePlay. If playing, the play icon is hidden and the music
        // widgets resume. If not, the icon scales in and the music pauses.
        if (this.holder.playerView.isPlaying()) {
            this.holder.playIconView.setVisibility(View.GONE);

            if (this.holder.item.hasMusic()) {
                this.holder.musicNameView.start();
            }
            this.holder.musicLayout.start();
        } else {
            this.holder.playIconView.setVisibility(View.VISIBLE);
            this.holder.playIconView.startAnimation(this.holder.getScaleInAnimation());

            if (this.holder.item.hasMusic()) {
                this.holder.musicNameView.pause();
            }
            this.holder.musicLayout.pause();
        }
    }

    @Override
    public void onLikeAnimTriggered() {
        if (DrawSettings.getInstance().isLikeEnabled()) {
            // This path only likes and never unlikes. The click goes through the button so that
            // DrawLikeListener runs toggleLike and the host notification.
            if (!(this.holder.item.isLiked() || PlayStateCache.containsSelectedId(
                    this.holder.item.getGroupId()))) {
                if (this.holder.likeButton != null) {
                    this.holder.likeButton.performClick();
                }
            }
        }
    }
}
