/*
 * Handles the result of one news request for a NewsPresenter: it clears the loading flag, reports
 * timing, and decides whether the page is shown at once or waits for the first ad. Success and
 * failure both end by reporting to the host listener through the presenter.
 */
package com.bytedance.sdk.dp.proguard.newsfeed;

import androidx.annotation.Nullable;

import unnamed.AdListenerRegistry;
import unnamed.AdLog;
import unnamed.ApiCallback;
import unnamed.EventBus;
import unnamed.NewsResponse;

class NewsResponseCallback implements ApiCallback<NewsResponse> {

    final NewsPresenter presenter;
    final boolean refresh;

    NewsResponseCallback(NewsPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(NewsResponse data) {
        // Cleared only here, so a failed first load is retried as request type 0.
        presenter.firstLoad = false;

        AdLog.debug("NewsPresenter", "news response: " + data.getData().size());
        presenter.loading = false;
        // A refresh restarts ad spacing so the first ad again falls at the first-ad position of
        // the new list, and drops any response still waiting for an ad.
        if (refresh) {
            presenter.needFirstAd = true;
            presenter.needSecondAd = true;
            presenter.itemsSinceAd = 0;
            presenter.pendingResponse = null;
        }

        // Timing is read and removed under this callback's hash; the last value 0 marks success,
        // where onFailure passes the error code.
        if (presenter.callback != null) {
            NewsPresenter.RequestTimer timer = presenter.getTimer(hashCode());
            presenter.removeTimer(hashCode());
            presenter.callback.onRequestEnd(timer.getElapsed(),
                    timer.requestType, presenter.inlineAd ? 1 : 0, 0);
        }

        // 不需要第一个广告，或第一个广告有预加载数据
        if (!presenter.needFirstAd ||
                AdListenerRegistry.getInstance().prepareAd(presenter.adRequest, 0)) {
            // 停止广告加载监听
            EventBus.getInstance().unregister(presenter.adLoadListener);
            presenter.loading = false;
            // Reached when no first ad is due or prepareAd reports one ready at index 0; otherwise
            // the response is parked and message 1 fires after 500 ms, after which the listener
            // stays off the bus until attachView runs again.
            if (presenter.view != null) {
                presenter.view.onNewsLoaded(refresh,
                        presenter.insertAds(data.getData()));
            }
            // 第一个广告未预加载
        } else {
            // 保存上下文
            presenter.pendingResponse = new NewsPresenter.PendingResponse(refresh, data);
            // 开始广告超时监听
            presenter.handler.sendEmptyMessageDelayed(1, 500);
        }

        // 向外部抛出数据
        presenter.notifySuccess(data);
    }

    @Override
    public void onFailure(int code, String msg, @Nullable NewsResponse data) {
        AdLog.debug("NewsPresenter", "news error: " + code + ", " + msg);
        presenter.loading = false;
        if (presenter.callback != null) {
            NewsPresenter.RequestTimer timer = presenter.getTimer(hashCode());
            presenter.removeTimer(hashCode());
            presenter.callback.onRequestEnd(timer.getElapsed(),
                    timer.requestType, presenter.inlineAd ? 1 : 0, code);
        }

        // On failure the view gets a null list with the request's refresh flag.
        if (presenter.view != null) {
            presenter.view.onNewsLoaded(refresh, null);
        }

        // 向外部抛出数据
        presenter.notifyFailure(code, msg, data);
    }
}
