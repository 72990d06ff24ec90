// Stand-in for the content SDK's video card parameters: the host fills the fields it needs.
package com.bytedance.sdk.dp;

import android.app.Activity;

public final class DPWidgetVideoCardParams {
    public String mVideoCardAdCodeId = "";
    public IDPAdListener mAdListener;
    public IDPVideoCardListener mListener;
    /** The screen the card is on; an ad can be disliked only with it. */
    public Activity mActivity;
    /** Hears the card's own dislike; without it the card shows no dislike button. */
    public DislikeListener mDislikeListener;

    public static DPWidgetVideoCardParams obtain() {
        return new DPWidgetVideoCardParams();
    }

    public interface DislikeListener {
        void onSelected(String reason);
    }
}
