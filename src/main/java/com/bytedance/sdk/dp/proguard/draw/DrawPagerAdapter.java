package com.bytedance.sdk.dp.proguard.draw;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetDrawParams;

import java.util.List;

import unnamed.DrawItem;
import unnamed.VideoDimension;

/**
 * Pager adapter: ad items (DrawAdItem) get view type 1 and a DrawAdViewHolder; everything else gets
 * type 0 and a DrawItemViewHolder.
 */
public class DrawPagerAdapter extends com.bytedance.sdk.dp.core.view.b<com.bytedance.sdk.dp.core.view.b.a_2> {

    private int feedType;
    private int categoryId;
    private DPWidgetDrawParams drawParams;
    private String adCodeId;
    private Listener listener;
    private DrawItemViewHolder currentItemHolder;
    private DrawAdViewHolder currentAdHolder;
    private int currentPosition;
    private boolean dataReplaced;

    public DrawPagerAdapter(Context context) {
        super(context);
        this.feedType = 0;
        // -1 means no page is current yet, so the first setCurrentPosition(position) call always
        // counts as a change.
        this.currentPosition = -1;
        this.dataReplaced = false;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setAdCodeId(String adCodeId) {
        this.adCodeId = adCodeId;
    }

    public void setDrawParams(DPWidgetDrawParams drawParams) {
        this.drawParams = drawParams;
    }

    @Override
    protected int c(int position) {
        Object data = f(position);
        if (data instanceof DrawAdItem) {
            return 1;
        }

        return 0;
    }

    @Override
    public void a(List<Object> newData) {
        // With dataReplaced false, getItemPosition returns POSITION_UNCHANGED, so existing
        // pages are kept after this update.
        dataReplaced = false;
        super.a(newData);
    }

    @Override
    public void b(List<Object> list) {
        // With dataReplaced true, super decides page positions so pages can be rebuilt. The current
        // index and the held ad are reset because they belong to the old data.
        dataReplaced = true;
        super.b(list);
        currentPosition = -1;

        if (currentItemHolder != null) {
            currentItemHolder.onPageDetached();
            currentItemHolder = null;
        }
    }

    @Override
    protected com.bytedance.sdk.dp.core.view.b.a_2 a(int viewType, int position) {
        if (viewType == 1) {
            return new DrawAdViewHolder(adCodeId, drawParams, listener);
        }

        return new DrawItemViewHolder(feedType, listener, drawParams, categoryId);
    }

    public Object getItem(int position) {
        return f(position);
    }

    public void onHostResumed() {
        if (currentItemHolder != null) {
            currentItemHolder.onActivityResumed();
        }
    }

    public void onHostPaused() {
        if (currentItemHolder != null) {
            currentItemHolder.onActivityPaused();
        }
    }

    /**
     * On a real change both cached holders are released (onPageDetached() and detachEmptyView())
     * and cleared, so onHostResumed() and onHostPaused() no longer act on the old page.
     */
    public void setCurrentPosition(int position) {
        if (position != currentPosition) {
            currentPosition = position;

            if (currentItemHolder != null) {
                currentItemHolder.onPageDetached();
                currentItemHolder = null;
            }

            if (currentAdHolder != null) {
                currentAdHolder.detachEmptyView();
                currentAdHolder = null;
            }
        }
    }

    /**
     * Stores the holder for the current page; an ad holder also gets reattachEmptyView() at once.
     */
    public void setCurrentHolder(com.bytedance.sdk.dp.core.view.b.a_2 holder) {
        if (holder instanceof DrawItemViewHolder) {
            currentItemHolder = (DrawItemViewHolder) holder;
        } else if (holder instanceof DrawAdViewHolder) {
            currentAdHolder = (DrawAdViewHolder) holder;
            currentAdHolder.reattachEmptyView();
        }
    }

    @Override
    public int getItemPosition(@NonNull Object obj) {
        if (!dataReplaced) return POSITION_UNCHANGED;
        else return super.getItemPosition(obj);
    }

    public interface Listener {
        void onRenderStart();

        void onCommentClick(View view, DrawItem item);

        void onVideoLoaded(VideoDimension dimension);

        void onVideoCompletion();

        void onShareClick(View view, DrawItem item);

        int getCurrentPosition();
    }
}
