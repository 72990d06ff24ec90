// Stand-in for the content SDK's row holder of its multi-type adapter: the row and its binder.
package com.bytedance.sdk.dp.proguard.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinder binder;

    public ItemViewHolder(View itemView, ItemBinder binder) {
        super(itemView);
        this.binder = binder;
    }

    /** The row's view of this id (the row itself when it has the id). */
    public View getView(int id) {
        return itemView.findViewById(id);
    }
}
