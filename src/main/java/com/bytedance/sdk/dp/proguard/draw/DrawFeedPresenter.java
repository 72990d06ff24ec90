package com.bytedance.sdk.dp.proguard.draw;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdListenerRegistry;
import unnamed.AdLoadParams;
import unnamed.ApiCallback;
import unnamed.AppContext;
import unnamed.DensityUtils;
import unnamed.DrawItem;
import unnamed.DrawSettings;
import unnamed.EventTracker;
import unnamed.ToastUtils;
import unnamed.VideoResponse;

/**
 * Presenter of the draw feed: loads pages from the content server for the fragment, one request
 * at a time, and puts an ad after every DrawSettings.getDrawAdSep() videos once one has loaded.
 */
class DrawFeedPresenter {

    private final DrawFeedFragment fragment;
    final AdLoadParams adRequest;
    boolean loading;
    private boolean opened;
    private int itemsSinceAd;

    /**
     * The ad request matches the one each DrawAdViewHolder makes (code id, width, height), so the
     * holders take the ads loaded for it.
     */
    DrawFeedPresenter(DrawFeedFragment fragment, DPWidgetDrawParams params) {
        this.fragment = fragment;
        adRequest = new AdLoadParams(params == null ? "" : params.mAdCodeId,
                DensityUtils.px2dp(DensityUtils.getScreenWidth(AppContext.getContext())),
                DrawAdViewHolder.calcBottomMargin(params == null ? 0 : params.mAdOffset),
                "hotsoon_video_detail_draw", params == null ? 0 : params.hashCode());
        AdListenerRegistry.getInstance().register(1, adRequest, params == null ? null : params.mAdListener);
        // The first ads start loading now, so they can be there with the feed.
        AdListenerRegistry.getInstance().prepareAd(adRequest, 0);
    }

    /** The first page: the videos the feed opens on, else the server's. */
    void loadFirstPage() {
        opened = fragment.openItems != null;
        if (opened && !fragment.openItems.isEmpty()) {
            fragment.onItemsLoaded(new ArrayList<>(fragment.openItems), true);
        } else {
            load();
        }
    }

    /** The next page (the first again while none has come). */
    void loadNextPage() {
        load();
    }

    void release() {
        AdListenerRegistry.getInstance().release(adRequest.getListenerKey());
    }

    private void load() {
        if (loading) {
            return;
        }
        loading = true;
        final boolean open = !opened;
        EventTracker.getInstance().requestDraw(open ? "open" : "loadmore", new ApiCallback<VideoResponse>() {
            @Override
            public void onSuccess(VideoResponse data) {
                loading = false;
                opened = true;
                fragment.onItemsLoaded(insertAds(data.getData()), open);
            }

            @Override
            public void onFailure(int code, String message, VideoResponse data) {
                loading = false;
                if (fragment.p() != null) {
                    ToastUtils.show(fragment.p(), fragment.i().getString(R.string.ttdp_str_no_network_tip));
                }
            }
        });
    }

    List<Object> insertAds(List<DrawItem> items) {
        List<Object> page = new ArrayList<>();
        if (items == null) {
            return page;
        }
        // The page's ads, counted over the ads not handed out yet.
        int adSequence = 0;
        for (DrawItem item : items) {
            page.add(item);
            // A slot whose ad has not come yet moves on to the next video.
            if (++itemsSinceAd >= DrawSettings.getInstance().getDrawAdSep()
                    && AdListenerRegistry.getInstance().prepareAd(adRequest, adSequence)) {
                page.add(new DrawAdItem());
                adSequence++;
                itemsSinceAd = 0;
            }
        }
        return page;
    }
}
