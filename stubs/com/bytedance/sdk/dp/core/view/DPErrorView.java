// Stand-in for the content SDK's error view: a tap-to-retry text over the page.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class DPErrorView extends TextView {
    public DPErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("加载失败，点击重试");
        setVisibility(GONE);
    }

    public void show(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    public void setRetryListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
