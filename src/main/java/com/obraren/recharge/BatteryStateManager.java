/*
 * Tracks the device battery for the app through one shared instance. It registers
 * BatteryStateReceiver for five battery and power actions, keeps the latest level and the charging
 * flag that the receiver writes, and passes each update to the listeners. While charging, a
 * one-second handler tick adds elapsed time to a total kept in RechargeCache, so the total
 * survives restarts. registerReceiver or registerReceiverOnce must run before the cache methods,
 * which need the context and clock that it stores.
 */
package com.obraren.recharge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alibaba.fastjson.annotation.JSONField;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 电池状态管理类
 */
public class BatteryStateManager {

    /**逻辑TAG*/
    private final static String TAG = "RechargeManagement";

    /**充电状态改变*/
    public static final int STATE_CHANGED = 0;
    /**开始充电*/
    public static final int STATE_CHARGING = 1;
    /**电量低*/
    public static final int STATE_LOW = 2;
    /**充满电*/
    public static final int STATE_BATTERY_OKAY = 3;
    /**插入电源（充电中）*/
    public static final int STATE_POWER_CONNECTED = 4;
    /**拔出电源*/
    public static final int STATE_POWER_DISCONNECTED = 5;

    /**意图过滤*/
    private final IntentFilter intentFilter  = new IntentFilter();
    /**充电状态监听者*/
    private final List<BatteryStateListener> stateListeners = new ArrayList<>();
    /**充电广播*/
    private final BroadcastReceiver batteryReceiver = new BatteryStateReceiver(this);
    /** Global handler to run callbacks on */
    private Handler handler;
    /**上下文*/
    private Context context;
    /**时间提供者*/
    private TimeProvider timeProvider;

    /** If debugging, Toast出一些异常消息 */
    private boolean debug;
    /**意图Intent*/
    private Intent batteryIntent;
    /**声明上一次的电量等级*/
    BatteryStateLevel lastStateLevel;
    /**是否正在充电*/
    boolean charging;

    /**获取本类唯一对象*/
    public static BatteryStateManager getInstance() {
        // Created lazily on the first call through the holder class; JVM class initialisation runs
        // that creation once, even with concurrent callers.
        return BatteryStateManagerHolder.instance;
    }

    private static class BatteryStateManagerHolder {
        private static final BatteryStateManager instance = new BatteryStateManager();
    }

