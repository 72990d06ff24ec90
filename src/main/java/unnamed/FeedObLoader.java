/*
 * Requests feed ads from the SDK, three per request, with deep links enabled and an image size
 * taken from the load parameters; FeedObLoadListener receives the results.
 */
package unnamed;

import com.ttshell.sdk.api.model.TTObSlot;

class FeedObLoader extends ObLoaderBase {
    boolean requestIdSet;
    String requestId;

    public FeedObLoader(AdLoadParams adParams) {
        super(adParams);
    }

    @Override
    protected void loadAds() {
        // default image size when no size is configured
        int expressViewWidth = 375;
        int expressViewHeight = 211;
        // If either dimension is set, both are used as given, so width 300 with height 0 requests
        // a 300 by 0 image.
        if (params.getWidth() != 0 || params.getHeight() != 0) {
            expressViewWidth = params.getWidth();
            expressViewHeight = params.getHeight();
        }
        TTObSlot ttObSlot = new TTObSlot.Builder()
                .setCodeId(params.getCodeId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(expressViewWidth, expressViewHeight)
                .setObCount(3)
                .build();
        adNative.loadFeedOb(ttObSlot, new FeedObLoadListener(this));
    }
}
