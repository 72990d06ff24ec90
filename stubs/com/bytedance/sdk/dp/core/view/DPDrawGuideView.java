// Stand-in for the content SDK's swipe guide: a hint laid over the page, gone at a tap; showing it
// marks the guide as seen.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.DrawGuideState;

public class DPDrawGuideView extends TextView {
    public DPDrawGuideView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("上滑查看更多视频");
        setTextColor(Color.WHITE);
        setBackgroundColor(0x99000000);
        setOnClickListener(v -> ((ViewGroup) getParent()).removeView(this));
    }

    public void a(boolean show, ViewGroup parent) {
        if (show && getParent() == null) {
            parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            DrawGuideState.getInstance().setGuideShown();
        }
    }
}
