/*
 * Starts a video card strip: load first registers and preloads the ad for these parameters, then
 * hands the parameters and width to a VideoCardRequest, which loads content and calls back.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import unnamed.AdListenerRegistry;
import unnamed.AdLoadParams;

public final class VideoCardLoader {

    private VideoCardLoader() {

    }

    public static VideoCardLoader getInstance() {
        // Each call returns a new loader, so no parameters carry over between loads.
        return new VideoCardLoader();
    }

    private DPWidgetVideoCardParams params;

    public void load(DPWidgetVideoCardParams videoCardParams, IDPWidgetFactory.Callback callback,
                     int width) {
        this.params = videoCardParams;

        requestAd(width);

        VideoCardRequest request = new VideoCardRequest();
        request.setParams(this.params);
        request.load(callback, width);
    }

    private void requestAd(int width) {
        String codeId = this.params == null ? "" : this.params.mVideoCardAdCodeId;
        // The ad size comes from the same helpers as VideoCardAdHolder, which also store this
        // width as the shared card width.
        AdLoadParams adRequest = new AdLoadParams(codeId,
                VideoCardAdHolder.calcAdWidth(width), VideoCardAdHolder.calcAdHeight(width),
                "open_sv_daoliu_card",
                this.params == null ? 0 : this.params.hashCode());
        // Registration comes before the index-0 preload; the key is the params' hash code, and the
        // ad listener is the host's, or null without params.
        AdListenerRegistry.getInstance().register(2, adRequest,
                this.params == null ? null : this.params.mAdListener);
        AdListenerRegistry.getInstance().prepareAd(adRequest, 0);
    }
}
