// Stand-in for the content SDK's like button: a click flips it, pops it (a scale animation) and
// tells the listener which way it went.
package com.bytedance.sdk.dp.core.view.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

public class DPLikeButton extends ImageView {
    private boolean liked;
    private DPLikeButtonListener listener;

    public DPLikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            setLiked(!liked);
            ScaleAnimation pop = new ScaleAnimation(liked ? 0.6f : 1.2f, 1f, liked ? 0.6f : 1.2f, 1f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            pop.setDuration(300);
            startAnimation(pop);
            if (listener != null) {
                if (liked) {
                    listener.onLike(this);
                } else {
                    listener.onUnlike(this);
                }
            }
        });
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setSelected(liked);
    }

    public void setOnLikeListener(DPLikeButtonListener listener) {
        this.listener = listener;
    }

    public void reset() {
        clearAnimation();
        setLiked(false);
    }
}
