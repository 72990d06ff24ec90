/*
 * Binds each task-reward content entry to one list row: the title, subtitle and button text, a
 * fixed gradient background on the button, and an icon loaded from the entry's image. Only the
 * button is registered for child clicks, so MineTasksToWinRewardsHolder handles taps through its
 * item-child-click listener.
 */
package com.obraren.main.mine.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obraren.business.utils.ImageLoader;
import com.obraren.main.R;

import unnamed.TaskRewardsConfig;

public class MineTasksToWinRewardsAdapter extends BaseQuickAdapter<TaskRewardsConfig.ModuleBean.ContentBean, BaseViewHolder> {

    public MineTasksToWinRewardsAdapter() {
        super(R.layout.mine_taskd_to_win_rewards_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TaskRewardsConfig.ModuleBean.ContentBean item) {
        helper.setText(R.id.tv_title, item.contentName);
        helper.setText(R.id.tv_sub_title, item.contentSubName);
        helper.setText(R.id.tv_btn_title, item.contentButtonText);
        helper.setBackgroundRes(R.id.tv_btn_title, R.drawable.common_gradient_left_fb6d13_right_ff4219);
        // Without this registration, the holder's item-child-click listener never fires for the
        // button.
        helper.addOnClickListener(R.id.tv_btn_title);
        ImageView imageView = helper.getView(R.id.iv_icon);
        ImageLoader.updateImg(mContext, imageView, item.contentImg);
    }
}
