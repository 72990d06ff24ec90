package com.bytedance.sdk.dp.proguard.draw;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.dp.R;

/**
 * The "more" dialog of a video: report (e.a()), copy link (e.b()) and cancel.
 */
class DrawMoreDialog extends Dialog {

    Listener e;

    private DrawMoreDialog(Context context) {
        super(context);
        setContentView(R.layout.ttdp_dialog_draw_more);
        findViewById(R.id.ttdp_draw_more_report).setOnClickListener(new c$1(this));
        findViewById(R.id.ttdp_draw_more_copy).setOnClickListener(new c$2(this));
        findViewById(R.id.ttdp_draw_more_cancel).setOnClickListener(new c$3(this));
    }

    static DrawMoreDialog a(Context context) {
        return new DrawMoreDialog(context);
    }

    void a(Listener listener) {
        e = listener;
    }

    /** Shows the dialog; report and copy link only when it is about an item. */
    void a(boolean hasItem) {
        findViewById(R.id.ttdp_draw_more_report).setVisibility(hasItem ? View.VISIBLE : View.GONE);
        findViewById(R.id.ttdp_draw_more_copy).setVisibility(hasItem ? View.VISIBLE : View.GONE);
        show();
    }

    interface Listener {
        void a();

        void b();
    }
}
