// Stand-in for the content SDK's report panel: laid into a frame of the host, it offers "submit"
// (a thank-you toast) and "cancel"; its listener (a_3) hears when it shows and when it closes.
package com.bytedance.sdk.dp.proguard.ae;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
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

    @Override
    protected View create(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.BOTTOM);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        TextView title = new TextView(context);
        title.setText(item == null ? "举报" : "举报：" + item.getTitle());
        title.setTextColor(Color.BLACK);
        panel.addView(title);
        Button submit = new Button(context);
        submit.setText("提交");
        submit.setOnClickListener(v -> {
            Toast.makeText(context, "举报成功", Toast.LENGTH_SHORT).show();
            close();
        });
        panel.addView(submit);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> close());
        panel.addView(cancel);
        c_3 = panel;
        if (listener != null) {
            listener.a(this);
        }
        return panel;
    }

    @Override
    protected void onDestroyView() {
        if (listener != null) {
            listener.b(this);
        }
    }
}
