/*
 * Declares the ad surface that hosts call: content getters, view registration, dislike and video
 * hookups, extras and destroy. It also nests three callback types. VideoCallback events do not
 * carry the ad, while VideoListener load, start, pause, resume and complete events do.
 * VideoCallback's defaults route resume to onVideoContinue and close to onVideoStop, so an
 * implementer must supply only the continue and stop forms.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface AdInteractionCallbacks {
    
    public View getAdView();
    
    public long getVideoDuration();
    
    public String getTitle();
    
    public String getDescription();
    
    public String getSource();
    
    public Map<String, Object> getMediaExtraInfo();
    
    public Bitmap getAdLogo();
    
    public void render();
    
    public void registerViewForInteraction(ViewGroup container, List<View> clickableViews, List<View> creativeViews,
            InteractionCallback interactionCallback);
    
    public void setDislikeCallback(Activity ownerActivity, DislikeCallback dislikeCallback);
    
    /**
     * setVideoListener is overloaded to take either a VideoListener or a VideoCallback, and
     * setVideoCallback also takes a VideoCallback, so implementers must handle both types.
     */
    public void setVideoListener(VideoListener listener);
    
    public void setVideoCallback(VideoCallback videoCallback);

    public void setVideoListener(VideoCallback videoCallback);

    public void setDislikeListener(Activity ownerActivity, DislikeCallback dislikeCallback);

    public String getRequestId();

    public Map<String, Object> getExtras();

    public void destroy();
    
    public interface InteractionCallback {
        
        void onShow(AdInteractionCallbacks ad);
        
        void onClick(View view, AdInteractionCallbacks ad);
        
        void onCreativeClick(View view, AdInteractionCallbacks ad);
    }
    
    public interface DislikeCallback {
        
        void onShow();
        
        void onCancel();
        
        /**
         * The selected entry arrives both as its position and as its string value.
         */
        void onSelected(int position, String value);

        /**
         * Default no-op, so implementers need not handle a refusal.
         */
        default void onRefuse() {
        }
    }
    
    public interface VideoCallback {
        
        void onVideoLoad();
        
        void onVideoStart();
        
        void onVideoPause();
        
        /**
         * A resume is reported through onVideoContinue unless this default is overridden.
         */
        default void onVideoResume() {
            onVideoContinue();
        }
        
        void onVideoComplete();
        
        /**
         * A close is reported through onVideoStop unless this default is overridden.
         */
        default void onVideoClose() {
            onVideoStop();
        }
        
        void onProgressUpdate(long currentPosition, long duration);
        
        /**
         * Size changes and retry clicks are ignored by default.
         */
        default void onVideoSizeChanged(int width, int height) {
        }

        void onVideoContinue();

        void onVideoStop();

        void onVideoError(int errorCode, int extraCode);

        default void onClickRetry() {
        }
    }
    
    /**
     * Video events carrying the ad, except progress, size changes and errors.
     */
    public interface VideoListener {
        
        /**
         * Each lifecycle event here receives the ad, while progress, size and error events do not.
         */
        void onVideoLoad(AdInteractionCallbacks ad);
        
        void onVideoStart(AdInteractionCallbacks ad);
        
        void onVideoPause(AdInteractionCallbacks ad);
        
        void onVideoResume(AdInteractionCallbacks ad);
        
        void onVideoComplete(AdInteractionCallbacks ad);
        
        void onProgressUpdate(long currentPosition, long duration);
        
        void onVideoSizeChanged(int width, int height);

        void onVideoError(int errorCode, int extraCode);
    }
}
