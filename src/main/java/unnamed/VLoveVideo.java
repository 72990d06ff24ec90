package unnamed;

import com.obraren.sceneadsdk.vloveplaycore.VLovePlayAdViewHandle;

/**
 * 播乐视频: a loaded video and the view handle that plays it.
 */
public class VLoveVideo {
    private final VLovePlayAdViewHandle handle;

    public VLoveVideo(VLovePlayAdViewHandle handle) {
        this.handle = handle;
    }
}
