/*
 * A plain view whose background is replaced on each changeLinearGradient call by a new two-colour
 * gradient, running from startColor at the top to endColor at the bottom.
 */
package com.obraren.xmoss.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/** The memory clean screen's background: a top-to-bottom gradient. */
public class GradientBackgroundView extends View {
    public GradientBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void changeLinearGradient(int startColor, int endColor) {
        setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColor, endColor}));
    }
}
