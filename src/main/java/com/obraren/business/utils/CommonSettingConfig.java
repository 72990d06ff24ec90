package com.obraren.business.utils;

import com.obraren.business.bean.MainTabBean;

import java.util.List;

import unnamed.NewUserCoinInfo;

/** The settings the backend hands the app, kept for the pages that read them. */
public final class CommonSettingConfig {

    private static final CommonSettingConfig INSTANCE = new CommonSettingConfig();

    private volatile NewUserCoinInfo newUserCoinInfo;
    private volatile List<MainTabBean> mainTabBean;
    private volatile String userSex;
    private volatile boolean taobaoAuthorized;
    private volatile boolean lockScreenEnabled = true;

    private CommonSettingConfig() {
    }

    public static CommonSettingConfig getInstance() {
        return INSTANCE;
    }

    public NewUserCoinInfo getNewUserCoinInfo() {
        return newUserCoinInfo;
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

    /** The sex the user set on the settings screen; null when unset. */
    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public boolean isTaobaoAuthorized() {
        return taobaoAuthorized;
    }

    public void setTaobaoAuthorized(boolean taobaoAuthorized) {
        this.taobaoAuthorized = taobaoAuthorized;
    }

    /** The lock screen setting: on until the user turns it off. */
    public boolean isLockScreenEnabled() {
        return lockScreenEnabled;
    }

    public void setLockScreenEnabled(boolean lockScreenEnabled) {
        this.lockScreenEnabled = lockScreenEnabled;
    }
}
