/* Stand-in for the ad SDK (com.ttshell.sdk.api): plain ads built from the slot. */
package com.ttshell.sdk.api;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public interface TTNativeExpressOb {
    View getExpressObView();

    Map<String, Object> getMediaExtraInfo();

    void render();

    void destroy();

    void setDislikeCallback(Activity activity, TTObDislike.DislikeInteractionCallback callback);

    void setExpressInteractionListener(ExpressObInteractionListener listener);

    void setVideoObListener(ExpressVideoObListener listener);

    interface ExpressObInteractionListener {
        void onObClicked(View view, int type);

        void onObShow(View view, int type);
    }

    interface ExpressVideoObListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoObStartPlay();

        void onVideoObPaused();

        void onVideoObContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoObComplete();

        void onClickRetry();
    }
}
