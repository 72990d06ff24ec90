// Stand-in for the content SDK's dislike panel: a tap on it is the dislike.
package com.bytedance.sdk.dp.core.view.dislike;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DPDislikeRelativeLayout extends RelativeLayout {

    public DPDislikeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDislikeClickListener(OnDislikeClickListener listener) {
        setOnClickListener(v -> listener.onDislikeClick());
    }

    public interface OnDislikeClickListener {
        void onDislikeClick();
    }
}
