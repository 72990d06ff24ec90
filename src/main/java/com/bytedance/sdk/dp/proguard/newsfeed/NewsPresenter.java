/*
 * Fetches news feed pages, mixes ad placeholders into them and hands the combined list to the
 * attached view. A load or refresh goes through requestNews, which sets the loading guard and
 * starts a RequestTimer keyed by the response callback's hash. NewsResponseCallback then either
 * delivers at once through insertAds, or parks the response in pendingResponse and posts message
 * 1, which handleMessage delivers later. The ad spacing state lasts across pages and is shared
 * with the callback, which resets most of it on refresh; init must run first so adRequest and
 * newsParams are in place.
 */
package com.bytedance.sdk.dp.proguard.newsfeed;

import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.proguard.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdEventReporter;
import unnamed.AdListenerRegistry;
import unnamed.AdLoadParams;
import unnamed.AdLog;
import unnamed.AdPlaceholder;
import unnamed.DrawItem;
import unnamed.DrawSettings;
import unnamed.ErrorCode;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.EventTracker;
import unnamed.NewsRequestParams;
import unnamed.NewsResponse;
import unnamed.WeakHandler;

class NewsPresenter extends BasePresenter<NewsContract.View> implements NewsContract.Presenter, WeakHandler.Callback {

    NewsRequestListener callback;

    private DPWidgetNewsParams newsParams;

    // loading
    boolean loading = false;
    // 是否需要加载第一个ad
    boolean needFirstAd = true;
    // 是否需要加载第二个ad
    boolean needSecondAd = true;
    // 自上次插入广告后的 feed 数量
    int itemsSinceAd = 0;
    // 一共加载的数量
    private int totalItems = -1;
    // 是否是第一次加载
    boolean firstLoad = true;
    // 是否是 内嵌下的 feed
    boolean inlineAd = false;

