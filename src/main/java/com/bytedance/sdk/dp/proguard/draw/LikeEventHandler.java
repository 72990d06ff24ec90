/*
 * Keeps a page in step with like changes broadcast on the event bus for its group id. It updates
 * the item, the button and the count text.
 */
package com.bytedance.sdk.dp.proguard.draw;

import unnamed.BusEvent;
import unnamed.EventListener;
import unnamed.LikeEvent;
import unnamed.NumberFormatUtils;

class LikeEventHandler implements EventListener {
    final DrawItemViewHolder holder;

    LikeEventHandler(DrawItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onEvent(BusEvent event) {
        if (event instanceof LikeEvent) {
            LikeEvent likeEvent = (LikeEvent) event;
            // Events for other group ids and other event types are ignored.
            if (likeEvent.getGroupId() == this.holder.item.getGroupId()) {
                this.holder.item.setLiked(likeEvent.isLiked());
                this.holder.item.setLikeCount(likeEvent.getLikeCount());
                // setLiked is called only when the button state differs from the event. The count
                // text is always refreshed.
                if (this.holder.likeButton.isLiked() != likeEvent.isLiked()) {
                    this.holder.likeButton.setLiked(likeEvent.isLiked());
                }
                this.holder.likeCountView.setText(NumberFormatUtils.format(this.holder.item.getLikeCount(), 2));
            }
        }
    }
}
