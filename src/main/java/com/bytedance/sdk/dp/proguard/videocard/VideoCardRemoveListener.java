/*
 * Removes the same position from both the adapter and the host's item list so they stay aligned;
 * it acts only when the passed view is null and the list is not empty.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.view.View;

class VideoCardRemoveListener implements VideoCardAdapter.OnItemRemoveListener {

    final VideoCardView host;

    VideoCardRemoveListener(VideoCardView host) {
        this.host = host;
    }

    @Override
    public void onItemRemove(View view, int position) {
        if (view == null && this.host.adapter != null &&
                this.host.items != null && !this.host.items.isEmpty()) {
            this.host.adapter.removeData(position);
            this.host.items.remove(position);
        }
    }
}
