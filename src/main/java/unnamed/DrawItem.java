package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One item of a content feed as the server sends it (minimal form: the members the news feed
 * reads).
 */
public class DrawItem {

    @JSONField(name = "group_id")
    private long groupId;
    private String title;
    @JSONField(name = "video_duration")
    private double videoDuration;
    @JSONField(name = "video_size")
    private long videoSize;
    private String category;
    private User user;

    public long getGroupId() {
        return groupId;
    }

    public String getTitle() {
        return title;
    }

    public double getVideoDuration() {
        return videoDuration;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public String getCategory() {
        return category;
    }

    public User getUser() {
        return user;
    }

    public static class User {
        private String name;

        public String getName() {
            return name;
        }
    }
}
