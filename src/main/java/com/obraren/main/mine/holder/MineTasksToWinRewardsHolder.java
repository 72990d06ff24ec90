/*
 * Shows one task-guide module as a row: a header with the module name and icon, and a nested list
 * of its content entries rendered by MineTasksToWinRewardsAdapter. The constructor wires the
 * nested list and its click handling once, and bindData only swaps the header text, the icon and
 * the adapter's data. Tapping an entry's button navigates to that entry's jumpUrl, then sends an
 * ActivityShow analytics event with the entry name and a fixed "banner" entry.
 */
package com.obraren.main.mine.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.business.holder.BaseViewHolder;
import com.obraren.business.utils.ImageLoader;
import com.obraren.business.utils.RouteNavigator;
import com.obraren.business.utils.SensorsDataUtils;
import com.obraren.main.R;
import com.obraren.main.mine.adapter.MineTasksToWinRewardsAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TaskRewardsConfig;

/**
 * 我的-任务攻略
 */
public class MineTasksToWinRewardsHolder extends BaseViewHolder {

    private MineTasksToWinRewardsAdapter mineTasksToWinRewardsAdapter;
    private final Context context;
    private TextView tvTitle;
    private ImageView ivTitleIcon;
    private RecyclerView recyclerContent;

    public MineTasksToWinRewardsHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        tvTitle = itemView.findViewById(R.id.tv_title);
        ivTitleIcon = itemView.findViewById(R.id.iv_title_icon);
        recyclerContent = itemView.findViewById(R.id.recycler_content);

        // With vertical scrolling disabled, the entries never scroll on their own inside the row.
        recyclerContent.setLayoutManager(new NonScrollLayoutManager(this, itemView.getContext()));
        mineTasksToWinRewardsAdapter = new MineTasksToWinRewardsAdapter();
        mineTasksToWinRewardsAdapter.bindToRecyclerView(recyclerContent);
        mineTasksToWinRewardsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position comes from the adapter, so it indexes the list last passed to
            // setNewData.
            TaskRewardsConfig.ModuleBean.ContentBean item = mineTasksToWinRewardsAdapter.getData().get(position);
            RouteNavigator.navigation(item.jumpUrl, view.getContext());
            JSONObject jsonObject = new JSONObject();
            // Navigation has already happened by this point, so a JSON error only loses the
            // analytics event.
            try {
                jsonObject.put("activity_name", item.contentName);
                jsonObject.put("page_entry", "banner");
                SensorsDataUtils.track("ActivityShow", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    public void bindData(TaskRewardsConfig.ModuleBean item) {
        // A null module leaves the previous header and entries in place, so a recycled row may
        // still show them.
        if (item == null) return;
        tvTitle.setText(item.moduleName);

        ImageLoader.updateImg(context, ivTitleIcon, item.moduleImg);

        mineTasksToWinRewardsAdapter.setNewData(item.contentList);
    }
}
