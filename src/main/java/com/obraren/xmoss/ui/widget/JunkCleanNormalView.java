/*
 * Inflates its layout through JunkCleanStageView, shows the size string exactly as given, and
 * wires the clean button to post a MessageEvent on the default EventBus.
 */
package com.obraren.xmoss.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obraren.xmoss.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.MessageEvent;

/** First stage: the junk size and the clean button (posts 10005). */
public class JunkCleanNormalView extends JunkCleanStageView {
    private final TextView sizeTv;

    public JunkCleanNormalView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.xmoss_view_junk_clean_normal);
        sizeTv = findViewById(R.id.junk_size_tv);
        findViewById(R.id.junk_clean_btn).setOnClickListener(v -> EventBus.getDefault().post(new MessageEvent(10005)));
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        // GONE rather than INVISIBLE, so the stage takes no layout space while hidden.
        setVisibility(GONE);
    }

    public void setJunkData(String junkSize) {
        sizeTv.setText(junkSize);
    }
}