    private BatteryStateManager() {

        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_BATTERY_LOW);
        intentFilter.addAction(Intent.ACTION_BATTERY_OKAY);
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // Bound to the looper of the thread that first calls getInstance, so ticks and other
        // posted callbacks run on that thread.
        handler = new Handler(Looper.myLooper());
    }

    /**
     * 判断电池是否在充电
     * 判断了充电中、已充满
     * @return true-充电
     */
    private boolean isBatteryCharging() {
        int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return  (status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL);
    }

    /**
     * 开始充电时存入时间
     */
    final void recordChargingStart() {
        // Opens a charging interval at the current time, so the next accumulateChargingTime counts
        // from here and not from earlier.
        RechargeCache cache = RechargeCache.load(context);
        cache.lastChargingTime = timeProvider.currentTimeMillis();
        RechargeCache.save(context, cache);
    }

    /**
     * 累加充电时间
     */
    final void accumulateChargingTime() {
        RechargeCache cache = RechargeCache.load(context);
        long now = timeProvider.currentTimeMillis();
        // The value -1 means no interval is open; starting from now makes this call add 0 instead
        // of now + 1.
        if (cache.lastChargingTime == -1) {
            cache.lastChargingTime = now;
        }

        // Example: a lastChargingTime of 10000 and a now of 11000 add 1000 to the total. Because
        // lastChargingTime then moves to now, the tick and each charging broadcast add only the
        // time since the previous call, never the same span twice.
        cache.chargingTime += now - cache.lastChargingTime;
        // A clock set backwards gives a negative delta; the total is clamped at 0.
        if (cache.chargingTime < 0) {
            cache.chargingTime = 0;
        }
        cache.lastChargingTime = now;
        RechargeCache.save(context, cache);
    }

    /**
     * 清除充电开始时间
     */
    final void clearChargingStart() {
        RechargeCache cache = RechargeCache.load(context);
        cache.lastChargingTime = -1;
        RechargeCache.save(context, cache);
    }

    /**
     * 重置充电时间
     */
    public void resetBatteryTime() {
        RechargeCache cache = RechargeCache.load(context);
        cache.chargingTime = 0;
        // Restarting the interval at now keeps the next tick from adding time that passed before
        // the reset.
        cache.lastChargingTime = timeProvider.currentTimeMillis();
        RechargeCache.save(context, cache);
    }

    /**
     * 获取充电时间
     */
    public long getBatteryTime() {
        RechargeCache cache = RechargeCache.load(context);
        return cache.chargingTime;
    }

    /**
     * 添加状态监听者
     */
    public void addBatteryStateListener(BatteryStateListener listener) {

        stateListeners.add(listener);
        // A fresh snapshot is built, so the lastStateLevel object itself is not passed here.
        // Level, scale and percent are copied, and the status reflects only the charging flag.
        BatteryStateLevel stateLevel = new BatteryStateLevel();
        if (lastStateLevel != null) {
            stateLevel.level = lastStateLevel.level;
            stateLevel.levelPercent = lastStateLevel.levelPercent;
            stateLevel.scale = lastStateLevel.scale;
        } else if (debug){
            Toast.makeText(context, "lastStateLevelBean为空", Toast.LENGTH_SHORT).show();
        }
        // 以至状态，便于后面改动
        if (charging) {
            stateLevel.status = STATE_POWER_CONNECTED;
        } else {
            stateLevel.status = STATE_POWER_DISCONNECTED;
        }
        // Notifies every registered listener, not only the new one, so existing listeners receive
        // this snapshot too.
        notifyStateListeners(stateLevel);
    }

    /**
     * 移除状态监听者
     */
    public void removeBatteryStateListener(BatteryStateListener listener) {

        stateListeners.remove(listener);
        if (stateListeners.isEmpty()) {
            // Drops every pending callback, including the one-second tick, so charging time stops
            // accumulating until registerReceiverOnce schedules it again for the next listener.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 广播监听
     * 切记：注销广播接收器
     */
    public void registerReceiver(Context context, TimeProvider timeProvider, boolean isDebug) {

        this.debug = isDebug;
        LogUtils.getConfig().setLogSwitch(isDebug);
        // Replaces any earlier snapshot. Below API 21, or without a BatteryManager, it keeps the
        // defaults of level 1 and "1%" until a broadcast carries level data.
        lastStateLevel = new BatteryStateLevel();
        // 获取当前电量百分比
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            if (bm != null) {
                // The capacity property is already a percentage, hence a scale of 100: a capacity
                // of 57 gives level 57 and "57%".
                lastStateLevel.level = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                lastStateLevel.scale = 100;
                lastStateLevel.levelPercent = lastStateLevel.level + "%";
            }
        }
        this.timeProvider = timeProvider;
        this.context = context.getApplicationContext();
        // Must follow the context assignment, because with a null context RechargeCache.load
        // returns null and this call would throw. It drops an interval left open by an earlier
        // run, so that old start is never counted.
        clearChargingStart();
        // Registered on the passed context, so unRegisterReceiver needs that same context; the
        // returned sticky intent, if any, is kept in batteryIntent.
        batteryIntent = context.registerReceiver(batteryReceiver, intentFilter);
        // 每秒钟timer
        scheduleFastTick();
    }

    /**
     * Registers the receiver with the application unless it already is. It then stays for the
     * app's life, shared by every screen and page that listens, so none of them unregisters it.
     */
    public void registerReceiverOnce(Context context, boolean isDebug) {
        if (this.context != context.getApplicationContext()) {
            registerReceiver(context.getApplicationContext(), System::currentTimeMillis, isDebug);
        } else if (stateListeners.isEmpty()) {
            // The last listener to leave stopped the tick; the listener coming now restarts it.
            scheduleFastTick();
        }
    }

    /**
     * 分发通知给监听者
     */
    final void notifyStateListeners(BatteryStateLevel stateLevel) {
        // Listeners run in the order they were added, on the calling thread, and all of them
        // receive the same object, so a change one listener makes is seen by the rest.
        for (int index = 0; index < stateListeners.size(); ++index) {
            stateListeners.get(index).onStateBattery(stateLevel);
        }
    }

    private void scheduleFastTick() {
        // A one-shot post; the chain continues only because onFastTick posts the next one, and
        // removeCallbacksAndMessages(null) breaks it.
        handler.postDelayed(() -> BatteryStateManager.this.onFastTick(), 1000);
    }

    private void onFastTick() {
        if (charging) {
            accumulateChargingTime();
        }
        scheduleFastTick();
    }

    private void schedulePeriodicNotify() {
        handler.postDelayed(() -> BatteryStateManager.this.onPeriodicNotify(), 30000);
    }

    private void onPeriodicNotify() {
        notifyStateListeners(lastStateLevel);
    }

    /**
     * 取消广播
     */
    public void unRegisterReceiver(Context context) {
        // Must be the context that was passed to registerReceiver; Android throws
        // IllegalArgumentException for a receiver that is not registered there.
        context.unregisterReceiver(batteryReceiver);
        // Stops the one-second tick and pending notifications; registerReceiver starts them again.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Snapshot of one battery update given to listeners. Status holds one of the STATE_ constants,
     * or -1 when none was set, and the JSON names let fastjson serialise the snapshot.
     */
    public static class BatteryStateLevel {

        /**电量变化状态*/
        @JSONField(name = "status")
        public int status = -1;
        /**当前电源等级*/
        @JSONField(name = "level")
        public int level = 1;
        /**最大电源等级*/
        @JSONField(name = "scale")
        public int scale = 100;
        /**计算后的电量百分比*/
        @JSONField(name = "levelPercent")
        public String levelPercent = "1%";

        @Override
        public String toString() {
            return "StateLevelBean{" +
                    "status=" + status +
                    ", level=" + level +
                    ", scale=" + scale +
                    ", levelPercent='" + levelPercent + '\'' +
                    '}';
        }
    }

    public interface TimeProvider {

        long currentTimeMillis();
    }

    // 充电电源监听者
    public interface BatteryStateListener {
        /**
         * 电池状态改变时监听
         */
        void onStateBattery(BatteryStateLevel stateLevel);
    }
}
