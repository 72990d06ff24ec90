package com.bytedance.sdk.dp.proguard.newsfeed;

import java.util.List;

/**
 * The news feed's view and presenter.
 */
interface NewsContract {

    interface View {
        /**
         * items holds the news items with AdPlaceholders between them, or null when the request
         * failed; refresh means the items replace the list instead of following it.
         */
        void onNewsLoaded(boolean refresh, List<Object> items);
    }

    interface Presenter {
        void refresh(String category, int feedType);

        void loadMore(String category, int feedType);
    }
}
