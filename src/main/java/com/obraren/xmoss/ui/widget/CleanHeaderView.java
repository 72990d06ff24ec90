package com.obraren.xmoss.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The memory total at the top of the memory clean screen, in MB; counts up while scanning, down while cleaning. */
public class CleanHeaderView extends TextView {
    private float number;

    public CleanHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(getNumberStr());
    }

    public float getNumber() {
        return number;
    }

    /** The total as shown: MB, or GB (1000 MB each) above 1000, truncated to two decimals. */
    public String getNumberStr() {
        float mb = Math.max(number, 0);
        if (mb > 1000) {
            return ((((int) mb) * 100) / 1000) / 100f + "GB";
        }
        return ((int) (mb * 100)) / 100f + "MB";
    }

    /** Starts the clean count-down from the selected size. */
    public void changeToCleanState(float selectSize) {
        number = selectSize;
        setText(getNumberStr());
    }

    public void updateNumber(float delta) {
        number += delta;
        setText(getNumberStr());
    }

    public void updateNumber(float delta, long delayMs) {
        postDelayed(() -> updateNumber(delta), delayMs);
    }
}
