/*
 * Wraps one feed ad from the SDK as AdData along with its creation time. When no ad is wrapped,
 * text getters return an empty string and view and logo getters return null; otherwise each getter
 * delegates to the ad. Registering views and setting a video listener give the SDK adapters that
 * forward interaction and video events to the caller's AdCallbacks.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.ttshell.sdk.api.TTFeedOb;

import java.util.List;
import java.util.Map;

public class FeedObItem extends AdData {
    private TTFeedOb feedOb;
    private long createTime;

    public FeedObItem(TTFeedOb ad, long createTime) {
        feedOb = ad;
        this.createTime = createTime;
    }

    /**
     * 获取广告标题
     *
     * @return 广告标题
     */
    @Override
    public String getTitle() {
        // An empty string instead of null lets callers put the title straight into a text view.
        if (feedOb == null) {
            return "";
        }
        return feedOb.getTitle();
    }

    /**
     * 获取按钮文字
     *
     * @return 按钮文字
     */
    @Override
    public String getButtonText() {
        if (feedOb == null) {
            return "";
        }
        return feedOb.getButtonText();
    }

    /**
     * 获取广告标识
     *
     * @return 广告标识图片
     */
    @Override
    public Bitmap getLogo() {
        if (feedOb == null) {
            return null;
        }
        return feedOb.getObLogo();
    }

    /**
     * @return 创建时间
     */
    @Override
    public long getCreateTime() {
        return createTime;
    }

    /**
     * @return 广告视图
     */
    @Override
    public View getView() {
        if (feedOb == null) {
            return null;
        }
        return feedOb.getObView();
    }

    /**
     * @return 广告请求的RequestId
     */
    @Override
    public String getRequestId() {
        // The request id and extra data are read through AdRequestInfo, which receives the wrapped
        // ad even when it is null.
        return AdRequestInfo
                .getRequestId(feedOb);
    }

    /**
     * @return 请求的附加数据
     */
    @Override
    public Map<String, Object> getExtraInfo() {
        return AdRequestInfo
                .getExtraInfo(feedOb);
    }

    /**
     * 将广告视图注册到容器上
     *
     * @param container      广告父类视图容器
     * @param clickViewList  触发广告点击动作的View list
     * @param creativeViews  触发广告创意点击动作的View list
     * @param dpInteractionCallback 广告交互事件监听
     */
    @Override
    public void registerView(ViewGroup container, List<View> clickViewList, List<View> creativeViews, final AdCallbacks.InteractionCallback dpInteractionCallback) {
        if (feedOb == null) {
            return;
        }
        // The SDK reports clicks, creative clicks and shows on the registered views, and
        // NativeObInteractionListener wraps each reported ad in a new NativeObItem.
        feedOb
                .registerViewForInteraction(
                        container, clickViewList, creativeViews,
                        new NativeObInteractionListener(this, dpInteractionCallback));
    }

    /**
     * 设置视频播放监听器
     *
     * @param videoListener 视频播放监听器
     */
    @Override
    public void setVideoCallback(final AdCallbacks.VideoListener videoListener) {
        // A null listener is skipped, so no adapter is registered that would forward events to
        // null.
        if (feedOb == null || videoListener == null) {
            return;
        }
        feedOb.setVideoObListener(new FeedVideoListenerAdapter(this, videoListener));
    }
}
