/*
 * Loads native feed ads through the SDK with an accepted image size and hands the results to a
 * NativeFeedCallback tied to this loader.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.AdSlot;

class InterstitialAdLoader extends TtAdLoaderBase {
    
    String tag;
    boolean enabled;
    
    public InterstitialAdLoader(AdLoadParams params) {
        super(params);
    }
    
    @Override
    protected void loadAd() {
        int width;
        int height;
        // Only when both sizes are zero does the slot use 375x211. A single zero size is sent
        // unchanged.
        if (params.getWidth() == 0 && params.getHeight() == 0) {
            width = 375;
            height = 211;
        } else {
            width = params.getWidth();
            height = params.getHeight();
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(params.getCodeId()).setSupportDeepLink(true).setImageAcceptedSize(width, height)
                .setAdCount(3).build();
        ttAdNative.loadFeedAd(adSlot, new NativeFeedCallback(this));
    }
}
