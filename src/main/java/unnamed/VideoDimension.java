package unnamed;

/**
 * An item's video: its id, size in pixels and where it plays from.
 */
public class VideoDimension {

    private String videoId;
    private int width;
    private int height;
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
