// Stand-in for the content SDK's ringtone title label: a TextView.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DPDrawRingtoneView extends TextView {
    public DPDrawRingtoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        setText(title);
    }
}
