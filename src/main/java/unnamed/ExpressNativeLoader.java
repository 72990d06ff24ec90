/*
 * Loads express native ads through the inherited ttAdNative, sending one request per configured ad
 * count and handing each result to an ExpressLoadCallback bound to this loader.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.AdSlot;

/**
 * Use express native ad
 */
class ExpressNativeLoader extends TtAdLoaderBase {

    String mCodeId;
    boolean mLoading;

    public ExpressNativeLoader(AdLoadParams params) {
        super(params);
    }

    @Override
    protected void loadAds() {
        // Each request also asks for three ads, so an ad count of 2 sends two requests for up to
        // six ads in all; a count of 0 sends none.
        for (int i = 0; i < this.params.getAdCount(); i++) {
            requestExpressAd();
        }
    }

    private void requestExpressAd() {
        final int width, height;
        // No size configured: fill the screen width and let the height adapt
        if (this.params.getWidth() == 0 && this.params.getHeight() == 0) {
            width = DensityUtils.px2dp(DensityUtils.getScreenWidth(AppContext.getContext()));
            height = 0;
        } else {
            // Any configured size, even one with a single zero side, is used unchanged.
            width = this.params.getWidth();
            height = this.params.getHeight();
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(this.params.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320)
                .build();
        ttAdNative.loadNativeExpressAd(adSlot, new ExpressLoadCallback(this));
    }

}
