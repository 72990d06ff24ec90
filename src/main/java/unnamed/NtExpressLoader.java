/*
 * Sends config.getAdCount() separate express requests, each asking for three ads and each with its
 * own NtExpressListener. Every listener writes back into this loader's requestId,
 * requestIdCaptured and loading fields.
 */
package unnamed;

import com.bykv.vk.openvk.VfSlot;

class NtExpressLoader extends AbsAdLoader {

    String requestId;
    boolean requestIdCaptured;

    public NtExpressLoader(AdLoadParams config) {
        super(config);
    }

    @Override
    protected void loadAd() {
        // An ad count of 0 or less sends no request at all.
        for (int i = 0; i < config.getAdCount(); i++) {
            loadExpressOnce();
        }
    }

    private void loadExpressOnce() {
        int expressWidth = config.getWidth();
        int expressHeight = config.getHeight();
        // Width falls back to the screen width in dp only when both configured sizes are 0.
        if (expressWidth == 0 && expressHeight == 0) {
            expressWidth = DensityUtils.px2dp(DensityUtils.getScreenWidth(AppContext.getContext()));
        }
        VfSlot vfSlot = new VfSlot.Builder().setCodeId(config.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(640, 320)
                .build();
        vfNative.loadNtExpressVn(vfSlot, new NtExpressListener(this));
    }
}
