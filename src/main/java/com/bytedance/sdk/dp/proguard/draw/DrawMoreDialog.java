package com.bytedance.sdk.dp.proguard.draw;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.dp.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * The "more" dialog of a video: report (e.a()), copy link (e.b()) and cancel.
 */
class DrawMoreDialog extends Dialog {

    Listener e;

    private DrawMoreDialog(Context context) {
        super(context);
        setContentView(R.layout.ttdp_dialog_draw_more);
        findViewById(R.id.ttdp_draw_more_report).setOnClickListener(new ReportClickListener(this));
        findViewById(R.id.ttdp_draw_more_copy).setOnClickListener(new CopyClickListener(this));
        findViewById(R.id.ttdp_draw_more_cancel).setOnClickListener(new CancelClickListener(this));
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

    private static class ReportClickListener implements android.view.View.OnClickListener {

        final DrawMoreDialog a;

        ReportClickListener(final DrawMoreDialog dialog) {
            a = dialog;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The callback e is optional; the dialog is dismissed whether or not e is set.
            if (a.e != null)
                a.e.a();
            a.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    private static class CopyClickListener implements android.view.View.OnClickListener {

        final DrawMoreDialog a;

        CopyClickListener(final DrawMoreDialog dialog) {
            a = dialog;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Same as the other button but calls e.b(); dismissal still happens when e is null.
            if (a.e != null)
                a.e.b();
            a.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    private static class CancelClickListener implements android.view.View.OnClickListener {

        final DrawMoreDialog a;

        CancelClickListener(final DrawMoreDialog dialog) {
            a = dialog;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // This button only closes the dialog; it fires no callback on e.
            a.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
