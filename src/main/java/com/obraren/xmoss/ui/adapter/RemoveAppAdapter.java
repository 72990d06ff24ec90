/*
 * Shows a snapshot of the apps to clean in CleanAppAdapter's row layout with the check box hidden,
 * and lets the caller take rows off the top one at a time. The constructor copies the list into a
 * new ArrayList, so later changes to the caller's list don't appear here.
 */
package com.obraren.xmoss.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.xmoss.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CleanAppInfo;

/** The apps being cleaned, removed from the top one by one. */
public class RemoveAppAdapter extends RecyclerView.Adapter<CleanAppAdapter.AppHolder> {
    private final List<CleanAppInfo> appList;

    public RemoveAppAdapter(List<CleanAppInfo> appList) {
        this.appList = new ArrayList<>(appList);
    }

    /** Removes the first app and answers its size. */
    public float removeFirstItem() {
        // Throws IndexOutOfBoundsException on an empty list, so callers must stop once
        // getItemCount reaches zero.
        float size = appList.remove(0).getSize();
        notifyItemRemoved(0);
        return size;
    }

    @NonNull
    @Override
    public CleanAppAdapter.AppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CleanAppAdapter.AppHolder holder = new CleanAppAdapter.AppHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.xmoss_item_clean_app, parent, false));
        // The check box is hidden when the holder is created, so recycled holders stay hidden as
        // well.
        holder.checkBox.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CleanAppAdapter.AppHolder holder, int position) {
        holder.bind(appList.get(position));
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }
}
