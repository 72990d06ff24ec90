// Stand-in for the content SDK's video cover: an ImageView that keeps the video's size.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DPDrawCoverView extends ImageView {
    public DPDrawCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setVideoSize(int width, int height) {
        setScaleType(width > height ? ScaleType.FIT_CENTER : ScaleType.CENTER_CROP);
    }
}
