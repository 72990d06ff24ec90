/*
 * Builds one draw express ad request for the configured code id, asking for three ads, and sends
 * the results to a DrawExpressListener bound to this loader.
 */
package unnamed;

import com.bykv.vk.openvk.VfSlot;

class DrawExpressLoader extends AbsAdLoader {

    String requestId;
    boolean requestIdCaptured;

    public DrawExpressLoader(AdLoadParams config) {
        super(config);
    }

    @Override
    protected void loadAd() {
        int expressWidth = config.getWidth();
        int expressHeight = config.getHeight();
        // The full-screen size in dp is used only when both width and height are 0; for example, a
        // config of 0x300 is sent unchanged.
        if (expressWidth == 0 && expressHeight == 0) {
            expressWidth = DensityUtils.px2dp(DensityUtils.getScreenWidth(AppContext.getContext()));
            expressHeight = DensityUtils.px2dp(DensityUtils.getScreenHeight(AppContext.getContext()));
        }
        VfSlot vfSlot = new VfSlot.Builder().setCodeId(config.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setAdCount(3)
                .build();
        vfNative.loadExpressDrawVf(vfSlot, new DrawExpressListener(this));
    }
}
