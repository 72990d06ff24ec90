package com.obraren.business.bean;

/** One main tab of the backend's module-tab answer: tabType says what page tabUrl opens. */
public class MainTabBean {
    public int id;
    public String tabType;
    public String tabUrl;
    public String tabName;
}
