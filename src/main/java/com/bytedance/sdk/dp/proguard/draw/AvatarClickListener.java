/*
 * Handles a tap on a video's avatar. It reports through the holder's playStats, opens the author
 * through the holder and notifies the host's draw listener with group_id and category_name. Every
 * value it reads comes from the DrawItemViewHolder, except the DrawItem passed to openAuthor.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import unnamed.DrawItem;

class AvatarClickListener implements android.view.View.OnClickListener {

    final DrawItemViewHolder holder;
    /**
     * Used only by openAuthor; the ringtone icon event, the host map and the avatar event take
     * holder.item.
     */
    final DrawItem item;

    AvatarClickListener(DrawItemViewHolder holder, DrawItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The ringtone icon event runs only for ad items. The avatar event always runs,
        // after the host listener, which needs the params, their listener and the item.
        if (holder.isAdItem()) {
            holder.playStats.reportRingtoneIconClick(holder.item);
        }
        holder.openAuthor(view, item);
        if (holder.drawParams != null && holder.drawParams.mListener != null && holder.item != null) {
            Map<String, Object> stringObjectHashMap = new HashMap<>();
            stringObjectHashMap.put("group_id", holder.item.getGroupId());
            // Same category_name derivation as for the author name: playStats maps feedType and
            // categoryId to a name.
            stringObjectHashMap.put("category_name", holder.playStats.resolveCategory(holder.feedType, holder.categoryId));
            holder.drawParams.mListener.onDPClickAvatar(stringObjectHashMap);
        }
        holder.playStats.reportClickAvatar(holder.item, holder.feedType, holder.categoryId);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
