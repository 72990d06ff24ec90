/*
 * Handles a tap on a video's comment button. It asks the holder's host to open comments, reports
 * the enter-comment event and then notifies the host's draw listener with group_id and
 * category_name. All of its inputs come from the DrawItemViewHolder it is built with.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

class CommentClickListener implements android.view.View.OnClickListener {

    final DrawItemViewHolder holder;

    CommentClickListener(DrawItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The enter-comment event always fires; the host listener fires only when the params, their
        // listener and the item exist.
        if (holder.host != null) {
            // With no host set, no comment view is opened, but the event below is still reported.
            holder.host.onCommentClick(view, holder.item);
        }
        holder.playStats.reportEnterComment(holder.item, holder.feedType, holder.categoryId);
        if (holder.drawParams != null && holder.drawParams.mListener != null && holder.item != null) {
            Map<String, Object> stringObjectHashMap = new HashMap<>();
            stringObjectHashMap.put("group_id", holder.item.getGroupId());
            stringObjectHashMap.put("category_name", holder.playStats.resolveCategory(holder.feedType, holder.categoryId));
            holder.drawParams.mListener.onDPClickComment(stringObjectHashMap);
        }
        // Tracked after every branch, so a tap is recorded even when neither host nor listener
        // exists.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
