// Stand-in for the content SDK's pager adapter base: pages are holders (a_2), made per view type,
// kept per position while the pager holds them and reused once it lets them go.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class b<VH extends b.a_2> extends PagerAdapter {

    private final Context context;
    private final List<Object> data = new ArrayList<>();
    private final SparseArray<List<VH>> recycled = new SparseArray<>();
    private final SparseArray<VH> shown = new SparseArray<>();

    public b(Context context) {
        this.context = context;
    }

    protected abstract int c(int position);

    protected abstract VH a(int viewType, int position);

    /** Appends. */
    public void a(List<Object> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    /** Replaces. */
    public void b(List<Object> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    protected Object f(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** The holder that shows position, or null while the pager holds no page there. */
    public VH getHolder(int position) {
        return shown.get(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int type = c(position);
        List<VH> pool = recycled.get(type);
        VH holder = pool != null && !pool.isEmpty() ? pool.remove(pool.size() - 1) : null;
        boolean reused = holder != null;
        if (holder == null) {
            holder = a(type, position);
            holder.type = type;
            Object layout = holder.getLayoutId();
            holder.view = layout instanceof View ? (View) layout
                    : LayoutInflater.from(context).inflate((Integer) layout, container, false);
        }
        holder.bindItemViews(f(position), position, holder.view);
        holder.bindItem(reused, f(position), position, holder.view);
        container.addView(holder.view);
        shown.put(position, holder);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        VH holder = (VH) object;
        container.removeView(holder.view);
        holder.onViewRecycled();
        if (shown.get(position) == holder) {
            shown.remove(position);
        }
        List<VH> pool = recycled.get(holder.type);
        if (pool == null) {
            pool = new ArrayList<>();
            recycled.put(holder.type, pool);
        }
        pool.add(holder);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((a_2) object).view == view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /** One page: its layout (an id or a view), made once, bound to each item it shows. */
    public abstract static class a_2<T> {
        View view;
        int type;

        protected abstract Object getLayoutId();

        protected abstract void bindItemViews(T item, int position, @NonNull View view);

        protected abstract void bindItem(boolean reused, T item, int position, @NonNull View view);

        protected abstract void onViewRecycled();
    }
}
