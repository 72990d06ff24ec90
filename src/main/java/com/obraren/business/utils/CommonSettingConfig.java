package com.obraren.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obraren.business.bean.MainTabBean;

import java.util.List;

import unnamed.NewUserCoinInfo;

/** The settings the backend hands the app, kept for the pages that read them, and the user's own. */
public final class CommonSettingConfig {

    private static final CommonSettingConfig INSTANCE = new CommonSettingConfig();

    private volatile NewUserCoinInfo newUserCoinInfo;
    private volatile List<MainTabBean> mainTabBean;

    private CommonSettingConfig() {
    }

    public static CommonSettingConfig getInstance() {
        return INSTANCE;
    }

    public void setNewUserCoinInfo(NewUserCoinInfo newUserCoinInfo) {
        this.newUserCoinInfo = newUserCoinInfo;
    }

    /** The main tabs in the order the backend gave them; null until they are set. */
    public List<MainTabBean> getMainTabBean() {
        return mainTabBean;
    }

    public void setMainTabBean(List<MainTabBean> mainTabBean) {
        this.mainTabBean = mainTabBean;
    }

    /** The user's own settings (settings screen) are kept on the device, across starts. */
    private static SharedPreferences userSettings() {
        return AppContextHolder.getApplicationContext().getSharedPreferences("common_setting_config", Context.MODE_PRIVATE);
    }

    /** The sex the user set on the settings screen; null when unset. */
    public String getUserSex() {
        return userSettings().getString("user_sex", null);
    }

    public void setUserSex(String userSex) {
        userSettings().edit().putString("user_sex", userSex).apply();
    }

    public boolean isTaobaoAuthorized() {
        return userSettings().getBoolean("taobao_authorized", false);
    }

    public void setTaobaoAuthorized(boolean taobaoAuthorized) {
        userSettings().edit().putBoolean("taobao_authorized", taobaoAuthorized).apply();
    }

    /** The lock screen setting: on until the user turns it off. */
    public boolean isLockScreenEnabled() {
        return userSettings().getBoolean("lock_screen_enabled", true);
    }

    public void setLockScreenEnabled(boolean lockScreenEnabled) {
        userSettings().edit().putBoolean("lock_screen_enabled", lockScreenEnabled).apply();
    }
}
