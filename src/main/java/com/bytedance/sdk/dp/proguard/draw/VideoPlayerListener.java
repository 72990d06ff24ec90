/*
 * Reacts to player callbacks for a draw item holder, keeping its watched position, attached flag
 * and retry count current. Render start either finishes the start sequence by fading out the cover
 * or starts playback; errors get one retry for two codes before the error view shows; completion
 * notifies the draw params listener, a luck listener and the host.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.view.animation.Animation;

import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.core.vod.IPlayerListener;

import java.util.HashMap;
import java.util.Map;

import unnamed.LuckListeners;

/**
 * Handles playback events of the video player for the owning draw item
 */
class VideoPlayerListener implements IPlayerListener {
    final DrawItemViewHolder owner;

    VideoPlayerListener(DrawItemViewHolder holder) {
        this.owner = holder;
    }

    @Override
    public void onPrepared() {
        // Reset here and at render start so progress from an earlier source is not counted.
        owner.watchedPosition = 0;
        owner.playable = true;
    }

    @Override
    public void onRenderStart() {
        owner.watchedPosition = 0;
        if (owner.host != null) {
            owner.host.onRenderStart();
        }
        // With paused set, render start runs the start sequence (music, start notice, cover
        // fade-out); otherwise startPlayback is called instead.
        if (owner.paused) {
            if (owner.musicLayout != null) {
                owner.musicLayout.start();
            }
            owner.notifyPlayStart();
            // Cleared so a following -41 info event sends no continue until a -42 has set it
            // again.
            owner.attached = false;
            owner.playable = true;
            owner.lineBarView.stop();
            owner.coverView.clearAnimation();
            Animation an = owner.getFadeOutAnimation();
            an.setAnimationListener(new AnimationEndListener(this));
            owner.coverView.startAnimation(an);
        } else {
            owner.startPlayback();
        }
    }

    /* 播放错误 */
    @Override
    public void onError(int what, String msg, Throwable throwable) {
        boolean needRetryPlay = what == -9999 || what == -9959;
        // playState counts retries, so only one is made. E.g. the first -9999 raises playState
        // from 0 to 1 and retries; the next one shows the error view. Any other code shows it at
        // once.
        boolean thanRetryPlay = owner.playState < 1;
        if (needRetryPlay && thanRetryPlay) {
            owner.playState++;
            owner.retryPlayback();
        } else {
            owner.errorView.show(true);
            owner.reportProgress();
        }
    }

    /* 播放结束 */
    @Override
    public void onCompletion() {
        // MAX_VALUE marks the item as finished; onProgress no longer raises watchedPosition after
        // this.
        owner.watchedPosition = Integer.MAX_VALUE;
        Map<String, Object> extras = new HashMap<>();
        extras.put("group_id", owner.item.getGroupId());
        if (owner.playStats != null) {
            extras.put("category_name", owner.playStats.resolveCategory(owner.feedType, owner.categoryId));
        }
        if (owner.drawParams != null && owner.drawParams.mListener != null) {
            owner.drawParams.mListener.onDPVideoCompletion(extras);
        }
        // feedType 1 goes to the alt luck listener, and every other feed type goes to the default
        // listener.
        IDPLuckListener userLuckListener = owner.feedType == 1 ? LuckListeners.altListener : LuckListeners.defaultListener;
        if (userLuckListener != null) {
            userLuckListener.onDPVideoCompletion(extras);
        }
        if (owner.host != null) {
            owner.host.onVideoCompletion();
        }
    }

    /* -42 暂停，之后的 -41 恢复播放 */
    @Override
    public void onInfo(int what, int extra) {
        // A -41 sends continue only when a -42 has arrived since the last render start.
        if (what == -42) {
            owner.notifyPlayPause();
            owner.attached = true;
        } else if (what == -41) {
            if (owner.attached) {
                owner.notifyPlayContinue();
            }
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (owner.coverView != null) {
            owner.coverView.setVideoSize(width, height);
        }
    }

    /* 播放时间回调 */
    @Override
    public void onProgress(long time) {
        // watchedPosition only grows, so seeking backwards keeps the furthest point reached.
        if (owner.watchedPosition < time && owner.watchedPosition != Integer.MAX_VALUE) {
            owner.watchedPosition = time;
        }
        if (owner.seekLayout != null) {
            // Progress is narrowed to int for the seek bar; values past Integer.MAX_VALUE wrap.
            owner.seekLayout.setProgress(Long.valueOf(time).intValue());
        }
    }
}
