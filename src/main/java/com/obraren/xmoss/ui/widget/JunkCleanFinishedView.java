/*
 * Inflates its layout through JunkCleanStageView and keeps the size text view. A tap on the close
 * button posts a new MessageEvent to the default EventBus.
 */
package com.obraren.xmoss.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obraren.xmoss.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.MessageEvent;

/** Last stage: the cleaned size and the close button (posts 10004). */
public class JunkCleanFinishedView extends JunkCleanStageView {
    private final TextView sizeTv;

    public JunkCleanFinishedView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.xmoss_view_junk_clean_finished);
        sizeTv = findViewById(R.id.junk_size_tv);
        findViewById(R.id.junk_close_btn).setOnClickListener(v -> EventBus.getDefault().post(new MessageEvent(10004)));
    }

    public void show(long delayMs) {
        // The delay runs on the view's message queue; the view becomes visible only after delayMs
        // has passed.
        postDelayed(() -> setVisibility(VISIBLE), delayMs);
    }

    public void setJunkData(String junkSize) {
        // Adds a fixed label in front of the size, which arrives already formatted.
        sizeTv.setText("已清理" + junkSize);
    }
}
