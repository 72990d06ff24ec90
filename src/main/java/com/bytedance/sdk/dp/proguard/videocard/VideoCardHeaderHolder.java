/*
 * Binder for HeaderItem entries that inflates the header layout and binds no data, so every header
 * looks the same.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.holder.ItemBinder;
import com.bytedance.sdk.dp.proguard.holder.ItemViewHolder;

import unnamed.HeaderItem;

class VideoCardHeaderHolder extends ItemBinder {

    @Override
    public Object getItemLayout() {
        return R.layout.ttdp_video_card_item_header;
    }

    @Override
    public boolean isForType(Object item, int type) {
        return item instanceof HeaderItem;
    }

    @Override
    public void bindView(ItemViewHolder holder, Object item, int position) {
    }
}
