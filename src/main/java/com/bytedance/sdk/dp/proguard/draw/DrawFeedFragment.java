package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPDrawGuideView;
import com.bytedance.sdk.dp.core.view.VerticalViewPager;
import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.DrawItem;
import unnamed.DrawItemEvent;
import unnamed.LogEvent;

/**
 * The draw video feed: full-screen videos in a vertical pager (i, adapter j) with ads between
 * them, loaded by the presenter (b, a DrawFeedPresenter). The guide (n), the comment panel (o), the report panel
 * (p) and the more dialog (q) open over it. u is the current page; w is set while the host is
 * paused.
 */
public class DrawFeedFragment extends com.bytedance.sdk.dp.proguard.r.f {

    Object b;
    VerticalViewPager i;
    DrawPagerAdapter j;
    DPWidgetDrawParams k;
    DPDrawGuideView n;
    DrawCommentPanel o;
    com.bytedance.sdk.dp.proguard.ae.a_2 p;
    DrawMoreDialog q;
    EnterReporter r = new EnterReporter();
    int s;
    int u;
    int v;
    boolean w;
    /** The videos it opens on (a video card's, the server's pages going on after them), or null. */
    List<DrawItem> openItems;

    public DrawFeedFragment(DPWidgetDrawParams params) {
        k = params;
    }

    /**
     * Opens on data's videos at index (past them: on the videos after them), in data's feed type
     * and mode.
     */
    public DrawFeedFragment a(ItemListBuilder data, int index) {
        s = data.sourceType;
        v = data.layoutMode;
        openItems = data.hasItems() && index < data.items.size() ? data.items : new ArrayList<>();
        u = openItems.isEmpty() ? 0 : index;
        return this;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.ttdp_frag_draw;
    }

    @Override
    protected void initView(View root) {
        i = root.findViewById(R.id.ttdp_draw_pager);
        ((DPRefreshLayout) root.findViewById(R.id.ttdp_draw_refresh)).setOnLoadListener(new DrawLoadMoreListener(this));
        j = new DrawPagerAdapter(p());
        j.a(s);
        j.b(v);
        j.a(new DrawPagerListener(this));
        j.a(k == null ? "" : k.mAdCodeId);
        j.a(k);
        DrawFeedPresenter presenter = new DrawFeedPresenter(this, k);
        b = presenter;
        presenter.a();
    }

    /** A page from the presenter; the pager gets its adapter with the first one. */
    void a(List<Object> items, boolean first) {
        if (first) {
            j.b(items);
        } else {
            j.a(items);
        }
        if (i != null && i.getAdapter() == null) {
            i.setAdapter(j);
            i.setCurrentItem(u, false);
            i.addOnPageChangeListener(new DrawPageChangeListener(this));
        }
    }

    @Override
    protected void onResume() {
        w = false;
        if (j != null) {
            j.a();
        }
    }

    @Override
    protected void onPause() {
        w = true;
        if (j != null) {
            j.b();
        }
    }

    @Override
    protected void onDestroyView() {
        ((DrawFeedPresenter) b).c();
    }

    /** Page position is now shown: its holder becomes the adapter's current one and plays. */
    static void access$5000(DrawFeedFragment fragment, int position) {
        fragment.u = position;
        com.bytedance.sdk.dp.core.view.b.a_2 holder = fragment.j.getHolder(position);
        if (holder != null) {
            fragment.j.a(holder);
            if (holder instanceof DrawItemViewHolder) {
                ((DrawItemViewHolder) holder).onPageSelected();
            }
        }
        Object item = fragment.j.d(position);
        if (item instanceof DrawItem) {
            new DrawItemEvent((DrawItem) item).send();
        }
    }

    /** Reports once that the feed was entered, and how. */
    static class EnterReporter {
        private boolean sent;

        void b(String enterFrom) {
            if (!sent) {
                sent = true;
                LogEvent.obtain("hotsoon_video_detail_draw", "enter_category")
                        .putString("category_name", "hotsoon_video_detail_draw")
                        .putString("enter_from", enterFrom).send();
            }
        }
    }
}
