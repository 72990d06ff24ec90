// Stand-in for the content SDK's entry class (its public init). The SDK's own token code is the
// project's (unnamed.TokenHelper); this init hands on to it.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.proguard.newsfeed.NewsFragment;

import unnamed.LuckListeners;
import unnamed.SdkConfig;
import unnamed.TokenHelper;
import unnamed.TokenResultDispatcher;

public final class DPSdk {

    private DPSdk() {
    }

    /**
     * Loads the SDK's token, from the store or the content server; listener, when given, hears
     * once whether it is ready.
     */
    public static void init(TokenResultDispatcher.Listener listener) {
        SdkConfig.initAfterToken = true;
        if (listener != null) {
            TokenResultDispatcher.getInstance().register(listener);
        }
        TokenHelper.getInstance().loadLocalToken();
    }

    /**
     * The widgets; createDraw gives the draw video feed, its params' luck listener hearing the
     * draw feeds' rewards.
     */
    public static IDPWidgetFactory factory() {
        return new IDPWidgetFactory() {
            @Override
            public IDPWidget createDraw(DPWidgetDrawParams params) {
                if (params != null && params.mLuckListener != null) {
                    LuckListeners.defaultListener = params.mLuckListener;
                }
                return new com.bytedance.sdk.dp.proguard.draw.DrawFeedFragment(params);
            }

            @Override
            public void loadVideoCard(DPWidgetVideoCardParams params, Callback callback) {
                com.bytedance.sdk.dp.proguard.videocard.VideoCardLoader.getInstance().load(params, callback, 0);
            }
        };
    }

    /**
     * The news feed widget, a fragment for the host to show.
     */
    public static Fragment createNewsFeed(DPWidgetNewsParams params) {
        return NewsFragment.newInstance(params);
    }
}
