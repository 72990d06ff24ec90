// Stand-in for the content SDK's pull layout: an upward drag at the end of its content asks its
// listener (b) for more.
package com.bytedance.sdk.dp.core.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class DPRefreshLayout extends FrameLayout {
    public interface b {
        void a();
    }

    private b listener;
    private float downY;

    public DPRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadListener(b listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && listener != null
                && downY - event.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop() * 3
                && getChildCount() > 0 && !getChildAt(0).canScrollVertically(1)) {
            downY = -Float.MAX_VALUE;
            listener.a();
        }
        return false;
    }
}
