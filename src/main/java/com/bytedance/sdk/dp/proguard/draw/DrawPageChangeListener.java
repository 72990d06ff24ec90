package com.bytedance.sdk.dp.proguard.draw;

import androidx.viewpager.widget.ViewPager;

import unnamed.AdLog;
import unnamed.DrawItem;
import unnamed.PageScrollNotifier;

class DrawPageChangeListener implements ViewPager.OnPageChangeListener {

    private boolean firstScroll;
    private int lastPosition;
    final DrawFeedFragment fragment;

    DrawPageChangeListener(DrawFeedFragment fragment) {
        this.fragment = fragment;
        // lastPosition = -1 makes the first selection count as a forward move, so item position + 1
        // is preloaded.
        firstScroll = true;
        lastPosition = -1;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // report the initial page once, on the first settled scroll callback
        if (firstScroll && positionOffset == 0.0F && positionOffsetPixels == 0) {
            onPageSelected(position);
            firstScroll = false;
        }
    }

    @Override
    public void onPageSelected(int position) {
        fragment.adapter.setCurrentPosition(position);

        if (fragment.enterReporter != null && fragment.feedType == 0) {
            fragment.enterReporter.report("immersion");
        }
        DrawFeedFragment.onPageShown(fragment, position);
        // Near the end, unless feedType is 2, more data is requested; with 10 items this starts at
        // position 8.
        if (position >= fragment.adapter.getCount() - 2 && fragment.feedType != 2)
            ((DrawFeedPresenter) fragment.presenter).loadNextPage();

        // preload the neighbouring item in the scroll direction
        int preloadPosition = -1;
        if (position > lastPosition) {
            preloadPosition = position + 1;
        } else if (position < lastPosition) {
            preloadPosition = position - 1;
        }
        // An unchanged position preloads nothing. The size passed is 819200 = 800 * 1024.
        if (preloadPosition > -1 && preloadPosition < fragment.adapter.getCount()) {
            Object obj = fragment.adapter.getItem(preloadPosition);
            if (obj instanceof DrawItem) {
                com.bytedance.sdk.dp.core.vod.c.a((DrawItem) obj, 819200L);
            }
        }

        // Must be updated only after the direction check above reads the old value.
        lastPosition = position;

        if (fragment.params != null && fragment.params.mListener != null) {
            // Host listener errors are logged and swallowed so page handling continues.
            try {
                fragment.params.mListener.onDPPageChange(position);
            } catch (Throwable th) {
                AdLog.d("DPDrawFragment", "error occurred: IDPDrawListener.onDPPageChange()", th);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Both dragging and settling count as scrolling.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            PageScrollNotifier.onScrollIdle(fragment.p());
        } else {
            PageScrollNotifier.onScrollStart(fragment.p());
        }
    }
}
