/*
 * Abstract fragment with default bodies for the WebViewContainer methods it overrides, so a
 * subclass only has to supply getWebView and override what it needs. Loading, refresh, reload and
 * enable methods do nothing; getFeedAdContainer and getPathId return null, getWebviewTitle returns
 * an empty string, and onBackPressed returns false, so back presses are not consumed.
 */
package com.obraren.business.web;

import android.webkit.WebView;

import com.obraren.business.fragment.LayoutBaseFragment;
import com.obraren.business.view.FeedAdContainerView;

public abstract class WebViewContainerFragment extends LayoutBaseFragment implements WebViewContainer {

    public abstract WebView getWebView();

    @Override
    public void showLoadingPage() {
    }

    @Override
    public void hideLoadingPage() {
    }

    @Override
    public void pullToRefresh() {
    }

    @Override
    public void enablePullToRefresh(boolean isEnabled) {
    }

    @Override
    public void enableOnBackPressed(boolean isEnable) {
    }

    @Override
    public void close() {
        // getActivity is null once the fragment is detached, and close then does nothing;
        // otherwise it finishes the whole host activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void updateTipStatus(int tipStatus) {
    }

    @Override
    public FeedAdContainerView getFeedAdContainer() {
        return null;
    }

    @Override
    public String getWebviewTitle() {
        return "";
    }

    @Override
    public void enableReloadWhenLogin(boolean isEnable) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setActionButtons(String actionButtons) {

    }

    @Override
    public void firstInit() {
    }

    @Override
    public void onRefreshComplete() {
    }

    @Override
    public void enableOnResumeOnPause(boolean isEnable) {
    }

    @Override
    public void reload() {
    }

    @Override
    public String getPathId() {
        // Callers of the default must handle a null path id.
        return null;
    }


    @Override
    public void enableUploadAdSdkStatistic(boolean isEnable) {
    }

}
