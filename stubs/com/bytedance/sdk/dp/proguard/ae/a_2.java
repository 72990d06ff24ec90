// Stand-in for the content SDK's report panel: laid into a frame of the host, it shows the draw
// page's report page (DrawReportPage) for the item; its listener (a_3) hears when it shows and when it closes.
package com.bytedance.sdk.dp.proguard.ae;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.proguard.draw.DrawReportPage;
import com.bytedance.sdk.dp.proguard.r.f;

import unnamed.DrawItem;

public class a_2 extends f {
    public interface a_3 {
        void a(f panel);

        void b(f panel);
    }

    private a_3 listener;
    DrawItem item;

    /** androidX: whether the host uses androidx fragments. */
    public static a_2 c(boolean androidX) {
        return new a_2();
    }

    public a_2 a(DPWidgetDrawParams params) {
        return this;
    }

    public a_2 a(a_3 listener) {
        this.listener = listener;
        return this;
    }

    public a_2 a(String category, DrawItem item) {
        this.item = item;
        return this;
    }

    /** Lays the panel into frameId of whichever manager is given. */
    public void a(FragmentManager manager, android.app.FragmentManager platformManager, int frameId) {
        if (manager != null) {
            manager.beginTransaction().replace(frameId, getFragment(), "dp_draw_report_tag").commitAllowingStateLoss();
        } else if (platformManager != null) {
            platformManager.beginTransaction().replace(frameId, getFragment2(), "dp_draw_report_tag").commitAllowingStateLoss();
        }
    }

    @Override
    protected Integer getLayoutId() {
        return null;
    }

    /**
     * The draw page's report page for the item; it shares this panel's host, so its close closes
     * the panel.
     */
    @Override
    public View create(LayoutInflater inflater, ViewGroup container) {
        DrawReportPage page = new DrawReportPage(System.getProperty("ttdp.server.url") + "/api/report?group_id=" + (item == null ? "" : item.getGroupId()));
        page.e_3 = e_3;
        page.f = f;
        c_3 = page.create(inflater, container);
        if (listener != null) {
            listener.a(this);
        }
        return c_3;
    }

    @Override
    protected void onDestroyView() {
        if (listener != null) {
            listener.b(this);
        }
    }
}
