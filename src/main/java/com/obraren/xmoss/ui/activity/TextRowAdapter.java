/*
 * A minimal adapter that shows each string as one 16 sp TextView row. setRows replaces the whole
 * content and redraws the list.
 */
package com.obraren.xmoss.ui.activity;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of text per row, for the battery and Wi-Fi accelerate lists.
 */
class TextRowAdapter extends RecyclerView.Adapter<TextRowAdapter.RowHolder> {
    /**
     * Owned by the adapter: setRows copies the given rows in, so later changes to the caller's
     * list don't show.
     */
    private final List<String> rows = new ArrayList<>();

    void setRows(List<String> newRows) {
        // Clearing before adding makes setRows a full replacement; notifyDataSetChanged then
        // rebinds every row.
        rows.clear();
        rows.addAll(newRows);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(0xFF212121);
        // Padding is in raw pixels, not dp, so its look varies with screen density.
        textView.setPadding(0, 24, 0, 24);
        return new RowHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        holder.textView.setText(rows.get(position));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        RowHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
