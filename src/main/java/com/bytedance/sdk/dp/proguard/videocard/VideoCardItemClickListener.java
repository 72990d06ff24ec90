/*
 * Opens the draw page when a content card in the strip is tapped, records the tapped item as the
 * strip's current position and reports its group id to the host listener. Other item types and
 * long clicks are ignored.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.view.View;

import com.bytedance.sdk.dp.proguard.adapter.MultiTypeAdapter;
import com.bytedance.sdk.dp.proguard.holder.ItemViewHolder;

import java.util.HashMap;
import java.util.Map;

import unnamed.DrawItem;

class VideoCardItemClickListener implements MultiTypeAdapter.OnItemClickListener {

    final VideoCardView host;

    VideoCardItemClickListener(VideoCardView host) {
        this.host = host;
    }

    @Override
    public void onItemClick(View v, Object object, ItemViewHolder holder, int position) {
        if (holder == null || !(object instanceof DrawItem)) {
            return;
        }
        DrawItem item = (DrawItem) object;
        // The index passed is the adapter position less one, capped at 15: position 5 gives 4 and
        // position 30 gives 15.
        this.host.openDrawPage(this.host.buildDrawData(item), Math.min(position - 1, 15));
        // indexOf gives -1 if the item is not in the host list.
        this.host.currentPosition = this.host.items.indexOf(item);
        if (this.host.params != null && this.host.params.mListener != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("group_id", item.getGroupId());
            this.host.params.mListener.onDPItemClick(params);
        }
    }

    @Override
    public boolean onItemLongClick(final View v, final Object object, final ItemViewHolder holder, final int position) {
        return false;
    }
}
