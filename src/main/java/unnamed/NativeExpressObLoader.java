/*
 * Issues native express ad requests to the SDK, one per configured ad count, each asking for three
 * ads. All responses go to NativeExpressObLoadListener instances that share this loader's request
 * id fields.
 */
package unnamed;

import com.ttshell.sdk.api.model.TTObSlot;

class NativeExpressObLoader extends ObLoaderBase {
    boolean requestIdSet;
    String requestId;

    public NativeExpressObLoader(AdLoadParams adParams) {
        super(adParams);
    }

    @Override
    protected void loadAds() {
        for (int i = 0; i < params.getAdCount(); i++) {
            loadExpressOb();
        }
    }

    private void loadExpressOb() {
        int expressViewWidth = 0;
        int expressViewHeight = 0;

        // With no size set, the width is the screen width converted to dp and the height stays 0;
        // otherwise both configured values are used.
        if (params.getWidth() == 0 && params.getHeight() == 0) {
            // screen width, height left to the SDK
            expressViewWidth = DensityUtils.px2dp(DensityUtils.getScreenWidth(AppContext.getContext()));
        } else {
            expressViewWidth = params.getWidth();
            expressViewHeight = params.getHeight();
        }

        TTObSlot ttObSlot = new TTObSlot.Builder()
                .setCodeId(params.getCodeId())
                .setSupportDeepLink(true)
                .setObCount(3)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(640, 320)
                .build();
        adNative.loadNativeExpressOb(
                ttObSlot, new NativeExpressObLoadListener(this));
    }
}
