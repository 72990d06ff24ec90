package unnamed;

/**
 * Whether the draw feed's swipe guide has been shown, kept in the SDK's store.
 */
public class DrawGuideState {

    private static final DrawGuideState INSTANCE = new DrawGuideState();

    public static DrawGuideState getInstance() {
        return INSTANCE;
    }

    public boolean isGuideShown() {
        return StorageProvider.getStore().getInt("draw_guide_shown") == 1;
    }

    public void setGuideShown() {
        StorageProvider.getStore().putInt("draw_guide_shown", 1);
    }
}
