/*
 * Wraps one loaded express ad object together with the timestamp it was given, and exposes its
 * view, request id and extras. Dislike and video callbacks are attached through the adapter
 * classes. When the ad object is null, the methods return null or "" or do nothing, while
 * getTimestamp still returns the stored time.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.bykv.vk.openvk.TTNtExpressObject;

import java.util.Map;

public class NtExpressAd extends AdData{

    private TTNtExpressObject expressObject;
    /**
     * The caller supplies this; NtExpressListener passes System.currentTimeMillis() at load.
     */
    private long timestamp;

    public NtExpressAd(TTNtExpressObject expressObject, long timestamp) {
        this.expressObject = expressObject;
        this.timestamp = timestamp;
    }

    // 获取封装后的视图
    @Override
    public View getView() {
        if (expressObject == null) {
            return null;
        }
        return expressObject.getExpressNtView();
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public String getAdId() {
        // Comes from the ad's media extra info, giving "" for a null object and "null" if the key
        // is absent.
        return NtAdRequestInfo.getRequestId(expressObject);
    }

    @Override
    public Map<String, Object> getExtras() {
        return NtAdRequestInfo.getExtraInfo(expressObject);
    }

    // 销毁
    @Override
    public void destroy() {
        if (this.expressObject != null) {
            this.expressObject.destroy();
        }
    }

    @Override
    public void bindDislikeCallback(Activity activity, AdCallbacks.DislikeCallback dislikeInteractionCallback) {
        if (expressObject == null) {
            return;
        }
        // This wrapper is handed to the adapter together with the app callback, and the SDK gets
        // the adapter.
        expressObject.setDislikeCallback(activity, new ExpressDislikeCallback(this, dislikeInteractionCallback));
    }

    @Override
    public void setVideoCallback(AdCallbacks.VideoCallback expressVideoListener) {
        // A null listener returns early, so it never reaches setVideoListener.
        if (expressObject == null || expressVideoListener == null) {
            return;
        }
        expressObject.setVideoListener(new ExpressVideoCallback(this, expressVideoListener));
    }
}
