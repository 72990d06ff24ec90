/*
 * Holds the state of one ad request for a position. load() asks a requester for an ad of the
 * subclass-defined size and hands the request callback this object. bindResponse stores a response
 * and builds the view handle from it and the view config.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.vloveplaycore.VLovePlayAdViewHandle;
import com.obraren.sceneadsdk.vloveplaycore.beans.VLovePlayerAdResponse;

/**
 * 播乐广告基础类
 */
public abstract class VLoveAdBase {
    private Context context;
    private VLoveAdRequester requester;
    private String positionId;
    /**
     * 播乐处理器
     */
    VLovePlayAdViewHandle viewHandle;

    /**
     * View settings passed unchanged into every handle built by bindResponse.
     */
    VLoveViewConfig viewConfig;

    VLoveAdBase(Context context, String positionId, VLoveViewConfig viewConfig){
        requester = new VLoveAdRequester(context);
        this.positionId = positionId;
        this.viewConfig = viewConfig;
        this.context = context;
    }

    /**
     * viewHandle stays null until bindResponse runs, so it cannot be used right after load
     * returns.
     */
    public void load(){
        requester.requestAd(positionId, getAdSize(), new VLoveRequestCallback(this));
    }

    /**
     * 获取播乐广告宽高
     */
    abstract int[] getAdSize();


    protected void bindResponse(VLovePlayerAdResponse response) {
        this.response = response;
        // Each call replaces any earlier handle with one built from the new response.
        viewHandle = new VLovePlayAdViewHandle(context, response, viewConfig);
    }

    /**
     * 响应体
     */
    private VLovePlayerAdResponse response;
}
