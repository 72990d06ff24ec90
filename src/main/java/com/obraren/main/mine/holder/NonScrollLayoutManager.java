/*
 * A vertical LinearLayoutManager whose canScrollVertically always returns false, so the nested
 * task list lays out every row but never scrolls.
 */
package com.obraren.main.mine.holder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NonScrollLayoutManager extends LinearLayoutManager {

    final MineTasksToWinRewardsHolder holder;

    NonScrollLayoutManager(MineTasksToWinRewardsHolder holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
