/*
 * Loads express draw-feed ads through the ad SDK. It builds an AdSlot from the load params and
 * hands the results to an ExpressDrawFeedCallback tied to this loader.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.AdSlot;

class FeedAdLoader extends TtAdLoaderBase {
    
    String tag;
    boolean enabled;
    
    public FeedAdLoader(AdLoadParams params) {
        super(params);
    }
    
    @Override
    protected void loadAd() {
        int width;
        int height;
        // Only when both sizes are zero is the full screen size used, converted to dp. A lone zero
        // passes through, so 0x300 requests width 0.
        if (params.getWidth() == 0 && params.getHeight() == 0) {
            width = DensityUtils.px2dp(DensityUtils.getScreenWidth(AppContext.getContext()));
            height = DensityUtils.px2dp(DensityUtils.getScreenHeight(AppContext.getContext()));
        } else {
            width = params.getWidth();
            height = params.getHeight();
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(params.getCodeId()).setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height).setAdCount(3).build();
        ttAdNative.loadExpressDrawFeedAd(adSlot, new ExpressDrawFeedCallback(this));
    }
}
