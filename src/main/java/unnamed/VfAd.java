/*
 * Wraps one feed ad object with a timestamp and offers its text, logo, view, request id and
 * extras. Clicks and video events are bound through the VfInteractionCallback and VfVideoCallback
 * adapters. A null ad object makes the text getters return "", the logo and view null, and the
 * binding methods return early.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.TTVfObject;

import java.util.List;
import java.util.Map;

/**
 * 广告的封装类
 */
public class VfAd extends AdData{

    private TTVfObject vfObject;
    private long timestamp;

    public VfAd(TTVfObject vfObject, long timestamp) {
        this.vfObject = vfObject;
        this.timestamp = timestamp;
    }

    // 获取广告封装后的标题
    @Override
    public String getTitle() {
        if (vfObject == null) {
            return "";
        }
        return vfObject.getTitle();
    }

    // 获取广告封装后的按钮描述
    @Override
    public String getButtonText() {
        if (vfObject == null) {
            return "";
        }
        return vfObject.getButtonText();
    }

    // 获取广告封装后的Logo图片
    @Override
    public Bitmap getLogo() {
        if (vfObject == null) {
            return null;
        }
        return vfObject.getLogo();
    }

    // 获取时间戳
    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    // 获取封装后的视图
    @Override
    public View getView() {
        if (vfObject == null) {
            return null;
        }
        return vfObject.getVfView();
    }

    @Override
    public String getAdId() {
        // Comes from the media extra info, giving "" for a null object and "null" when request_id
        // is absent.
        return NtAdRequestInfo.getRequestId(vfObject);
    }

    @Override
    public Map<String, Object> getExtras() {
        return NtAdRequestInfo.getExtraInfo(vfObject);
    }

    // 绑定交互事件
    @Override
    public void registerInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdCallbacks.InteractionCallback
            adInteractionListener) {
        if (vfObject == null) {
            return;
        }
        // Each call registers a fresh adapter, and the container and view lists go to the SDK as
        // they are.
        vfObject.registerViewForInteraction(container, clickViews, creativeViews, new VfInteractionCallback(this, adInteractionListener));
    }

    @Override
    public void setVideoCallback(AdCallbacks.VideoListener feedVideoListener) {
        // A null listener returns early, so it never reaches setVideoListener.
        if (vfObject == null || feedVideoListener == null) {
            return;
        }
        vfObject.setVideoListener(new VfVideoCallback(this, feedVideoListener));
    }
}
