package com.bytedance.sdk.dp.proguard.draw;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.dp.R;

import unnamed.AppContext;
import unnamed.DrawItem;
import unnamed.NumberFormatUtils;
import unnamed.ToastUtils;

class MoreDialogListener implements DrawMoreDialog.Listener {

    final DrawPagerListener a;

    MoreDialogListener(DrawPagerListener owner) {
        this.a = owner;
    }

    @Override
    public void a() {
        // The report panel is built for the item at index u and attached to
        // ttdp_draw_report_frame; ReportPanelListener follows its show and close.
        com.bytedance.sdk.dp.proguard.ae.a_2 reportdialogbuilder = com.bytedance.sdk.dp.proguard.ae.a_2.c(a.a.m()).a(a.a.k)
                .a(new ReportPanelListener(this));

        if (a.a.j != null) {
            Object obj = a.a.j.d(a.a.u);
            // An entry at u that is not a DrawItem gets no item attached, but the panel still
            // opens.
            if (obj instanceof DrawItem) {
                reportdialogbuilder.a("hotsoon_video_detail_draw", (DrawItem) obj);
            }
        }
        reportdialogbuilder.a(a.a.t(), a.a.x(), R.id.ttdp_draw_report_frame);
    }

    @Override
    public void b() {
        // A null j or i, or any other failure, ends silently. Empty copy text copies nothing and
        // shows no toast.
        try {
            Object obj = a.a.j.d(a.a.i.getCurrentItem());
            if (obj instanceof DrawItem) {
                String s1 = ((DrawItem) obj).getCopyText();
                if (TextUtils.isEmpty(s1)) {
                    return;
                }
                NumberFormatUtils.copyText(AppContext.get(), s1);
                Context context = AppContext.get();
                ToastUtils.show(a.a.o(), context.getResources().getString(R.string.ttdp_str_copy_success));
            }
        } catch (Throwable ignored) {
        }
    }
}
