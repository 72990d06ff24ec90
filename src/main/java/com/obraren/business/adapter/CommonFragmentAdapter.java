/*
 * Serves pages straight from the list it was given. The page count is the list size, and the
 * fragment for each position comes from that item's fragment().
 */
package com.obraren.business.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages a fixed list of tab items, in list order. */
public class CommonFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference. getCount reads its size on each call.
     */
    private final List<? extends FragmentTabItem> items;

    public CommonFragmentAdapter(@NonNull FragmentManager fm, int behavior, List<? extends FragmentTabItem> items) {
        super(fm, behavior);
        this.items = items;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the FragmentManager has no fragment for the
        // position yet, so fragment() is not asked again for pages it already keeps.
        return items.get(position).fragment();
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
