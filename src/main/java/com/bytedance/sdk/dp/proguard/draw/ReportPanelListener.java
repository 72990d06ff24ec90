package com.bytedance.sdk.dp.proguard.draw;

import unnamed.EventBus;
import unnamed.ReportPanelEvent;

class ReportPanelListener implements com.bytedance.sdk.dp.proguard.ae.a_2.a_3 {

    final MoreDialogListener owner;

    ReportPanelListener(MoreDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(com.bytedance.sdk.dp.proguard.r.f panel) {
        // On show, adapter.onHostPaused() runs first, then reportPanel is stored and a showing event
        // is posted with the current page.
        if (owner.owner.fragment.adapter != null) {
            owner.owner.fragment.adapter.onHostPaused();
        }

        if (panel instanceof com.bytedance.sdk.dp.proguard.ae.a_2) {
            owner.owner.fragment.reportPanel = (com.bytedance.sdk.dp.proguard.ae.a_2) panel;
            EventBus.getInstance().post(ReportPanelEvent.obtain().setShowing(true).setPosition(owner.owner.fragment.pager.getCurrentItem()));
        }
    }

    @Override
    public void b(com.bytedance.sdk.dp.proguard.r.f panel) {
        // On close, adapter.onHostResumed() is skipped while paused is set. Clearing reportPanel lets
        // DrawPagerListener.onVideoCompletion() auto-advance again.
        if (owner.owner.fragment.adapter != null && !owner.owner.fragment.paused) {
            owner.owner.fragment.adapter.onHostResumed();
        }
        if (panel instanceof com.bytedance.sdk.dp.proguard.ae.a_2) {
            if (owner.owner.fragment.reportPanel != null) {
                owner.owner.fragment.reportPanel = null;
            }
            EventBus.getInstance().post(ReportPanelEvent.obtain().setShowing(false).setPosition(owner.owner.fragment.pager.getCurrentItem()));
        }
    }
}
