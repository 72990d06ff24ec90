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

    private int d;
    private int e;
    private DPWidgetDrawParams f;
    private String g;
    private Listener h;
    private DrawItemViewHolder j;
    private DrawAdViewHolder k;
    private int i;
    private boolean l;

    public DrawPagerAdapter(Context context) {
        super(context);
        this.d = 0;
        // -1 means no page is current yet, so the first e(position) call always counts as a
        // change.
        this.i = -1;
        this.l = false;
    }

    public void a(int type) {
        this.d = type;
    }

    public void b(int mode) {
        this.e = mode;
    }

    public void a(Listener listener) {
        this.h = listener;
    }

    public void a(String category) {
        this.g = category;
    }

    public void a(DPWidgetDrawParams params) {
        this.f = params;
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
        // With l false, getItemPosition returns -1 (POSITION_UNCHANGED), so existing pages are
        // kept after this update.
        l = false;
        super.a(newData);
    }

    @Override
    public void b(List<Object> list) {
        // With l true, super decides page positions so pages can be rebuilt. The current index and
        // the held ad are reset because they belong to the old data.
        l = true;
        super.b(list);
        i = -1;

        if (j != null) {
            j.onPageDetached();
            j = null;
        }
    }

    @Override
    protected com.bytedance.sdk.dp.core.view.b.a_2 a(int viewType, int position) {
        if (viewType == 1) {
            return new DrawAdViewHolder(g, f, h);
        }

        return new DrawItemViewHolder(d, h, f, e);
    }

    public Object d(int position) {
        return f(position);
    }

    public void a() {
        if (j != null) {
            j.onActivityResumed();
        }
    }

    public void b() {
        if (j != null) {
            j.onActivityPaused();
        }
    }

    /**
     * On a real change both cached holders are released (onPageDetached() and detachEmptyView()) and cleared, so a() and b()
     * no longer act on the old page.
     */
    public void e(int position) {
        if (position != i) {
            i = position;

            if (j != null) {
                j.onPageDetached();
                j = null;
            }

            if (k != null) {
                k.detachEmptyView();
                k = null;
            }
        }
    }

    /**
     * Stores the holder for the current page; an ad holder also gets reattachEmptyView() at once.
     */
    public void a(com.bytedance.sdk.dp.core.view.b.a_2 holder) {
        if (holder instanceof DrawItemViewHolder) {
            j = (DrawItemViewHolder) holder;
        } else if (holder instanceof DrawAdViewHolder) {
            k = (DrawAdViewHolder) holder;
            k.reattachEmptyView();
        }
    }

    @Override
    public int getItemPosition(@NonNull Object obj) {
        // -1 is PagerAdapter.POSITION_UNCHANGED.
        if (!l) return -1;
        else return super.getItemPosition(obj);
    }

    public interface Listener {
        void a();

        void a(View view, DrawItem drawitem);

        void a(VideoDimension videodimension);

        void b();

        void b(View view, DrawItem drawitem);

        int c();
    }
}
