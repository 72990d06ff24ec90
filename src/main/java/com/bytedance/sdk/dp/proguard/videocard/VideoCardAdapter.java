/*
 * Multi-type adapter for the video card strip, built from four binders for content cards, ad
 * slots, footer and header. The constructor passes the recycler view, card width, host parameters
 * and removal listener to the binders that createBinders made. The card width goes to the ad
 * holder before its parameters, because setParams sizes the ad request from it.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.proguard.adapter.MultiTypeAdapter;
import com.bytedance.sdk.dp.proguard.holder.ItemBinder;

import java.util.ArrayList;
import java.util.List;

class VideoCardAdapter extends MultiTypeAdapter {

    private VideoCardItemHolder cardHolder;
    private VideoCardAdHolder adHolder;
    VideoCardFooterHolder footerHolder;
    private VideoCardHeaderHolder headerHolder;

    public VideoCardAdapter(Context context, DPWidgetVideoCardParams params,
                            OnItemRemoveListener itemRemoveListener, RecyclerView recyclerView,
                            int width) {
        super(context);

        // Holders are configured only if createBinders has already filled these fields.
        if (this.adHolder != null) {
            this.adHolder.setRecyclerView(recyclerView);
            this.adHolder.setCardWidth(width);
            this.adHolder.setParams(params);
            this.adHolder.setItemRemoveListener(itemRemoveListener);
        }
        if (this.cardHolder != null) {
            this.cardHolder.setRecyclerView(recyclerView);
            this.cardHolder.setCardWidth(width);
        }
    }

    @Override
    protected List<ItemBinder> createBinders() {
        this.cardHolder = new VideoCardItemHolder();
        this.adHolder = new VideoCardAdHolder();
        this.footerHolder = new VideoCardFooterHolder();
        this.headerHolder = new VideoCardHeaderHolder();
        List<ItemBinder> binders = new ArrayList<>(2);
        binders.add(this.cardHolder);
        binders.add(this.adHolder);
        binders.add(this.footerHolder);
        binders.add(this.headerHolder);
        return binders;
    }

    /**
     * Receives the view and adapter position of a row to be removed; the ad holder keeps one.
     */
    public interface OnItemRemoveListener {
        void onItemRemove(View view, int position);
    }
}
