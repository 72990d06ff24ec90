/*
 * Holds a video's metadata as fastjson reads it from JSON: video_id and play_info are mapped by
 * @JSONField, width and height by their field names, and the play URL sits one level down in
 * PlayInfo.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * An item's video: its id, size in pixels and where it plays from.
 */
public class VideoDimension {

    @JSONField(name = "video_id")
    private String videoId;
    private int width;
    private int height;
    @JSONField(name = "play_info")
    private PlayInfo playInfo;

    public String getVideoId() {
        return videoId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Null when the JSON has no play_info, so read it before calling getUrl.
     */
    public PlayInfo getPlayInfo() {
        return playInfo;
    }

    public static class PlayInfo {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
