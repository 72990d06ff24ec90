/*
 * Declares what a page's bridge object asks of the screen that hosts it: loading page and dialog,
 * pull to refresh, lifecycle switches, title and path id, reload and close. BaseWebInterface runs
 * the refresh, resume/pause and close calls on the UI thread and skips them once destroy has
 * cleared its container.
 */
package com.obraren.business.web;

/** What a web page's bridge asks of the screen that holds the page. */
public interface WebViewContainer {

    void showLoadingPage();

    void hideLoadingPage();

    void showLoadingDialog();

    void hideLoadingDialog();

    void pullToRefresh();

    void enablePullToRefresh(boolean isEnabled);

    void onRefreshComplete();

    void enableOnBackPressed(boolean isEnable);

    boolean onBackPressed();

    void enableOnResumeOnPause(boolean isEnable);

    void enableReloadWhenLogin(boolean isEnable);

    void enableUploadAdSdkStatistic(boolean isEnable);

    void setActionButtons(String actionButtons);

    void updateTipStatus(int tipStatus);

    com.obraren.business.view.FeedAdContainerView getFeedAdContainer();

    String getWebviewTitle();

    String getPathId();

    void firstInit();

    void reload();

    void close();
}
