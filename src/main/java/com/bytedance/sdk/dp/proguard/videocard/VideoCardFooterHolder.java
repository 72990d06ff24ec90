/*
 * Binds the strip's footer and keeps its text and refresh view in fields that
 * VideoCardRefreshListener updates from drag events. The listener joins the event bus at bind
 * time. The refreshed flag lets the listener play the bounce once each time the drag passes the
 * threshold.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.videocard.DPRVideoCardRefreshView;
import com.bytedance.sdk.dp.proguard.holder.ItemBinder;
import com.bytedance.sdk.dp.proguard.holder.ItemViewHolder;

import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.FooterItem;

class VideoCardFooterHolder extends ItemBinder {

    boolean refreshed;
    TextView footerText;
    DPRVideoCardRefreshView refreshView;
    EventListener eventListener = new VideoCardRefreshListener(this);

    @Override
    public Object getItemLayout() {
        return R.layout.ttdp_video_card_item_footer;
    }

    @Override
    public boolean isForType(Object item, int type) {
        return item instanceof FooterItem;
    }

    @Override
    public void bindView(ItemViewHolder holder, Object item, int position) {
        if (holder == null) {
            return;
        }
        footerText = (TextView) holder.getView(R.id.ttdp_video_card_footer_text);
        refreshView = (DPRVideoCardRefreshView)
                holder.getView(R.id.ttdp_video_card_footer_load_view);
        // Unregistering first keeps repeated binds from adding the listener twice.
        EventBus.getInstance().unregister(eventListener);
        EventBus.getInstance().register(eventListener);
    }

    final void playBounceAnimation() {
        // Scales the text up to 110% about its centre over 200 ms at a constant rate; bindView
        // must have set footerText first.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
                this.footerText.getWidth() / 2.0f, this.footerText.getHeight() / 2.0f);
        scaleAnimation.setDuration(200);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        footerText.startAnimation(scaleAnimation);
    }
}
