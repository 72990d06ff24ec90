/*
 * Builds one image list ad request for the configured code id, asking for three ads, and hands the
 * results to an ImageVfListener bound to this loader.
 */
package unnamed;

import com.bykv.vk.openvk.VfSlot;

class ImageVfLoader extends AbsAdLoader {

    String requestId;
    boolean requestIdCaptured;

    public ImageVfLoader(AdLoadParams config) {
        super(config);
    }

    @Override
    protected void loadAd() {
        int imgWidth = config.getWidth();
        int imgHeight = config.getHeight();
        // Both sizes being 0 means unset, so 375x211 is used instead; a config of 0x100 is sent as
        // is.
        if (imgWidth == 0 && imgHeight == 0) {
            imgWidth = 375;
            imgHeight = 211;
        }
        VfSlot vfSlot = new VfSlot.Builder().setCodeId(config.getCodeId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(imgWidth, imgHeight)
                .setAdCount(3)
                .build();
        vfNative.loadVfList(vfSlot, new ImageVfListener(this));
    }
}
