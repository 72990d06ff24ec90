package com.obraren.main.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced. Butterknife ignores a click arriving before the previous debounced click's frame has
 * finished.
 */
class SettingActivity_ViewBinding$9 extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingActivity_ViewBinding$9(SettingActivity_ViewBinding binding, SettingActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
