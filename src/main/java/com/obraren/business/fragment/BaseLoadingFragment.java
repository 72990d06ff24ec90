/*
 * Gives the web container a loading dialog that holds a spinner. The dialog is built on first show
 * and reused after that. onDestroyView dismisses it and drops it, so a rebuilt view gets a new
 * dialog.
 */
package com.obraren.business.fragment;

import android.app.Dialog;
import android.widget.ProgressBar;

import com.obraren.business.web.WebViewContainerFragment;

/** A web container with a loading dialog that its page can show and hide. */
public abstract class BaseLoadingFragment extends WebViewContainerFragment {

    private Dialog loadingDialog;

    @Override
    public void showLoadingDialog() {
        // Without an activity there is no window to attach a dialog to, so the request is dropped.
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(getActivity());
            loadingDialog.setContentView(new ProgressBar(getActivity()));
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing before dropping the reference keeps a showing dialog from staying on the
        // activity's window.
        hideLoadingDialog();
        loadingDialog = null;
    }
}
