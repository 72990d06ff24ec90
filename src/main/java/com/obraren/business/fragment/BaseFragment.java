package com.obraren.business.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's pages. A tab page hears when the pager selects it and when it leaves, and
 * runs its first init once, when it is shown (selected, or resumed: the pager resumes only its
 * current page, and a page in its own screen is never selected) and has its view.
 */
public abstract class BaseFragment extends Fragment {

    protected boolean isSelected;
    private boolean hasInit;

    public void onSelected() {
        isSelected = true;
    }

    public void onUnSelected() {
        isSelected = false;
    }

    protected void tryInit() {
        if (!hasInit && (isSelected || isResumed()) && getView() != null) {
            hasInit = true;
            firstInit();
        }
    }

    public void firstInit() {
    }
}
