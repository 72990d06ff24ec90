// Stand-in for the content SDK's loading line under a video: shown while started.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DPDrawLineBar extends View {
    public DPDrawLineBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        setVisibility(VISIBLE);
    }

    public void stop() {
        setVisibility(GONE);
    }

    public void reset() {
        stop();
    }
}
