/*
 * Handles the result of a video detail request for a draw item holder. On success it checks the
 * returned video against the item, puts it on the player and leaves playback paused. Missing data,
 * a mismatched id, any thrown error or a failed request shows the error view instead.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import unnamed.ApiCallback;
import unnamed.VideoDimension;
import unnamed.VideoResponse;

class AdLoadListener implements ApiCallback<VideoResponse> {
    final DrawItemViewHolder owner;

    AdLoadListener(DrawItemViewHolder holder) {
        owner = holder;
    }

    @Override
    public void onSuccess(VideoResponse result) {
        try {
            VideoDimension dimension = result.getVideo();
            // A null item, video, video id or play info cannot be played, so the error view is
            // shown and nothing else changes.
            if (owner.item == null || dimension == null || dimension.getVideoId() == null || dimension.getPlayInfo() == null) {
                owner.errorView.show(true);
                return;
            }
            // The id match applies only when the item already has a non-empty video id; an item
            // without one accepts whatever video came back.
            if (owner.item.getVideo() != null && !TextUtils.isEmpty(owner.item.getVideo().getVideoId())) {
                if (!dimension.getVideoId().equals(owner.item.getVideo().getVideoId())) {
                    owner.errorView.show(true);
                    return;
                }
            }
            owner.item.setVideo(dimension);
            owner.playerView.reset();
            owner.playerView.setUrl(owner.item.getVideo());
            owner.errorView.show(false);
            owner.pausePlayback();
            if (owner.host != null) {
                owner.host.onVideoLoaded(dimension);
            }
        } catch (Throwable e) {
            owner.errorView.show(true);
        }
    }

    @Override
    public void onFailure(int code, String error, @Nullable VideoResponse data) {
        owner.errorView.show(true);
    }
}
