package com.bytedance.sdk.dp.proguard.newsfeed;

import unnamed.AdListenerRegistry;
import unnamed.AdLoadedEvent;
import unnamed.BusEvent;
import unnamed.EventListener;

/**
 * Listens on the SDK's bus while a news response waits for its first ad: once an ad load brings
 * it (AdLoadedEvent), the response is shown at once instead of at the 500 ms timeout.
 */
class NewsAdEventListener implements EventListener {

    final NewsPresenter presenter;

    NewsAdEventListener(NewsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEvent(BusEvent event) {
        if (event instanceof AdLoadedEvent && presenter.pendingResponse != null
                && AdListenerRegistry.getInstance().prepareAd(presenter.adRequest, 0)) {
            presenter.handler.sendEmptyMessage(1);
        }
    }
}
