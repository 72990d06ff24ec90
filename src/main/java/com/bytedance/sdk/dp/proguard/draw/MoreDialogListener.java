package com.bytedance.sdk.dp.proguard.draw;

import android.text.TextUtils;

import com.bytedance.sdk.dp.R;

import unnamed.AppContext;
import unnamed.DrawItem;
import unnamed.NumberFormatUtils;
import unnamed.ToastUtils;

class MoreDialogListener implements DrawMoreDialog.Listener {

    final DrawPagerListener owner;

    MoreDialogListener(DrawPagerListener owner) {
        this.owner = owner;
    }

    @Override
    public void onReport() {
        // The report panel is built for the item at index currentPosition and attached to
        // ttdp_draw_report_frame; ReportPanelListener follows its show and close.
        com.bytedance.sdk.dp.proguard.ae.a_2 reportPanel = com.bytedance.sdk.dp.proguard.ae.a_2.c(owner.fragment.m()).a(owner.fragment.params)
                .a(new ReportPanelListener(this));

        if (owner.fragment.adapter != null) {
            Object obj = owner.fragment.adapter.getItem(owner.fragment.currentPosition);
            // An entry at currentPosition that is not a DrawItem gets no item attached, but the panel
            // still opens.
            if (obj instanceof DrawItem) {
                reportPanel.a("hotsoon_video_detail_draw", (DrawItem) obj);
            }
        }
        reportPanel.a(owner.fragment.t(), owner.fragment.x(), R.id.ttdp_draw_report_frame);
    }

    @Override
    public void onCopyLink() {
        // A null adapter or pager, or any other failure, ends silently. Empty copy text copies
        // nothing and shows no toast.
        try {
            Object obj = owner.fragment.adapter.getItem(owner.fragment.pager.getCurrentItem());
            if (obj instanceof DrawItem) {
                String copyText = ((DrawItem) obj).getCopyText();
                if (TextUtils.isEmpty(copyText)) {
                    return;
                }
                NumberFormatUtils.copyText(AppContext.get(), copyText);
                ToastUtils.show(owner.fragment.o(), AppContext.get().getResources().getString(R.string.ttdp_str_copy_success));
            }
        } catch (Throwable ignored) {
        }
    }
}
