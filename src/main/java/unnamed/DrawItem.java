/*
 * Holds one feed item as fastjson decodes it: annotated fields take the server's snake_case keys,
 * the rest match by their own name, and nested classes hold author, user, music, ringtone, link
 * and video data. Nearly everything is read through getters. Only the like count, the liked flag
 * and the video can be changed after parsing.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One video (or news) item of the content feeds, as the content server sends it.
 */
public class DrawItem {

    /**
     * Private fields without setters can be filled only when the parser runs with
     * Feature.SupportNonPublicField, as EventTracker does.
     */
    @JSONField(name = "group_id")
    private long groupId;
    @JSONField(name = "item_id")
    private long itemId;
    @JSONField(name = "item_key")
    private String itemKey;
    private String title;
    private String category;
    @JSONField(name = "group_source")
    private int groupSource;
    @JSONField(name = "item_type")
    private int itemType;
    @JSONField(name = "video_duration")
    private double videoDuration;
    @JSONField(name = "video_size")
    private long videoSize;
    @JSONField(name = "like_count")
    private int likeCount;
    @JSONField(name = "comment_count")
    private int commentCount;
    @JSONField(name = "share_count")
    private int shareCount;
    @JSONField(name = "share_url")
    private String shareUrl;
    @JSONField(name = "comment_id")
    private long commentId;
    /**
     * setLiked and setLikeCount change only this object, not anything on the server.
     */
    @JSONField(name = "is_liked")
    private boolean isLiked;
    @JSONField(name = "cover_url")
    private String coverUrl;
    @JSONField(name = "play_url")
    private String playUrl;
    /**
     * These nested objects stay null when the answer lacks their key; only music has a null check,
     * hasMusic.
     */
    private Author author;
    private User user;
    private Music music;
    private Ringtone ringtone;
    @JSONField(name = "link_info")
    private LinkInfo linkInfo;
    /**
     * Filled from the key video; preferredVideo is read from preferred_video into the same type.
     */
    private VideoDimension video;
    @JSONField(name = "preferred_video")
    private VideoDimension preferredVideo;

    public long getGroupId() {
        return groupId;
    }

    public long getItemId() {
        return itemId;
    }

    public String getItemKey() {
        return itemKey;
    }

    public String getTitle() {
        return title;
    }

    /** The text "copy link" copies: the item's share link. */
    public String getCopyText() {
        return shareUrl;
    }

    public String getCategory() {
        return category;
    }

    public int getGroupSource() {
        return groupSource;
    }

    /** 171 is a ringtone ad item. */
    public int getItemType() {
        return itemType;
    }

    /** In whole seconds. */
    public int getVideoDuration() {
        return (int) videoDuration;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public long getCommentId() {
        return commentId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public Author getAuthor() {
        return author;
    }

    public User getUser() {
        return user;
    }

    public boolean hasMusic() {
        return music != null;
    }

    public Music getMusic() {
        return music;
    }

    public Ringtone getRingtone() {
        return ringtone;
    }

    public LinkInfo getLinkInfo() {
        return linkInfo;
    }

    public VideoDimension getVideo() {
        return video;
    }

    /**
     * Replaces the parsed dimensions; getPreferredVideo still returns the parsed preferred one.
     */
    public void setVideo(VideoDimension video) {
        this.video = video;
    }

    public VideoDimension getPreferredVideo() {
        return preferredVideo;
    }

    /**
     * The nested types have getters only, so their fields also depend on non-public field parsing.
     */
    public static class Author {
        private long id;
        private String name;
        @JSONField(name = "avatar_url")
        private String avatarUrl;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }

    public static class User {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * coverUrl here is the music's own cover, mapped from cover_url like the item's.
     */
    public static class Music {
        private String name;
        @JSONField(name = "cover_url")
        private String coverUrl;

        public String getName() {
            return name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }

    public static class Ringtone {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    public static class LinkInfo {
        @JSONField(name = "primary_url")
        private String primaryUrl;
        @JSONField(name = "secondary_url")
        private String secondaryUrl;

        public String getPrimaryUrl() {
            return primaryUrl;
        }

        public String getSecondaryUrl() {
            return secondaryUrl;
        }
    }
}
