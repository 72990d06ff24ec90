package unnamed;

import android.view.ViewGroup;

/**
 * 播乐展示配置: where the ad shows (no container: full screen, as a video) and who hears of it.
 */
public class VLoveViewConfig {
    private final ViewGroup container;
    private final VLovePlayerAdCallback callback;

    public VLoveViewConfig(ViewGroup container, VLovePlayerAdCallback callback) {
        this.container = container;
        this.callback = callback;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public VLovePlayerAdCallback getCallback() {
        return callback;
    }
}
