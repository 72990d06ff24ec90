package com.obraren.main.mine.holder;

import android.view.View;

import com.obraren.main.R;

/** The mine page's ad row: the ad shows in the row's container. */
public class MineInsertADHolder extends BaseInsertADHolder {

    public MineInsertADHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView() {
        adContainer = itemView.findViewById(R.id.fl_ad_container);
    }
}
