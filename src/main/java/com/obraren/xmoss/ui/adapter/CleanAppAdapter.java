/*
 * Keeps its own copy of the scanned CleanAppInfo items and stores the selection as the flag on
 * each item. Every selection change made here ends in notifySelection: a row tap, updateList and
 * toggleSelectAll all lead there. notifySelection tells the callback whether all apps are selected
 * and what the selected ones add up to. getSelectedApps rescans the list on each call, so no
 * separate selection state has to be kept in step.
 */
package com.obraren.xmoss.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.xmoss.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CleanAppInfo;

/** The scanned apps, each with a check box; reports the selection to its callback. */
public class CleanAppAdapter extends RecyclerView.Adapter<CleanAppAdapter.AppHolder> {

    /**
     * Both methods are called together after each selection change, isSelectAll first and then
     * selectSize.
     */
    public interface CleanAppSelectionCallback {
        void isSelectAll(boolean isSelectAll);

        void selectSize(float selectSize);
    }

    private final List<CleanAppInfo> appList = new ArrayList<>();
    private final CleanAppSelectionCallback callback;

    public CleanAppAdapter(CleanAppSelectionCallback callback) {
        this.callback = callback;
    }

    /**
     * Copies the given items into the adapter's own list, then forces all of them to the single
     * selectAll state, dropping any selected flags they arrived with.
     */
    public void updateList(List<CleanAppInfo> list, boolean selectAll) {
        appList.clear();
        appList.addAll(list);
        setAllSelected(selectAll);
    }

    /** Selects every app, or unselects them all when all are selected. */
    public void toggleSelectAll() {
        // With 3 of 5 selected, 3 < 5 is true and all become selected; with 5 of 5 it is false and
        // all are unselected. An empty list gives 0 < 0, which is false.
        setAllSelected(getSelectedApps().size() < appList.size());
    }

    private void setAllSelected(boolean selected) {
        for (CleanAppInfo info : appList) {
            info.setSelected(selected);
        }
        notifyDataSetChanged();
        notifySelection();
    }

    public List<CleanAppInfo> getSelectedApps() {
        List<CleanAppInfo> selected = new ArrayList<>();
        for (CleanAppInfo info : appList) {
            if (info.isSelected()) {
                selected.add(info);
            }
        }
        return selected;
    }

    private void notifySelection() {
        float size = 0;
        List<CleanAppInfo> selected = getSelectedApps();
        for (CleanAppInfo info : selected) {
            size += info.getSize();
        }
        // An empty list counts as not all selected, even though zero of zero would otherwise
        // match.
        callback.isSelectAll(!appList.isEmpty() && selected.size() == appList.size());
        callback.selectSize(size);
    }

    @NonNull
    @Override
    public AppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.xmoss_item_clean_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppHolder holder, int position) {
        CleanAppInfo info = appList.get(position);
        holder.bind(info);
        holder.checkBox.setChecked(info.isSelected());
        // The listener captures this row's info and rereads the position through
        // getAdapterPosition, so the row that refreshes is the one currently showing it.
        holder.itemView.setOnClickListener(v -> {
            info.setSelected(!info.isSelected());
            notifyItemChanged(holder.getAdapterPosition());
            notifySelection();
        });
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }

    /** An app row: icon, name, size and check box. */
    public static class AppHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;

        AppHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.app_check_cb);
        }

        /**
         * Truncates the size to two decimals: 12.3456 becomes (int) 1234.56 = 1234, then 1234 /
         * 100f = 12.34, shown as "12.34MB".
         */
        void bind(CleanAppInfo info) {
            ((ImageView) itemView.findViewById(R.id.app_icon_iv)).setImageDrawable(info.getIcon());
            ((TextView) itemView.findViewById(R.id.app_name_tv)).setText(info.getName());
            ((TextView) itemView.findViewById(R.id.app_size_tv)).setText(((int) (info.getSize() * 100)) / 100f + "MB");
        }
    }
}
