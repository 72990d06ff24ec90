package com.obraren.business.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A page that builds its own layout. A page selected before its view existed runs its first init
 * as soon as the view is there; a page that is resumed runs it then.
 */
public abstract class LayoutBaseFragment extends BaseFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tryInit();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryInit();
    }
}
