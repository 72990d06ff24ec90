/*
 * A centred vertical column, built in code, with an error message and a refresh button. Button
 * clicks go to whichever listener was set last. When no listener is set, clicks do nothing.
 */
package com.obraren.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.business.R;

/** Shown when a page fails to load; its button asks to load again. */
public class CommonErrorView extends LinearLayout {

    public interface RefrshBtClickListner {
        void onRefresh();
    }

    /**
     * Only one listener is kept: setting a new one replaces the old one, and setting null clears
     * it.
     */
    private RefrshBtClickListner listener;

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText(R.string.business_load_error);
        addView(message);
        Button refresh = new Button(context);
        // The fixed id lets other code find the button with findViewById.
        refresh.setId(R.id.refresh_button);
        refresh.setText(R.string.business_refresh);
        refresh.setOnClickListener(v -> {
            // The listener is read at click time, so one set after construction still receives
            // clicks.
            if (listener != null) {
                listener.onRefresh();
            }
        });
        addView(refresh);
    }

    public void setRefrshBtClickListner(RefrshBtClickListner listener) {
        this.listener = listener;
    }
}
