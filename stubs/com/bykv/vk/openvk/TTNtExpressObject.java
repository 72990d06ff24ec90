/* Stand-in for the ad SDK (com.bykv.vk.openvk): plain ads built from the slot. */
package com.bykv.vk.openvk;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public interface TTNtExpressObject {
    View getExpressNtView();

    Map<String, Object> getMediaExtraInfo();

    void render();

    void destroy();

    void setDislikeCallback(Activity activity, TTVfDislike.DislikeInteractionCallback callback);

    void setExpressInteractionListener(ExpressNtInteractionListener listener);

    void setVideoListener(ExpressVideoListener listener);

    interface ExpressNtInteractionListener {
        void onClicked(View view, int type);

        void onShow(View view, int type);
    }

    interface ExpressVideoListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoStartPlay();

        void onVideoPaused();

        void onVideoContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoComplete();

        void onClickRetry();
    }
}
