/*
 * Updates the footer from strip drag events: the progress, capped at 1, drives the refresh view,
 * and at 0.5 or more the text becomes the refresh prompt. For example, 0.3 shows the load text and
 * clears refreshed, and 0.6 switches the text and bounces once. At 0.8 the text stays without a
 * bounce, and falling below 0.5 rearms the bounce. The footer must have been bound first.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import com.bytedance.sdk.dp.R;

import unnamed.BusEvent;
import unnamed.EventListener;
import unnamed.VideoCardDragEvent;

class VideoCardRefreshListener implements EventListener {

    final VideoCardFooterHolder footer;

    VideoCardRefreshListener(VideoCardFooterHolder footer) {
        this.footer = footer;
    }

    @Override
    public void onEvent(BusEvent event) {
        if (event instanceof VideoCardDragEvent) {
            float progress = ((VideoCardDragEvent) event).getProgress();
            if (progress > 1.0f) {
                progress = 1.0f;
            }
            this.footer.refreshView.setProgress(progress);
            if (progress >= 0.5f) {
                this.footer.footerText.setText(R.string.ttdp_video_card_refresh_text);
                if (this.footer.refreshed) {
                    return;
                }
                this.footer.playBounceAnimation();
                this.footer.refreshed = true;
            } else {
                this.footer.footerText.setText(R.string.ttdp_video_card_load_text);
                this.footer.refreshed = false;
            }
        }
    }
}
