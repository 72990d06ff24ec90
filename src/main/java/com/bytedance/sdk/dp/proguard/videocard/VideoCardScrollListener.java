package com.bytedance.sdk.dp.proguard.videocard;

import com.bytedance.sdk.dp.R;

import unnamed.BusEvent;
import unnamed.DrawItem;
import unnamed.DrawItemEvent;
import unnamed.EventListener;

/**
 * Keeps the strip in step with the draw page: on a DrawItemEvent it moves currentPosition to that
 * item and scrolls there, or to the end when near the last items.
 */
class VideoCardScrollListener implements EventListener {

    final VideoCardView host;

    VideoCardScrollListener(VideoCardView host) {
        this.host = host;
    }

    @Override
    public void onEvent(BusEvent event) {
        if (event instanceof DrawItemEvent) {
            DrawItem item = ((DrawItemEvent) event).getItem();
            // An item not in the list leaves currentPosition unchanged.
            if (this.host.items.indexOf(item) != -1) {
                this.host.currentPosition = this.host.items.indexOf(item);
            }
            if (this.host.layoutManager != null) {
                // With 10 items, position 8 or 9 sets currentPosition to 9 and scrolls to the end,
                // while position 5 is aligned at the card offset.
                if (this.host.currentPosition >= this.host.items.size() - 2) {
                    this.host.currentPosition = this.host.items.size() - 1;
                    this.host.scrollToEnd(1000, 0.0f);
                } else {
                    this.host.layoutManager.scrollToPositionWithOffset(this.host.currentPosition, (int) this.host.getResources().getDimension(R.dimen.ttdp_video_card_item_offset));
                }
            }
        }
    }
}
