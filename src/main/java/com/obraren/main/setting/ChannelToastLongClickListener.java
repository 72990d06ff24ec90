/*
 * Shows a short toast with the channel string that ChannelUtil reads for the app whenever the view
 * this listener is set on is long-pressed.
 */
package com.obraren.main.setting;

import android.view.View;
import android.widget.Toast;

import com.obraren.base.utils.ToastUtils;

import unnamed.ChannelUtil;

class ChannelToastLongClickListener implements View.OnLongClickListener {
    final SettingActivity activity;

    ChannelToastLongClickListener(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        ToastUtils.makeText(v.getContext(), ChannelUtil.getChannelFromApk(v.getContext()), Toast.LENGTH_SHORT).show();
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
