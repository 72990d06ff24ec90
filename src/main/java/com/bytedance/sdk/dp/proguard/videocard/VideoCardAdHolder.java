/*
 * Binds ad slots in the video card strip: each AdPlaceholder item gets a fixed-size frame holding
 * the ad view that AdListenerRegistry returns for this holder's AdLoadParams. Ad size derives from
 * a static card width shared by every instance. setCardWidth must run before setParams, because
 * setParams sizes the ad request from the current width. Dislike handling is wired per bind with
 * the row position.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.holder.ItemBinder;
import com.bytedance.sdk.dp.proguard.holder.ItemViewHolder;

import unnamed.AdInteractionCallbacks;
import unnamed.AdListenerRegistry;
import unnamed.AdLoadParams;
import unnamed.AdPlaceholder;
import unnamed.AppContext;
import unnamed.DensityUtils;

class VideoCardAdHolder extends ItemBinder {

    private RecyclerView recyclerView;
    private DPWidgetVideoCardParams params;
    private AdLoadParams adParams;
    VideoCardAdapter.OnItemRemoveListener itemRemoveListener;

    /**
     * Shared by all holders and the static size helpers, so the last non-zero width set anywhere
     * wins.
     */
    private static int cardWidth;

    @Override
    public Object getItemLayout() {
        // Inflating against the RecyclerView without attaching gives the root layout params, which
        // are then sized in pixels from the dp dimensions.
        View view = LayoutInflater.from(AppContext.get())
                .inflate(R.layout.ttdp_item_video_card_ad, this.recyclerView, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.width = DensityUtils.dp2px(calcAdWidth(cardWidth));
            lp.height = DensityUtils.dp2px(calcAdHeight(cardWidth));
            view.setLayoutParams(lp);
        }
        return view;
    }

    @Override
    public boolean isForType(Object item, int type) {
        return item instanceof AdPlaceholder;
    }

    @Override
    public void bindView(ItemViewHolder holder, Object item, int position) {
        FrameLayout frameLayout = (FrameLayout)
                holder.getView(R.id.ttdp_video_card_item_ad_frame);
        // Outline clipping exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            frameLayout.setClipToOutline(true);
        }
        AdInteractionCallbacks ad = AdListenerRegistry.getInstance().getAd(adParams);
        // With no ad available the frame keeps whatever it held before.
        if (ad == null) {
            return;
        }
        bindDislike(holder, ad, position);
        View adView = ad.getAdView();
        if (adView != null) {
            // A recycled frame may still hold an earlier ad, so it is cleared before the new view
            // goes in.
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
            resetAdLayout(frameLayout);
        }
    }

    public void setParams(DPWidgetVideoCardParams params) {
        this.params = params;
        adParams = new AdLoadParams(this.params == null ? "" : this.params.mVideoCardAdCodeId,
                calcAdWidth(cardWidth), calcAdHeight(cardWidth), "open_sv_daoliu_card",
                this.params == null ? 0 : this.params.hashCode());
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setItemRemoveListener(VideoCardAdapter.OnItemRemoveListener itemRemoveListener) {
        this.itemRemoveListener = itemRemoveListener;
    }

    public void setCardWidth(int cardWidth) {
        VideoCardAdHolder.cardWidth = cardWidth;
    }

    /**
     * Centres the ad view at its own size within the frame; any exception, such as params of
     * another type, is swallowed and leaves the view as it was.
     */
    private void resetAdLayout(FrameLayout frameLayout) {
        if (frameLayout == null) {
            return;
        }
        try {
            View adView = frameLayout.getChildAt(0);
            if (adView == null) {
                return;
            }
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) adView.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            adView.setLayoutParams(lp);
        } catch (Throwable e) {
        }
    }

    private void bindDislike(ItemViewHolder holder, AdInteractionCallbacks ad, int position) {
        if (ad == null || holder == null) {
            return;
        }

        // params is read without a null check, so setParams must have been given non-null params
        // before binding; without an activity no dislike listener is set.
        if (this.params.mActivity != null) {
            ad.setDislikeListener(this.params.mActivity, new VideoCardAdDislikeListener(this, position));
        }
    }

    /**
     * Width is 56% of the ad height, truncated: a height of 200 dp gives 112 dp. Like
     * calcAdHeight, a non-zero argument also replaces the shared cardWidth, and 0 keeps the
     * current one.
     */
    public static int calcAdWidth(int width) {
        if (cardWidth != width && width != 0) {
            cardWidth = width;
        }
        return (int) (calcAdHeight(cardWidth) * 0.56);
    }

    /**
     * Height is VideoCardItemHolder's item height for the shared width, converted from pixels to
     * dp.
     */
    public static int calcAdHeight(int width) {
        if (cardWidth != width && width != 0) {
            cardWidth = width;
        }
        return DensityUtils.px2dp(VideoCardItemHolder.calcItemHeight(cardWidth));
    }
}
