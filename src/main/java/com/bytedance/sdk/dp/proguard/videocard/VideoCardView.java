package com.bytedance.sdk.dp.proguard.videocard;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.view.dislike.DPDislikeRelativeLayout;
import com.bytedance.sdk.dp.proguard.draw.ItemListBuilder;

import java.util.ArrayList;
import java.util.List;

import unnamed.DrawItem;
import unnamed.EventBus;
import unnamed.EventListener;

/**
 * The video card: a horizontal strip of the items (heading, videos, ad card, end tab). A click on
 * a video or a pull on the end tab opens the draw page; while on screen the strip follows what
 * the draw page shows.
 */
public class VideoCardView extends FrameLayout {

    DPWidgetVideoCardParams params;
    List<Object> items;
    int currentPosition;
    float dragProgress;
    LinearLayoutManager layoutManager;
    VideoCardAdapter adapter;
    DPDislikeRelativeLayout dislikeLayout;
    private final EventListener scrollListener = new VideoCardScrollListener(this);

    private VideoCardView(Context context) {
        super(context);
    }

    public static VideoCardView newInstance(Context context, DPWidgetVideoCardParams params,
                                            List<Object> items, int index) {
        VideoCardView view = new VideoCardView(context);
        view.init(params, items, index);
        return view;
    }

    private void init(DPWidgetVideoCardParams params, List<Object> items, int index) {
        this.params = params;
        this.items = items;
        this.currentPosition = index;
        LayoutInflater.from(getContext()).inflate(R.layout.ttdp_video_card, this, true);
        RecyclerView recyclerView = findViewById(R.id.ttdp_video_card_rv);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoCardAdapter(getContext(), params, new VideoCardRemoveListener(this), recyclerView, 0);
        adapter.setOnItemClickListener(new VideoCardItemClickListener(this));
        adapter.setData(items);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new VideoCardSwipeListener(this));
        layoutManager.scrollToPosition(index);
        dislikeLayout = findViewById(R.id.ttdp_video_card_dislike_layout);
        View dislike = findViewById(R.id.ttdp_video_card_dislike);
        if (params != null && params.mDislikeListener != null) {
            dislike.setVisibility(VISIBLE);
            dislike.setOnClickListener(new DislikeCallback(this));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getInstance().register(scrollListener);
        // An end tab bound before the card left the screen hears pulls again.
        if (adapter.footerHolder.footerText != null) {
            EventBus.getInstance().register(adapter.footerHolder.eventListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getInstance().unregister(scrollListener);
        EventBus.getInstance().unregister(adapter.footerHolder.eventListener);
    }

    /**
     * The card's videos, which the draw page goes through; the same for a click on item and for
     * the end tab (item null).
     */
    ItemListBuilder buildDrawData(DrawItem item) {
        List<DrawItem> videos = new ArrayList<>();
        for (Object entry : items) {
            if (entry instanceof DrawItem) {
                videos.add((DrawItem) entry);
            }
        }
        return ItemListBuilder.create().setItems(videos);
    }

    /**
     * Opens the draw page on the video at index (past the videos: on more videos).
     */
    void openDrawPage(ItemListBuilder data, int index) {
        DPDrawPlayActivity.launch(data, index);
    }

    /**
     * After delay ms, posts progress to the end tab and pins the end of the strip.
     */
    void scrollToEnd(int delay, float progress) {
        postDelayed(new VideoCardScrollToEndTask(this, progress), delay);
    }

    /**
     * Slides the item at position to offset px from the strip's start.
     */
    void smoothScrollTo(int position, int offset) {
        View shown = layoutManager.findViewByPosition(position);
        ValueAnimator animator = ValueAnimator.ofInt(shown == null ? offset : shown.getLeft(), offset);
        animator.setDuration(200);
        animator.addUpdateListener(new VideoCardAnimationListener(this, position));
        animator.start();
    }

    /**
     * The dislike button: shows the dislike panel, whose tap tells the host.
     */
    static class DislikeCallback implements OnClickListener {

        final VideoCardView view;

        DislikeCallback(VideoCardView view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            view.dislikeLayout.setOnDislikeClickListener(new VideoCardDislikeSelectListener(this));
            view.dislikeLayout.setVisibility(VISIBLE);
        }
    }
}
