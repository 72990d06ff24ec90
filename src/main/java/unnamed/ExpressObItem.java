/*
 * Wraps one native express ad from the SDK as AdData and keeps the time it was created. Each
 * getter and action checks the wrapped ad for null and then delegates to it. The request id and
 * extra data come from AdRequestInfo. Dislike and video events reach the caller's AdCallbacks
 * through the adapter classes.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.ttshell.sdk.api.TTNativeExpressOb;

import java.util.Map;

public class ExpressObItem extends AdData {
    private TTNativeExpressOb expressOb;
    private long createTime;

    /**
     * The caller supplies createTime; NativeExpressObLoadListener passes
     * System.currentTimeMillis() when the ad is loaded.
     */
    public ExpressObItem(TTNativeExpressOb ad, long createTime) {
        expressOb = ad;
        this.createTime = createTime;
    }

    /**
     * @return 广告视图
     */
    @Override
    public View getView() {
        if (expressOb == null) {
            return null;
        }
        return expressOb.getExpressObView();
    }

    /**
     * @return 创建时间
     */
    @Override
    public long getCreateTime() {
        return createTime;
    }

    /**
     * @return 广告请求的RequestId
     */
    @Override
    public String getRequestId() {
        return AdRequestInfo
                .getRequestId(expressOb);
    }

    /**
     * @return 请求的附加数据
     */
    @Override
    public Map<String, Object> getExtraInfo() {
        return AdRequestInfo
                .getExtraInfo(expressOb);
    }

    /**
     * 销毁广告
     */
    @Override
    public void destroy() {
        if (expressOb != null) {
            expressOb.destroy();
        }
    }

    /**
     * 不喜欢逻辑
     *
     * @param activity        宿主页面
     * @param dislikeListener 不喜欢回调
     */
    @Override
    public void showDislike(Activity activity, final AdCallbacks.DislikeCallback dislikeListener) {
        // Without a wrapped ad no dislike callback is registered, so the listener is never called.
        if (expressOb == null) {
            return;
        }
        expressOb
                .setDislikeCallback(
                        activity, new DislikeCallbackAdapter(this, dislikeListener));
    }

    /**
     * 设置视频播放监听器
     *
     * @param videoCallback 视频播放回调
     */
    @Override
    public void setVideoCallback(final AdCallbacks.VideoCallback videoCallback) {
        // A null callback is ignored instead of being wrapped in an adapter that would fail when
        // the SDK calls it.
        if (expressOb == null || videoCallback == null) {
            return;
        }
        expressOb.setVideoObListener(new ExpressVideoListenerAdapter(this, videoCallback));
    }
}
