/*
 * Answers the dislike panel of a video card's ad: show and cancel do nothing, and any reason,
 * whatever its index or value, goes to the holder's remove listener if one is set.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import unnamed.AdInteractionCallbacks;

/**
 * The ad card's dislike: a chosen reason removes the ad's row.
 */
class VideoCardAdDislikeListener implements AdInteractionCallbacks.DislikeCallback {

    private final VideoCardAdHolder holder;
    private final int position;

    VideoCardAdDislikeListener(VideoCardAdHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSelected(int index, String value) {
        if (holder.itemRemoveListener != null) {
            // The item is null; only the position fixed at construction names the row.
            holder.itemRemoveListener.onItemRemove(null, position);
        }
    }
}
