package unnamed;

/**
 * The content SDK's feed settings (minimal form: the news feed's ad slots).
 */
public class DrawSettings {

    private static final DrawSettings INSTANCE = new DrawSettings();

    public static DrawSettings getInstance() {
        return INSTANCE;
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
