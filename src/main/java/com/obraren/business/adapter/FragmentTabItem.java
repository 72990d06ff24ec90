package com.obraren.business.adapter;

import androidx.fragment.app.Fragment;

/** One page of a tabbed pager: its fragment, title, position in the tab config and tab id. */
public interface FragmentTabItem {

    Fragment fragment();

    String title();

    int index();

    int tabId();
}
