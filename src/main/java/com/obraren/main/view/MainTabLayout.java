/*
 * Builds a horizontal bar of equal-width text tabs from a tab list and keeps it in step with a
 * ViewPager. setViewPager must be called before updateTabLayoutFromNet, because both the click
 * handlers and the final highlight use the pager. onSelected marks only the tab at the given index
 * as selected and colored.
 */
package com.obraren.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.obraren.business.bean.MainTabBean;
import com.obraren.main.R;

import java.util.List;

/**
 * The main tab bar: one tab per item of the tab config, in config order. Tapping a tab shows the
 * pager's page at the same position; onSelected marks the current tab.
 */
public class MainTabLayout extends LinearLayout {

    private ViewPager viewPager;

    public MainTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Horizontal orientation lets each tab's zero width and weight of 1 split the bar evenly.
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void updateTabLayoutFromNet(List<MainTabBean> tabs) {
        // Clears earlier tabs so a second call replaces the bar instead of adding to it.
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).tabName);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(13);
            tab.setTextColor(ContextCompat.getColor(getContext(), R.color.start_tab_text));
            // A final copy of the index for the click lambda; setCurrentItem with false switches
            // pages without smooth scrolling.
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position, false));
            // With 4 tabs, each weight-1 tab takes a quarter of the width.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Highlights the pager's current page right after rebuilding, since new tabs start
        // unselected.
        onSelected(viewPager.getCurrentItem());
    }

    public void onSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            // A position outside 0..childCount-1 leaves no tab selected.
            tab.setSelected(i == position);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.start_tab_text_selected : R.color.start_tab_text));
        }
    }
}
