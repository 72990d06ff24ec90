/*
 * A hidden header sits above a BaseWebView built in code. onInterceptTouchEvent takes over a
 * downward move only while the web view is scrolled to its top. onTouchEvent then shows the header
 * while the finger is past the threshold, and on release past it calls autoRefresh. autoRefresh
 * marks the view as refreshing and notifies the listener. finishRefresh, or onRefreshComplete,
 * clears that state and hides the header. While refresh is disabled or already running, all
 * touches stay with the web view.
 */
package com.obraren.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.business.R;

/**
 * A web view under a refresh header. Pulling down from the top of the page by more than
 * PULL_DISTANCE_DP starts a refresh, shown by the header until finishRefresh.
 */
public class CommonPullToRefreshWebView extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Scaled by screen density in pulledFar. At density 3.0, 64 dp is 192 px.
     */
    private static final int PULL_DISTANCE_DP = 64;

    private final TextView header;
    private final BaseWebView webView;
    private OnRefreshListener onRefreshListener;
    private boolean enableRefresh = true;
    /**
     * True from autoRefresh until finishRefresh. It blocks new pulls in between.
     */
    private boolean refreshing;
    /**
     * The Y of the last ACTION_DOWN seen while a pull was possible. Pull distance is measured from
     * here.
     */
    private float downY;

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText(R.string.business_refreshing);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        webView = new BaseWebView(context, null);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BaseWebView getRefreshableView() {
        return webView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void autoRefresh() {
        // Code can also call this to refresh without a gesture. Calling it while already
        // refreshing notifies the listener again.
        refreshing = true;
        header.setVisibility(VISIBLE);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    public void finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void onRefreshComplete() {
        finishRefresh();
    }

    private boolean pulledFar(MotionEvent event) {
        // Example: downY 100 px at density 2.0 gives a 128 px threshold, so a finger at 229 px
        // counts as past it and one at 228 px does not.
        return event.getY() - downY > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A scrollY above 0 means the page is not at its top, so the gesture belongs to the web
        // view's own scrolling.
        if (!enableRefresh || refreshing || webView.getScrollY() > 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        // The gesture is taken only once the finger moves below the down point. From then on, the
        // rest of the gesture comes to onTouchEvent and the web view gets ACTION_CANCEL.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getY() > downY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableRefresh || refreshing) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // The header acts as a preview: it appears past the threshold and hides again if the
            // finger moves back up.
            header.setVisibility(pulledFar(event) ? View.VISIBLE : View.GONE);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (pulledFar(event)) {
                autoRefresh();
            } else {
                header.setVisibility(GONE);
            }
        }
        // Returning true keeps the rest of the gesture coming here, including the ACTION_UP that
        // decides the refresh.
        return true;
    }
}
