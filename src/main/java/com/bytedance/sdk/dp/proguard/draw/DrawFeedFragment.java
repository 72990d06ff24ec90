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
 * The draw video feed: full-screen videos in a vertical pager with ads between them, loaded by the
 * presenter (a DrawFeedPresenter). The guide, the comment panel, the report panel and the more
 * dialog open over it. currentPosition is the current page; paused is set while the host is
 * paused.
 */
public class DrawFeedFragment extends com.bytedance.sdk.dp.proguard.r.f {

    Object presenter;
    VerticalViewPager pager;
    DrawPagerAdapter adapter;
    DPWidgetDrawParams params;
    DPDrawGuideView guideView;
    DrawCommentPanel commentPanel;
    com.bytedance.sdk.dp.proguard.ae.a_2 reportPanel;
    DrawMoreDialog moreDialog;
    EnterReporter enterReporter = new EnterReporter();
    int feedType;
    int currentPosition;
    int categoryId;
    boolean paused;
    /** The videos it opens on (a video card's, the server's pages going on after them), or null. */
    List<DrawItem> openItems;

    public DrawFeedFragment(DPWidgetDrawParams params) {
        this.params = params;
    }

    /**
     * Opens on data's videos at index (past them: on the videos after them), in data's feed type
     * and mode.
     */
    public DrawFeedFragment openAt(ItemListBuilder data, int index) {
        feedType = data.sourceType;
        categoryId = data.layoutMode;
        openItems = data.hasItems() && index < data.items.size() ? data.items : new ArrayList<>();
        currentPosition = openItems.isEmpty() ? 0 : index;
        return this;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.ttdp_frag_draw;
    }

    @Override
    protected void initView(View root) {
        pager = root.findViewById(R.id.ttdp_draw_pager);
        ((DPRefreshLayout) root.findViewById(R.id.ttdp_draw_refresh)).setOnLoadListener(new DrawLoadMoreListener(this));
        adapter = new DrawPagerAdapter(p());
        adapter.setFeedType(feedType);
        adapter.setCategoryId(categoryId);
        adapter.setListener(new DrawPagerListener(this));
        adapter.setAdCodeId(params == null ? "" : params.mAdCodeId);
        adapter.setDrawParams(params);
        DrawFeedPresenter presenter = new DrawFeedPresenter(this, params);
        this.presenter = presenter;
        presenter.loadFirstPage();
    }

    /** A page from the presenter; the pager gets its adapter with the first one. */
    void onItemsLoaded(List<Object> items, boolean first) {
        if (first) {
            adapter.b(items);
        } else {
            adapter.a(items);
        }
        if (pager != null && pager.getAdapter() == null) {
            pager.setAdapter(adapter);
            pager.setCurrentItem(currentPosition, false);
            pager.addOnPageChangeListener(new DrawPageChangeListener(this));
        }
    }

    @Override
    protected void onResume() {
        paused = false;
        if (adapter != null) {
            adapter.onHostResumed();
        }
    }

    @Override
    protected void onPause() {
        paused = true;
        if (adapter != null) {
            adapter.onHostPaused();
        }
    }

    @Override
    protected void onDestroyView() {
        ((DrawFeedPresenter) presenter).release();
    }

    /** Page position is now shown: its holder becomes the adapter's current one and plays. */
    static void onPageShown(DrawFeedFragment fragment, int position) {
        fragment.currentPosition = position;
        com.bytedance.sdk.dp.core.view.b.a_2 holder = fragment.adapter.getHolder(position);
        if (holder != null) {
            fragment.adapter.setCurrentHolder(holder);
            if (holder instanceof DrawItemViewHolder) {
                ((DrawItemViewHolder) holder).onPageSelected();
            }
        }
        Object item = fragment.adapter.getItem(position);
        if (item instanceof DrawItem) {
            new DrawItemEvent((DrawItem) item).send();
        }
    }

    /** Reports once that the feed was entered, and how. */
    static class EnterReporter {
        private boolean sent;

        void report(String enterFrom) {
            if (!sent) {
                sent = true;
                LogEvent.obtain("hotsoon_video_detail_draw", "enter_category")
                        .putString("category_name", "hotsoon_video_detail_draw")
                        .putString("enter_from", enterFrom).send();
            }
        }
    }
}
