package com.bytedance.sdk.dp.proguard.draw;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPDrawGuideView;

import unnamed.DrawGuideState;
import unnamed.DrawItem;
import unnamed.DrawSettings;
import unnamed.VideoDimension;

class DrawPagerListener implements DrawPagerAdapter.Listener {

    final DrawFeedFragment a;

    DrawPagerListener(DrawFeedFragment fragment) {
        this.a = fragment;
    }

    @Override
    public void a() {
        // The guide is only offered on the first page, and only once the pager exists.
        if (a.i == null || a.i.getCurrentItem() != 0)
            return;
        if (!a.n()) {
            return;
        }
        if (!DrawGuideState.getInstance().isGuideShown()) {
            // A null k counts as permission; only an explicit mIsShowGuide of false suppresses the
            // guide.
            if (a.k == null || a.k.mIsShowGuide) {
                // Failures are ignored so the feed keeps working; if construction throws, n stays
                // null and a later call tries again.
                try {
                    if (a.n == null) {
                        a.n = new DPDrawGuideView(a.p());
                        a.n.a(true, (ViewGroup) a.c_3);
                    }
                }
                catch (Throwable throwable) {
                }
            }
        }
    }

    @Override
    public void a(View view, DrawItem drawitem) {
        DrawCommentPanel commentpanel = DrawCommentPanel.a(a.m(), drawitem.getCommentId(), drawitem.getCommentCount(), drawitem.getGroupId());
        commentpanel.a(drawitem).b(a.s).c(a.v).a(new CommentPanelListener(this));
        // Both branches use the same tag and frame, so a new panel replaces any earlier one.
        // commitAllowingStateLoss avoids a crash when the host's state is already saved, but the
        // change can be lost on restore.
        if (a.m()) {
            if (a.e_3 != null)
                a.e_3.getChildFragmentManager().beginTransaction().replace(R.id.ttdp_draw_comment_frame, commentpanel.getFragment(), "dp_draw_comment_tag").commitAllowingStateLoss();
            return;
        }
        if (a.f != null)
            if (Build.VERSION.SDK_INT >= 17) {
                a.f.getChildFragmentManager().beginTransaction().replace(R.id.ttdp_draw_comment_frame, commentpanel.getFragment2(), "dp_draw_comment_tag").commitAllowingStateLoss();
            } else {
                a.f.getFragmentManager().beginTransaction().replace(R.id.ttdp_draw_comment_frame, commentpanel.getFragment2(), "dp_draw_comment_tag").commitAllowingStateLoss();
            }
    }

    @Override
    public void b(View view, DrawItem drawitem) {
        // A new dialog replaces q on every call; the flag passed to it is false when no item was
        // given.
        a.q = DrawMoreDialog.a(a.o());
        a.q.a(new MoreDialogListener(this));
        a.q.a(drawitem != null);
    }

    @Override
    public void a(VideoDimension videodimension) {
        try {
            // Patches only the first item whose video id matches. A null dimension, an empty id or
            // no match leaves the list unchanged, and any error is ignored.
            if (videodimension == null || a.j == null)
                return;
            int count = a.j.getCount();
            for (int i = 0; i < count; ++i) {
                Object obj = a.j.d(i);
                if (obj instanceof DrawItem) {
                    DrawItem drawItem = (DrawItem) obj;
                    if (drawItem.getVideo() != null && !TextUtils.isEmpty(videodimension.getVideoId()) && videodimension.getVideoId().equals(drawItem.getVideo().getVideoId())) {
                        drawItem.setVideo(videodimension);
                        return;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void b() {
        // Auto-advance is blocked while the comment panel o is held, while the report panel p is
        // held with w set, or while dialog q is showing.
        if (a.o != null)
            return;
        if (a.p != null && a.w)
            return;
        if (a.q != null && a.q.isShowing())
            return;
        if (DrawSettings.getInstance().isAutoScrollNext() && a.i != null)
            a.i.a(true);
    }

    @Override
    public int c() {
        return a.u;
    }
}
