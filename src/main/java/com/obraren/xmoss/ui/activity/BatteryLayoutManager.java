/*
 * Lays out the battery screen's list as a plain LinearLayoutManager, except that horizontal
 * scrolling is always refused.
 */
package com.obraren.xmoss.ui.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class BatteryLayoutManager extends LinearLayoutManager {
    final XmossBatteryActivity activity;

    BatteryLayoutManager(XmossBatteryActivity activity, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.activity = activity;
    }

    /**
     * Returning false blocks sideways scrolling for any orientation passed to the constructor.
     */
    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
