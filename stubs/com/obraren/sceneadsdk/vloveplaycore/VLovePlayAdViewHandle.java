// Stand-in for the VLove player SDK bundled with the maker's ad SDK: shows a VLove ad (a plain view
// with its title) in the config's container, or full screen as a video, and reports to the
// config's callback.
package com.obraren.sceneadsdk.vloveplaycore;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.obraren.sceneadsdk.core.AdOverlay;
import com.obraren.sceneadsdk.vloveplaycore.beans.VLovePlayerAdResponse;

import unnamed.VLovePlayerAdCallback;
import unnamed.VLoveVideo;
import unnamed.VLoveViewConfig;

public class VLovePlayAdViewHandle {
    private final Context context;
    private final VLovePlayerAdResponse response;
    private final VLoveViewConfig viewConfig;

    public VLovePlayAdViewHandle(Context context, VLovePlayerAdResponse response, VLoveViewConfig viewConfig) {
        this.context = context;
        this.response = response;
        this.viewConfig = viewConfig;
        if (viewConfig.getContainer() == null && response != null) {
            viewConfig.getCallback().onVideoLoaded(new VLoveVideo(this));
        }
    }

    public void show() {
        VLovePlayerAdCallback callback = viewConfig.getCallback();
        if (response == null) {
            callback.onVideoFail("no ad");
            return;
        }
        TextView view = new TextView(context);
        view.setText(response.getData().getAd_info().get(0).getTitle());
        view.setOnClickListener(v -> callback.onAdClick(1));
        if (viewConfig.getContainer() != null) {
            viewConfig.getContainer().addView(view);
        } else if (context instanceof Activity) {
            AdOverlay.show((Activity) context, view, callback::onVideoClosed);
        } else {
            callback.onVideoFail("no activity to play in");
            return;
        }
        callback.onAdShow(view, 1);
    }
}
