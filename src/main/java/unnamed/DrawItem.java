package unnamed;

/**
 * One video (or news) item of the content feeds, as the content server sends it.
 */
public class DrawItem {

    private long groupId;
    private long itemId;
    private String itemKey;
    private String title;
    private String category;
    private int groupSource;
    private int itemType;
    private double videoDuration;
    private long videoSize;
    private int likeCount;
    private int commentCount;
    private int shareCount;
    private long commentId;
    private boolean isLiked;
    private String coverUrl;
    private String playUrl;
    private Author author;
    private User user;
    private Music music;
    private Ringtone ringtone;
    private LinkInfo linkInfo;
    private VideoDimension video;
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

    /** The text "copy link" copies: the item's title. */
    public String getCopyText() {
        return title;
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

    public void setVideo(VideoDimension video) {
        this.video = video;
    }

    public VideoDimension getPreferredVideo() {
        return preferredVideo;
    }

    public static class Author {
        private long id;
        private String name;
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

    public static class Music {
        private String name;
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
        private String primaryUrl;
        private String secondaryUrl;

        public String getPrimaryUrl() {
            return primaryUrl;
        }

        public String getSecondaryUrl() {
            return secondaryUrl;
        }
    }
}
