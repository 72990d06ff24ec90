// Stand-in for the content SDK's tap layer over a video: a tap tells the listener (play/pause),
// a double tap, when allowed, pops a heart and asks for a like.
package com.bytedance.sdk.dp.core.view.like;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DPLikeAnimLayout extends FrameLayout {
    public interface LikeAnimListener {
        void onLikeAnimationEnd();

        void onLikeAnimTriggered();
    }

    private boolean canShow = true;
    private LikeAnimListener listener;
    private final GestureDetector detector;

    public DPLikeAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onLikeAnimationEnd();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (canShow) {
                    TextView heart = new TextView(getContext());
                    heart.setText("♥");
                    heart.setTextSize(64);
                    heart.setTextColor(Color.RED);
                    addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                    AlphaAnimation fade = new AlphaAnimation(1f, 0f);
                    fade.setDuration(600);
                    heart.startAnimation(fade);
                    postDelayed(() -> removeView(heart), 600);
                    if (listener != null) {
                        listener.onLikeAnimTriggered();
                    }
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public void setCanShowLikeAnim(boolean canShow) {
        this.canShow = canShow;
    }

    public void setListener(LikeAnimListener listener) {
        this.listener = listener;
    }

    public void reset() {
        removeAllViews();
    }
}
