/*
 * Declares seven abstract hooks for one 播乐 ad. A subclass first hears the request's outcome:
 * loadFail, or loadSuccess once VLoveRequestCallback has bound the response's data to the ad. It
 * then hears show, click and the video's load, failure and close.
 */
package unnamed;

import android.view.View;

import com.obraren.sceneadsdk.vloveplaycore.beans.BaseResult;
import com.obraren.sceneadsdk.vloveplaycore.beans.VLovePlayerAdResponse;

/**
 * 播乐广告回调: the request's outcome and what the shown ad does.
 */
public abstract class VLovePlayerAdCallback {
    public abstract void loadFail(String msg);

    public abstract void loadSuccess(BaseResult<VLovePlayerAdResponse> result);

    public abstract void onAdClick(int type);

    public abstract void onAdShow(View view, int style);

    public abstract void onVideoLoaded(VLoveVideo video);

    public abstract void onVideoFail(String msg);

    public abstract void onVideoClosed();
}
