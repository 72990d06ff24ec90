package com.bytedance.sdk.dp.proguard.draw;

import unnamed.EventBus;
import unnamed.ReportPanelEvent;

class ReportPanelListener implements com.bytedance.sdk.dp.proguard.ae.a_2.a_3 {

    final MoreDialogListener a;

    ReportPanelListener(MoreDialogListener owner) {
        this.a = owner;
    }

    @Override
    public void a(com.bytedance.sdk.dp.proguard.r.f baseFragment2) {
        // On show, j.b() runs first, then p is stored and a showing event is posted with the
        // current page.
        if (a.a.a.j != null) {
            a.a.a.j.b();
        }

        if (baseFragment2 instanceof com.bytedance.sdk.dp.proguard.ae.a_2) {
            a.a.a.p = (com.bytedance.sdk.dp.proguard.ae.a_2) baseFragment2;
            EventBus.getInstance().post(ReportPanelEvent.obtain().setShowing(true).setPosition(a.a.a.i.getCurrentItem()));
        }
    }

    @Override
    public void b(com.bytedance.sdk.dp.proguard.r.f baseFragment2) {
        // On close, j.a() is skipped while w is set. Clearing p lets DrawPagerListener.b() auto-advance again.
        if (a.a.a.j != null && !a.a.a.w) {
            a.a.a.j.a();
        }
        if (baseFragment2 instanceof com.bytedance.sdk.dp.proguard.ae.a_2) {
            if (a.a.a.p != null) {
                a.a.a.p = null;
            }
            EventBus.getInstance().post(ReportPanelEvent.obtain().setShowing(false).setPosition(a.a.a.i.getCurrentItem()));
        }
    }
}
