/*
 * Provides a base implementation of AdInteractionCallbacks whose getters return null or zero and
 * whose setters do nothing until a subclass overrides them. Most interface methods forward through
 * chains of alternate names: registerViewForInteraction to registerInteraction to registerView,
 * setDislikeCallback to setDislikeListener to showDislike to bindDislikeCallback, getExtras to
 * getExtraInfo to getMediaExtras to getMediaExtraInfo, getRequestId to getAdId, and getAdView to
 * getView. A subclass may override any link in a chain, but overriding an earlier link skips every
 * later one.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class AdData implements AdInteractionCallbacks {
    
    @Override
    public void render() {
    }
    
    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickableViews, List<View> creativeViews,
            InteractionCallback callback) {
        // Overriding registerInteraction or registerView changes what this entry point does,
        // because the call passes through both.
        registerInteraction(container, clickableViews, creativeViews, callback);
    }
    
    @Override
    public String getTitle() {
        return null;
    }
    
    @Override
    public View getAdView() {
        return getView();
    }
    
    @Override
    public String getDescription() {
        return null;
    }
    
    @Override
    public String getSource() {
        return null;
    }
    
    @Override
    public Bitmap getAdLogo() {
        return null;
    }
    
    @Override
    public long getVideoDuration() {
        return 0;
    }
    
    @Override
    public void setDislikeCallback(Activity activity, DislikeCallback callback) {
        setDislikeListener(activity, callback);
    }
    
    /**
     * Overload resolution on the argument's static type sends a VideoListener to
     * setVideoCallback(VideoListener) below, so listener and callback registrations never cross
     * types.
     */
    @Override
    public void setVideoListener(VideoListener listener) {
        setVideoCallback(listener);
    }
    
    @Override
    public void setVideoCallback(VideoCallback callback) {
    }
    
    /**
     * This is the last link of the getExtras chain, so overriding only this method is enough to
     * feed getExtras.
     */
    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return null;
    }

    // The other names the ad wrappers override; nothing reads getLogo, getButtonText or the times.
    public View getView() {
        return null;
    }

    public Bitmap getLogo() {
        return null;
    }

    public String getButtonText() {
        return null;
    }

    public long getCreatedAt() {
        return 0;
    }

    public long getCreateTime() {
        return 0;
    }

    public long getTimestamp() {
        return 0;
    }

    /**
     * The request id is whatever getAdId returns, which is null unless a subclass overrides it.
     */
    @Override
    public String getRequestId() {
        return getAdId();
    }

    public String getAdId() {
        return null;
    }

    @Override
    public Map<String, Object> getExtras() {
        return getExtraInfo();
    }

    public Map<String, Object> getExtraInfo() {
        return getMediaExtras();
    }

    public Map<String, Object> getMediaExtras() {
        return getMediaExtraInfo();
    }

    @Override
    public void destroy() {
    }

    @Override
    public void setDislikeListener(Activity activity, DislikeCallback callback) {
        showDislike(activity, callback);
    }

    public void showDislike(Activity activity, DislikeCallback callback) {
        bindDislikeCallback(activity, callback);
    }

    public void bindDislikeCallback(Activity activity, DislikeCallback callback) {
    }

    public void registerInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
            InteractionCallback callback) {
        registerView(container, clickViews, creativeViews, callback);
    }

    public void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews,
            InteractionCallback callback) {
    }

    /**
     * This overload forwards to the interface's setVideoCallback(VideoCallback), which does
     * nothing here.
     */
    @Override
    public void setVideoListener(VideoCallback callback) {
        setVideoCallback(callback);
    }

    public void setVideoCallback(VideoListener listener) {
    }
}
