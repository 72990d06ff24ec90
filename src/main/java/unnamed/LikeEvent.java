/*
 * Carries a like change as a group id, the new liked flag and the resulting count. Each setter
 * returns the event, so it can be filled in one chained expression.
 */
package unnamed;

/**
 * A video's like state changed.
 */
public class LikeEvent extends BusEvent {

    /**
     * Until set, the fields read 0, false and 0.
     */
    private long groupId;
    private boolean liked;
    private int likeCount;

    public long getGroupId() {
        return groupId;
    }

    public LikeEvent setGroupId(long groupId) {
        this.groupId = groupId;
        return this;
    }

    public boolean isLiked() {
        return liked;
    }

    public LikeEvent setLiked(boolean liked) {
        this.liked = liked;
        return this;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public LikeEvent setLikeCount(int likeCount) {
        this.likeCount = likeCount;
        return this;
    }
}
