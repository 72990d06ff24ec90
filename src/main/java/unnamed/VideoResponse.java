package unnamed;

import java.util.List;

/**
 * The content server's answer with videos: a feed page (data) or one item's video (video).
 */
public class VideoResponse {

    private List<DrawItem> data;
    private VideoDimension video;

    public List<DrawItem> getData() {
        return data;
    }

    public VideoDimension getVideo() {
        return video;
    }
}
