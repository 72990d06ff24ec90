/*
 * Turns each battery or power broadcast into a BatteryStateLevel for BatteryStateManager. It takes
 * level and scale from the extras, maps the action to a status, and updates the owner's charging
 * flag and charging-time record. It then notifies the listeners and stores the result as the
 * owner's latest snapshot.
 */
package com.obraren.recharge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;

/**
 * 广播接收器
 */
class BatteryStateReceiver extends BroadcastReceiver {
    final BatteryStateManager owner;

    BatteryStateReceiver(BatteryStateManager manager) {
        this.owner = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // An intent without an action is ignored, just like a null intent, and no listener is
            // called.
            if (action == null) {
                return;
            }
            Bundle extras = intent.getExtras();

            //更新电量等级
            BatteryStateManager.BatteryStateLevel stateLevel = owner.lastStateLevel;
            // 防止空指针
            if (stateLevel == null) {
                stateLevel = new BatteryStateManager.BatteryStateLevel();
            }
            // The value -1 stays when the action matches none of the five cases; the status is
            // then left as it was, and the listeners are still notified.
            int state = -1;
            if (extras != null) {
                int level = extras.getInt(BatteryManager.EXTRA_LEVEL, -1);
                int scale = extras.getInt(BatteryManager.EXTRA_SCALE, -1);
                // When both extras are present, a new object replaces the snapshot. Otherwise the
                // owner's lastStateLevel object is reused and its status is overwritten in place,
                // which any listener holding that object will see.
                if (level != -1 && scale != -1) {
                    stateLevel = new BatteryStateManager.BatteryStateLevel();
                    // Integer division truncates: level 57 of scale 100 gives "57%", and level 33
                    // of scale 200 gives 3300 / 200 = 16, so "16%".
                    String levelPercent = level *100/scale + "%";
                    stateLevel.level = level;
                    stateLevel.scale = scale;
                    stateLevel.levelPercent = levelPercent;
                }
            }

            switch (action) {
                case Intent.ACTION_BATTERY_CHANGED:
                    state = BatteryStateManager.STATE_CHANGED;
                    break;
                case Intent.ACTION_BATTERY_LOW:
                    state = BatteryStateManager.STATE_LOW;
                    break;
                case Intent.ACTION_BATTERY_OKAY:
                    state = BatteryStateManager.STATE_BATTERY_OKAY;
                    break;
                case Intent.ACTION_POWER_CONNECTED:
                    state = BatteryStateManager.STATE_POWER_CONNECTED;
                    break;
                case Intent.ACTION_POWER_DISCONNECTED:
                    state = BatteryStateManager.STATE_POWER_DISCONNECTED;
                    break;
                default:
                    break;
            }//end switch
            switch (state) {
                case BatteryStateManager.STATE_CHANGED:
                    // 电量改变
                    int batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS,
                            BatteryManager.BATTERY_STATUS_UNKNOWN);
                    // 判断电池是否在充电
                    boolean isCharging = batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING
                            || batteryStatus == BatteryManager.BATTERY_STATUS_FULL;
                    // Battery-changed broadcasts repeat while charging, and each one adds the time
                    // since the last call; a full status counts as charging too.
                    if (isCharging) {
                        stateLevel.status = BatteryStateManager.STATE_CHARGING;
                        owner.charging = true;
                        owner.accumulateChargingTime();
                    } else {
                        stateLevel.status = BatteryStateManager.STATE_CHANGED;
                        owner.charging = false;
                        // Closing the interval here keeps the gap before charging resumes out of
                        // the total.
                        owner.clearChargingStart();
                    }
                    break;
                case BatteryStateManager.STATE_LOW:
                    stateLevel.status = BatteryStateManager.STATE_LOW;
                    break;
                case BatteryStateManager.STATE_BATTERY_OKAY:
                    stateLevel.status = BatteryStateManager.STATE_BATTERY_OKAY;
                    break;
                case BatteryStateManager.STATE_POWER_CONNECTED:
                    stateLevel.status = BatteryStateManager.STATE_POWER_CONNECTED;
                    owner.charging = true;
                    // Starts the interval at the moment power is connected.
                    owner.recordChargingStart();
                    break;
                case BatteryStateManager.STATE_POWER_DISCONNECTED:
                    stateLevel.status = BatteryStateManager.STATE_POWER_DISCONNECTED;
                    owner.charging = false;
                    owner.clearChargingStart();
                    break;
                default:
                    break;
            }
            // 监听回调
            owner.notifyStateListeners(stateLevel);
            // Stored after the listeners run, so a listener that calls addBatteryStateListener
            // inside its callback still copies the previous snapshot.
            owner.lastStateLevel = stateLevel;
        }
    }
}
