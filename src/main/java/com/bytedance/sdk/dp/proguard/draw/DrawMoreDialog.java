package com.bytedance.sdk.dp.proguard.draw;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.dp.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * The "more" dialog of a video: report (listener.onReport()), copy link (listener.onCopyLink()) and
 * cancel.
 */
class DrawMoreDialog extends Dialog {

    Listener listener;

    private DrawMoreDialog(Context context) {
        super(context);
        setContentView(R.layout.ttdp_dialog_draw_more);
        findViewById(R.id.ttdp_draw_more_report).setOnClickListener(new ReportClickListener(this));
        findViewById(R.id.ttdp_draw_more_copy).setOnClickListener(new CopyClickListener(this));
        findViewById(R.id.ttdp_draw_more_cancel).setOnClickListener(new CancelClickListener(this));
    }

    static DrawMoreDialog newInstance(Context context) {
        return new DrawMoreDialog(context);
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Shows the dialog; report and copy link only when it is about an item. */
    void show(boolean hasItem) {
        findViewById(R.id.ttdp_draw_more_report).setVisibility(hasItem ? View.VISIBLE : View.GONE);
        findViewById(R.id.ttdp_draw_more_copy).setVisibility(hasItem ? View.VISIBLE : View.GONE);
        show();
    }

    interface Listener {
        void onReport();

        void onCopyLink();
    }

    private static class ReportClickListener implements android.view.View.OnClickListener {

        final DrawMoreDialog dialog;

        ReportClickListener(final DrawMoreDialog owner) {
            dialog = owner;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The listener is optional; the dialog is dismissed whether or not it is set.
            if (dialog.listener != null)
                dialog.listener.onReport();
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    private static class CopyClickListener implements android.view.View.OnClickListener {

        final DrawMoreDialog dialog;

        CopyClickListener(final DrawMoreDialog owner) {
            dialog = owner;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Same as the other button but calls onCopyLink(); dismissal still happens when the
            // listener is null.
            if (dialog.listener != null)
                dialog.listener.onCopyLink();
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    private static class CancelClickListener implements android.view.View.OnClickListener {

        final DrawMoreDialog dialog;

        CancelClickListener(final DrawMoreDialog owner) {
            dialog = owner;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // This button only closes the dialog; it fires no callback on the listener.
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