    // ad
    AdLoadParams adRequest;
    String adCodeId;
    // for ad load
    WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);

    /**
     * Timers keyed by the hash of each NewsResponseCallback, so overlapping requests keep separate
     * start times.
     */
    private Map<Integer, RequestTimer> timers = new ConcurrentHashMap<>();

    /**
     * Response waiting for the first ad: set by NewsResponseCallback when none is ready, consumed
     * and cleared by handleMessage, and dropped on refresh.
     */
    PendingResponse pendingResponse;

    public void loadMore(String category, int feedType) {
        requestNews(false, category, feedType);
    }

    public void refresh(String category, int feedType) {
        requestNews(true, category, feedType);
    }

    /**
     * Only one request runs at a time: a call made while loading is true is dropped without any
     * callback. The request type is 0 for the first load whatever refresh says, then 1 for refresh
     * and 2 for load-more.
     */
    private void requestNews(boolean refresh, String category, int feedType) {
        if (loading) {
            return;
        }
        loading = true;
        if (newsParams != null && newsParams.mListener != null) {
            // 新的打点
            newsParams.mListener.onDPRequestStart(null);
        }

        int requestType;
        String refreshType;
        if (firstLoad) {
            requestType = 0;
            refreshType = "open";
        } else if (refresh) {
            requestType = 1;
            refreshType = "refresh";
        } else {
            requestType = 2;
            refreshType = "loadmore";
        }

        NewsResponseCallback callback = new NewsResponseCallback(this, refresh);
        // The key is this callback's hash, the same key NewsResponseCallback uses to read and
        // remove the timer when the response arrives.
        getTimer(callback.hashCode()).start().setRequestType(requestType);
        NewsRequestParams builder = NewsRequestParams.create().setCategory(category).setRefreshType(refreshType);
        // Only feed types 2 and 1 send anything; for any other value no callback runs and
        // loading stays set.
        if (feedType == 2) { // 单 feed
            EventTracker.getInstance().requestNews(callback, builder.setScene("single_feed"));
        } else if (feedType == 1) { // 普通 feed
            EventTracker.getInstance().requestNews(callback, builder);
        }
    }

    @Override
    public void attachView(NewsContract.View view) {
        super.attachView(view);
        // The ad listener is on the bus only while a view is attached; NewsResponseCallback also
        // unregisters it once the first ad is ready.
        EventBus.getInstance().register(adLoadListener);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getInstance().unregister(adLoadListener);
        // Drops any queued ad-wait message so a late timeout cannot deliver to a view that is
        // gone; pendingResponse itself is left as it was.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void handleMessage(Message msg) {
        // 混出的流程，在收到新闻的时候已经开始进行广告请求，500ms后超时
        if (msg.what == 1) {
            handler.removeMessages(1);
            loading = false;
            // 超时
            if (view != null && pendingResponse != null) {
                AdLog.debug("NewsPresenter", "news msg: first ad come");
                view.onNewsLoaded(pendingResponse.refresh,
                        insertAds(pendingResponse.response.getData()));
                pendingResponse = null;
            }
        }
    }

    EventListener adLoadListener = new NewsAdEventListener(this);

    /**
     * Places an AdPlaceholder before the news item at which a slot falls due: the first once
     * itemsSinceAd reaches first, the second after followPos - 1 more items, then one every
     * followSep - 1 items. With first 2, followPos 5 and followSep 4 on a fresh feed the list
     * becomes N A N N N N A N N N A N. A null list returns null.
     */
    List<Object> insertAds(List<DrawItem> drawItems) {
        if (drawItems == null) {
            return null;
        }

        int first = DrawSettings.getInstance().getNewsAdFirstPos();
        int followSep = DrawSettings.getInstance().getNewsAdFollowSep();
        int followPos = DrawSettings.getInstance().getNewsAdFollowPos();

        // 开始准备内容流
        List<Object> contentItems = new ArrayList<>();
        // 已插入广告的序号，顺序添加广告
        int adSequence = 0;
        // adSequence restarts at 0 on every call and is the index handed to prepareAd, while
        // itemsSinceAd and totalItems carry over from earlier pages.
        for (DrawItem item : drawItems) {
            // 新闻数量
            itemsSinceAd++;
            // 插入位置总数量
            totalItems++;

            // 第一个广告
            if (needFirstAd && itemsSinceAd >= first) {
                // The first slot is used up even when no ad is ready: the flag clears,
                // itemsSinceAd keeps counting, and the second slot's count runs on from there.
                needFirstAd = false;
                // 第一个广告在当前的位置没有
                if (!AdListenerRegistry.getInstance().prepareAd(adRequest, adSequence)) {
                    reportAdFail(first, followSep, followPos);
                } else {
                    // The placeholder counts as a position too, so totalItems, starting at -1,
                    // stays the zero-based index of the last entry across all pages.
                    addAdPlaceholder(contentItems);
                    adSequence++;
                    totalItems++;
                }
                // 第二个广告
            } else if (!needFirstAd && needSecondAd && itemsSinceAd >= followPos - 1) {
                needSecondAd = false;
                // 第二个广告位置没有
                if (!AdListenerRegistry.getInstance().prepareAd(adRequest, adSequence)) {
                    reportAdFail(first, followSep, followPos);
                } else {
                    addAdPlaceholder(contentItems);
                    adSequence++;
                    totalItems++;
                }
                // 后续广告
            } else if (!needFirstAd && !needSecondAd && itemsSinceAd >= followSep - 1) {
                // 后续广告位置没有
                if (!AdListenerRegistry.getInstance().prepareAd(adRequest, adSequence)) {
                    // Later slots have no flag to clear, so after a failure itemsSinceAd stays
                    // past the threshold and the next item tries again.
                    reportAdFail(first, followSep, followPos);
                } else {
                    addAdPlaceholder(contentItems);
                    adSequence++;
                    totalItems++;
                }
            }

            // 添加新闻
            contentItems.add(item);
        }

        return contentItems;
    }

    /**
     * Resetting itemsSinceAd makes each gap count from the last placed ad, not from a slot that
     * failed.
     */
    private void addAdPlaceholder(List<Object> objects) {
        // 新闻数量清零
        itemsSinceAd = 0;
        objects.add(new AdPlaceholder());
    }

    /**
     * The adExtra argument becomes the second AdLoadParams field, while the code id comes from
     * params. A null params gives an empty code id and key 0.
     */
    public void init(DPWidgetNewsParams params, String adExtra, NewsRequestListener callback,
                     boolean inline) {
        this.inlineAd = inline;
        this.callback = callback;
        // 广告位初始化
        this.adCodeId = params == null ? "" : params.mNewsListAdCodeId;
        adRequest = new AdLoadParams(this.adCodeId, adExtra,
                params == null ? 0 : params.hashCode());
        this.newsParams = params;
    }

    void notifyFailure(int requestType, String message, NewsResponse response) {
        if (newsParams == null || newsParams.mListener == null) {
            return;
        }

        if (response == null) {
            newsParams.mListener.onDPRequestFail(requestType, message, null);
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("req_id", response.getReqId());
            newsParams.mListener.onDPRequestFail(requestType, message, params);
        }
    }

    void notifySuccess(NewsResponse response) {
        if (newsParams == null || newsParams.mListener == null) {
            return;
        }

        // 内容为空
        if (response == null) {
            newsParams.mListener.onDPRequestFail(-3, ErrorCode.getMessage(-3),
                    null);
            return;
        }

        List<DrawItem> items = response.getData();
        if (items == null || items.isEmpty()) { // 数据为空
            newsParams.mListener.onDPRequestFail(-3, ErrorCode.getMessage(-3),
                    null);
            return;
        }

        List<Map<String, Object>> requestParams = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        for (DrawItem item : items) {
            params.put("req_id", response.getReqId());
            params.put("group_id", item.getGroupId());
            params.put("title", item.getTitle());
            params.put("video_duration", item.getVideoDuration());
            params.put("video_size", item.getVideoSize());
            params.put("category", item.getCategory());
            if (item.getUser() != null) {
                params.put("author_name", item.getUser().getName());
            }
            requestParams.add(params);
            // A fresh map after each add keeps the list entries separate, instead of one map
            // overwritten by the last item.
            params = new HashMap<>();
        }
        newsParams.mListener.onDPRequestSuccess(requestParams);
    }

    /**
     * The fill failure always goes to AdEventReporter with totalItems, the index reached at the
     * failed slot; the host ad listener gets the ad id and slot settings only when it and
     * adRequest exist.
     */
    private void reportAdFail(int first, int followSep, int followPos) {
        AdEventReporter.getInstance().reportFillFail(adRequest, first, followSep, followPos, totalItems);
        if (newsParams == null || newsParams.mAdListener == null || adRequest == null) {
            return;
        }
        // for ad stat
        Map<String, Object> refs = new HashMap<>();
        refs.put("ad_id", adRequest.getCodeId());
        refs.put("ad_first_pos", first);
        refs.put("ad_follow_sep", followSep);
        refs.put("ad_follow_pos", followPos);
        newsParams.mAdListener.onDPAdFillFail(refs);
    }

    @NonNull
    RequestTimer getTimer(int key) {
        RequestTimer timer = timers.get(key);
        if (timer == null) {
            timer = new RequestTimer();
            timers.put(key, timer);
        }
        return timer;
    }

    void removeTimer(int key) {
        timers.remove(key);
    }

    static class PendingResponse {
        boolean refresh;
        NewsResponse response;

        PendingResponse(boolean refresh, NewsResponse response) {
            this.refresh = refresh;
            this.response = response;
        }
    }

    /**
     * Uses elapsedRealtime, which is monotonic and not moved by wall-clock changes; start and
     * setRequestType return this so they chain.
     */
    static class RequestTimer {
        long startTime;
        int requestType;

        private RequestTimer() {
        }

        RequestTimer start() {
            startTime = SystemClock.elapsedRealtime();
            return this;
        }

        RequestTimer setRequestType(int requestType) {
            this.requestType = requestType;
            return this;
        }

        long getElapsed() {
            return SystemClock.elapsedRealtime() - startTime;
        }
    }
}
