package unnamed;

/**
 * Display settings of the content widgets (text sizes in sp, offsets in dp, ad spacing in items).
 */
public class DrawSettings {

    private static final DrawSettings INSTANCE = new DrawSettings();

    public static DrawSettings getInstance() {
        return INSTANCE;
    }

    public boolean isAutoScrollNext() {
        return true;
    }

    public boolean isLikeEnabled() {
        return true;
    }

    public boolean isShareEnabled() {
        return true;
    }

    public boolean isCommentEnabled() {
        return true;
    }

    public int getBottomOffset() {
        return 0;
    }

    public float getAuthorNameTextSize() {
        return 17;
    }

    public float getDescTextSize() {
        return 15;
    }

    public float getMusicNameTextSize() {
        return 13;
    }

    public float getRingtoneTextSize() {
        return 13;
    }

    /** The draw feed puts an ad after every this many videos. */
    public int getDrawAdSep() {
        return 5;
    }
    /**
     * The first ad goes before the 3rd item, the second 5 items later, then one every 4.
     */
    public int getNewsAdFirstPos() {
        return 3;
    }

    public int getNewsAdFollowPos() {
        return 5;
    }

    public int getNewsAdFollowSep() {
        return 4;
    }
}
