// Stand-in for the content SDK's draw widget parameters: the host fills the fields it needs.
package com.bytedance.sdk.dp;

public final class DPWidgetDrawParams {
    public boolean mIsShowGuide = true;
    public int mProgressBarStyle = 1;
    public int mAdOffset;
    public String mAdCodeId = "draw_video_ad";
    public IDPDrawListener mListener;
    public IDPAdListener mAdListener;
    public IDPLuckListener mLuckListener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }
}
