/*
 * Requests express draw-feed ads through the inherited adNative, asking for three ads in a single
 * request and handing the results to a DrawAdListener bound to this loader.
 */
package unnamed;

import com.ttshell.sdk.api.model.TTObSlot;

class DrawFeedLoader extends ObLoaderBase {

    String mCodeId;
    boolean mLoading;

    public DrawFeedLoader(AdLoadParams params) {
        super(params);
    }

    @Override
    protected void loadAds() {
        final int width, height;
        // No size configured: use the full screen size
        if (this.params.getWidth() == 0 && this.params.getHeight() == 0) {
            width = DensityUtils.px2dp(DensityUtils.getScreenWidth(AppContext.getContext()));
            height = DensityUtils.px2dp(DensityUtils.getScreenHeight(AppContext.getContext()));
        } else {
            // If either dimension is set, both configured values are passed unchanged, so 0 wide
            // by 300 high stays 0 by 300 rather than falling back to the screen.
            width = this.params.getWidth();
            height = this.params.getHeight();
        }
        TTObSlot obSlot = new TTObSlot.Builder()
                .setCodeId(this.params.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height)
                .setObCount(3)
                .build();
        adNative.loadExpressDrawFeedOb(obSlot, new DrawAdListener(this));
    }

}
