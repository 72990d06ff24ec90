/*
 * Lists three battery rows that are rebuilt from the BatteryStateManager singleton on every state
 * callback. onCreate sets up the list and registers the receiver, then adds this activity as a
 * listener. onDestroy removes the listener so the manager stops calling a destroyed activity. Each
 * callback replaces all rows through TextRowAdapter.setRows.
 */
package com.obraren.xmoss.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.recharge.BatteryStateManager;
import com.obraren.xmoss.R;

import java.util.Arrays;

/**
 * Battery screen: lists the battery level, the charging state and the charge time of
 * BatteryStateManager, refreshed on each battery state change.
 */
@Route(path = "/xmoss/activity/XmossBatteryActivity")
public class XmossBatteryActivity extends AppCompatActivity implements BatteryStateManager.BatteryStateListener {
    private final TextRowAdapter mAdapter = new TextRowAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xmoss_activity_battery);
        RecyclerView list = findViewById(R.id.rv_battery_list);
        list.setLayoutManager(new BatteryLayoutManager(this, this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(mAdapter);
        BatteryStateManager manager = BatteryStateManager.getInstance();
        // The receiver must be registered first: adding a listener reads the state it records.
        manager.registerReceiverOnce(this, false);
        manager.addBatteryStateListener(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so no battery callback reaches the activity during
        // teardown.
        BatteryStateManager.getInstance().removeBatteryStateListener(this);
        super.onDestroy();
    }

    @Override
    public void onStateBattery(BatteryStateManager.BatteryStateLevel stateLevel) {
        // Power connected counts as charging as well as the charging state.
        boolean charging = stateLevel.status == BatteryStateManager.STATE_CHARGING
                || stateLevel.status == BatteryStateManager.STATE_POWER_CONNECTED;
        // getBatteryTime is in milliseconds. For example, 5,025,000 ms gives 5025 s, shown as 1 h,
        // 23 min and 45 s by the divisions below.
        long seconds = BatteryStateManager.getInstance().getBatteryTime() / 1000;
        mAdapter.setRows(Arrays.asList(
                getString(R.string.xmoss_battery_level, stateLevel.levelPercent),
                getString(charging ? R.string.xmoss_battery_charging : R.string.xmoss_battery_not_charging),
                getString(R.string.xmoss_battery_charge_time, seconds / 3600, seconds / 60 % 60, seconds % 60)));
    }
}
