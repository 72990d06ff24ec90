package com.bytedance.sdk.dp.proguard.videocard;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.rv.RecyclerDragListener;

import unnamed.AppContext;
import unnamed.DensityUtils;
import unnamed.VideoCardDragEvent;

/**
 * Handles drag gestures on the strip. On release it snaps to a card or to the end. While the user
 * drags past the end, the drag distance becomes a progress that is posted to the footer and, at
 * half or more, opens the draw page when the drag ends.
 */
class VideoCardSwipeListener extends RecyclerDragListener {

    final VideoCardView host;

    VideoCardSwipeListener(VideoCardView host) {
        this.host = host;
    }

    @Override
    protected void onRelease(boolean isDragLeft, int position) {
        super.onRelease(isDragLeft, position);
        // Left drags return to the released position unless it is two before the last item, which
        // snaps to the end. Other drags advance one card, or snap to the end when the next
        // position is the last or second last. With 10 items, a left drag at 7 goes to the end and
        // at 3 stays at 3, while other drags at 7 or 8 go to the end and at 3 scroll to 4.
        int count = this.host.layoutManager.getItemCount();
        if (isDragLeft) {
            if (position + 2 == count - 1) {
                this.host.layoutManager.scrollToPositionWithOffset(count - 1,
                        DensityUtils.getScreenWidth(AppContext.get()) - DensityUtils.dp2px(20.0f));
            } else {
                this.host.smoothScrollTo(position,
                        (int) this.host.getResources().getDimension(R.dimen.ttdp_video_card_item_offset));
            }
        } else if (position + 1 == count - 1 || position + 1 == count - 1 - 1) {
            this.host.layoutManager.scrollToPositionWithOffset(count - 1,
                    DensityUtils.getScreenWidth(AppContext.get()) - DensityUtils.dp2px(20.0f));
        } else {
            this.host.smoothScrollTo(position + 1,
                    (int) this.host.getResources().getDimension(R.dimen.ttdp_video_card_item_offset));
        }
    }

    @Override
    protected void onDrag(int x, boolean end) {
        super.onDrag(x, end);
        // Distance is measured from 20 dp before the screen's right edge, and 65 dp is full
        // progress: on a 1080 px screen at density 3, x = 900 gives 1080 - 900 - 60 = 120 px, so
        // progress is 120 / 195, about 0.62.
        float dragDistance = DensityUtils.getScreenWidth(this.host.getContext())
                - x - DensityUtils.dp2px(20.0f);
        float progress = 0.0f;
        if (end) {
            if (this.host.dragProgress < 0.5f) {
                // 复原
                this.host.scrollToEnd(0, 0.0f);
            }
        } else {
            float maxDragDistance = DensityUtils.dp2px(65.0f);
            progress = dragDistance / maxDragDistance;
            this.host.dragProgress = progress;
            VideoCardDragEvent.obtain().setProgress(progress).post();
        }
        // progress is only set while dragging, so at release the strip scrolls to the end with
        // progress 0.
        if (this.host.dragProgress >= 0.5f && end) {
            // 16 is one above the cap used for card taps. dragProgress is cleared right after, so
            // the next gesture starts from zero.
            this.host.openDrawPage(this.host.buildDrawData(null), 16);
            this.host.dragProgress = 0.0f;
            if (this.host.params != null && this.host.params.mListener != null) {
                this.host.params.mListener.onDPLSwipeEnter();
            }
            this.host.scrollToEnd(1000, progress);
        }
    }
}
