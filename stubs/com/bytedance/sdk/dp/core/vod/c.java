// Stand-in for the content SDK's video preloader: remembers which videos were asked to be
// preloaded (and how many bytes); the player counts those as buffered.
package com.bytedance.sdk.dp.core.vod;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.DrawItem;
import unnamed.VideoDimension;

public final class c {
    static final Map<String, Long> preloaded = new ConcurrentHashMap<>();

    private c() {
    }

    public static void a(DrawItem item, long size) {
        VideoDimension video = item.getVideo();
        if (video != null && video.getVideoId() != null) {
            preloaded.put(video.getVideoId(), size);
        }
    }

    public static boolean isPreloaded(String videoId) {
        return videoId != null && preloaded.containsKey(videoId);
    }
}
