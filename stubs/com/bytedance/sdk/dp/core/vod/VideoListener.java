// Stand-in for the content SDK's player events (what DPPlayerView reports).
package com.bytedance.sdk.dp.core.vod;

public interface VideoListener {
    void onPrepared();

    void onRenderStart();

    void onError(int what, String msg, Throwable throwable);

    void onCompletion();

    /** -42: paused; -41: playing again. */
    void onInfo(int what, int extra);

    void onVideoSizeChanged(int width, int height);

    void onProgress(long time);
}
