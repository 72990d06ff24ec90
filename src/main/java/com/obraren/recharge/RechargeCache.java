/*
 * Persists the total charging time and the start of the open charging interval as one JSON string
 * in a private SharedPreferences file, under a key equal to the file name.
 */
package com.obraren.recharge;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public class RechargeCache {

    /**
     * 充电信息存储
     */
    public final static String APP_SHARD = "RECHARGE_CACHE";

    /**总充电时间*/
    @JSONField(name = "chargingTime")
    public long chargingTime;

    /**上次充电时间*/
    @JSONField(name = "lastChargingTime")
    public long lastChargingTime;

    private static SharedPreferences getPreferences(Context context) {

        return context.getSharedPreferences(APP_SHARD, Context.MODE_PRIVATE);
    }

    /**
     * 存储充电数据
     */
    static boolean save(Context context, RechargeCache cache) {
        if (context == null) {
            return false;
        }
        // commit writes synchronously and returns whether it succeeded; a null context returns
        // false without writing.
        return getPreferences(context)
                .edit()
                .putString(APP_SHARD, JSON.toJSONString(cache))
                .commit();
    }

    /**
     * 取出充电数据
     */
    static RechargeCache load(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = getPreferences(context);
        RechargeCache cache = JSON.parseObject(preferences.getString(APP_SHARD, null), RechargeCache.class);
        // When nothing is stored, parsing yields null and a new cache with both fields at 0 is
        // returned. A lastChargingTime of 0 is not the -1 sentinel, which registerReceiver sets
        // through clearChargingStart before any tick.
        if (cache == null) {
            cache = new RechargeCache();
        }
        return cache;
    }
}
