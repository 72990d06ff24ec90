package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/**
 * No-op base for ad objects: every method does nothing or returns null or 0, so subclasses
 * override only what they support and callers must accept null and 0.
 */
public abstract class AdData implements AdInteractionCallbacks {
    
    @Override
    public void render() {
    }
    
    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickableViews, List<View> creativeViews,
            InteractionCallback callback) {
    }
    
    @Override
    public String getTitle() {
        return null;
    }
    
    @Override
    public View getAdView() {
        return null;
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
    }
    
    @Override
    public void setVideoListener(VideoListener listener) {
    }
    
    @Override
    public void setVideoCallback(VideoCallback callback) {
    }
    
    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return null;
    }
}
