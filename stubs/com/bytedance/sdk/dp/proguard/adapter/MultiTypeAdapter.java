// Stand-in for the content SDK's multi-type RecyclerView adapter: each item is shown by the first
// binder (from createBinders) that takes it.
package com.bytedance.sdk.dp.proguard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.proguard.holder.ItemBinder;
import com.bytedance.sdk.dp.proguard.holder.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiTypeAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    private final Context context;
    private final List<ItemBinder> binders;
    private final List<Object> data = new ArrayList<>();
    private OnItemClickListener clickListener;

    public MultiTypeAdapter(Context context) {
        this.context = context;
        binders = createBinders();
    }

    protected abstract List<ItemBinder> createBinders();

    public void setData(List<?> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < binders.size(); i++) {
            if (binders.get(i).isForType(data.get(position), position)) {
                return i;
            }
        }
        throw new IllegalStateException("no binder for " + data.get(position));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBinder binder = binders.get(viewType);
        Object layout = binder.getItemLayout();
        View view = layout instanceof View ? (View) layout
                : LayoutInflater.from(context).inflate((Integer) layout, parent, false);
        return new ItemViewHolder(view, binder);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.binder.bindView(holder, data.get(position), position);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (clickListener != null && at != RecyclerView.NO_POSITION) {
                clickListener.onItemClick(v, data.get(at), holder, at);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View v, Object object, ItemViewHolder holder, int position);

        boolean onItemLongClick(View v, Object object, ItemViewHolder holder, int position);
    }
}
