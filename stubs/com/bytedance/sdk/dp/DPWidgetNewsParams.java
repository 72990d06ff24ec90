/* Stand-in for the content SDK's news widget settings (com.bytedance.sdk.dp.DPWidgetNewsParams): the host's listeners and the news list's ad code id. */
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {
    public IDPNewsListener mListener;
    public IDPAdListener mAdListener;
    public String mNewsListAdCodeId;
}
