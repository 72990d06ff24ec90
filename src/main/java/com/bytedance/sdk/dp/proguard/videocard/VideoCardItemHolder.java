/*
 * Binds draw items in the video card's list: getItemLayout inflates a card against the set
 * RecyclerView and sizes it from cardWidth, and bindView puts the title on it. cardWidth is read
 * in getItemLayout, so a width set later only sizes cards inflated after it; until set it is 0,
 * which means the screen width.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.holder.ItemBinder;
import com.bytedance.sdk.dp.proguard.holder.ItemViewHolder;

import unnamed.AppContext;
import unnamed.DensityUtils;
import unnamed.DrawItem;

/**
 * A video's card: its title on a 9:16 card.
 */
class VideoCardItemHolder extends ItemBinder {

    private RecyclerView recyclerView;
    private int cardWidth;

    @Override
    public Object getItemLayout() {
        View view = LayoutInflater.from(AppContext.get())
                .inflate(R.layout.ttdp_video_card_item, recyclerView, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // For cardWidth 1000, the height is round(1000 × 0.36 / 0.56) = 643 and the width
        // (int)(643 × 0.56) = 360.
        lp.height = calcItemHeight(cardWidth);
        lp.width = (int) (lp.height * 0.56);
        view.setLayoutParams(lp);
        return view;
    }

    @Override
    public boolean isForType(Object item, int type) {
        // Any DrawItem matches, whatever the type.
        return item instanceof DrawItem;
    }

    @Override
    public void bindView(ItemViewHolder holder, Object item, int position) {
        ((TextView) holder.getView(R.id.ttdp_video_card_item_title)).setText(((DrawItem) item).getTitle());
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setCardWidth(int cardWidth) {
        this.cardWidth = cardWidth;
    }

    /**
     * In px: a card is 0.36 of the card width (the screen's for 0) wide, at 9:16.
     */
    static int calcItemHeight(int cardWidth) {
        // A zero or negative width falls back to the screen width.
        int width = cardWidth > 0 ? cardWidth : DensityUtils.getScreenWidth(AppContext.get());
        return Math.round(width * 0.36f / 0.56f);
    }
}
