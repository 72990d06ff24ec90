/*
 * Ties page setup to the view lifecycle. onCreateView inflates layoutResID(), onViewCreated binds
 * views, and onResume runs lazyInit() on the first resume after each view creation. onDestroyView
 * clears the flag and unbinds. So a page whose view is torn down and rebuilt runs lazyInit() again
 * on its next resume, with fresh bindings, because binding happens before any resume.
 */
package com.obraren.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates layoutResID(), binds its views with ButterKnife, and runs lazyInit() once per view,
 * when the page is first shown (resumed).
 */
public abstract class LazyAndroidXFragment extends BaseFragment {

    /**
     * Clears the ButterKnife bindings when the view is destroyed. It is null while no view is
     * bound.
     */
    private Unbinder unbinder;
    private boolean lazyInitDone;

    protected abstract int layoutResID();

    protected abstract void lazyInit();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutResID(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume repeats every time the page comes back, and the flag limits lazyInit() to one
        // run per view.
        if (!lazyInitDone) {
            lazyInitDone = true;
            lazyInit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset here so the next view runs lazyInit() again.
        lazyInitDone = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
