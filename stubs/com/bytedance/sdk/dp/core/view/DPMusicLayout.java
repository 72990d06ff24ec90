// Stand-in for the content SDK's spinning music disc: an icon that turns while started.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class DPMusicLayout extends FrameLayout {
    private final ImageView icon;

    public DPMusicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getIconView() {
        return icon;
    }

    public void start() {
        RotateAnimation turn = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        turn.setDuration(4000);
        turn.setRepeatCount(Animation.INFINITE);
        turn.setInterpolator(new LinearInterpolator());
        icon.startAnimation(turn);
    }

    public void pause() {
        icon.clearAnimation();
    }

    public void stop() {
        icon.clearAnimation();
    }
}
