/*
 * On a dislike click, sends the localized dislike text as the chosen reason to the host
 * parameters' dislike listener; both the parameters and that listener must be non-null.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.dislike.DPDislikeRelativeLayout;

class VideoCardDislikeSelectListener implements DPDislikeRelativeLayout.OnDislikeClickListener {

    final VideoCardView.DislikeCallback host;

    VideoCardDislikeSelectListener(VideoCardView.DislikeCallback host) {
        this.host = host;
    }

    @Override
    public void onDislikeClick() {
        this.host.view.params.mDislikeListener.onSelected(
                this.host.view.getResources().getString(R.string.ttdp_dislike_index_dislike_text));
    }
}
