/*
 * Posts a drag event carrying the stored progress so listeners such as the footer update, then
 * scrolls the last item to an offset of screen width minus 20 dp.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import unnamed.AppContext;
import unnamed.DensityUtils;
import unnamed.VideoCardDragEvent;

class VideoCardScrollToEndTask implements Runnable {

    final VideoCardView host;
    final float offset;

    VideoCardScrollToEndTask(VideoCardView host, float offset) {
        this.host = host;
        this.offset = offset;
    }

    @Override
    public void run() {
        VideoCardDragEvent.obtain().setProgress(this.offset).post();
        this.host.layoutManager.scrollToPositionWithOffset(this.host.layoutManager.getItemCount() - 1,
                DensityUtils.getScreenWidth(AppContext.get()) - DensityUtils.dp2px(20.0f));
    }
}
