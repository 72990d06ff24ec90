package com.obraren.business.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row's holder that hears when its row is recycled, to release what the row holds. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void onViewRecycled() {
    }
}
