package com.bytedance.sdk.dp.proguard.draw;

import androidx.viewpager.widget.ViewPager;

import unnamed.AdLog;
import unnamed.DrawItem;
import unnamed.PageScrollNotifier;

class DrawPageChangeListener implements ViewPager.OnPageChangeListener {

    private boolean b_3;
    private int c_3;
    final DrawFeedFragment a;

    DrawPageChangeListener(DrawFeedFragment fragment) {
        this.a = fragment;
        // c_3 = -1 makes the first selection count as a forward move, so item position + 1 is
        // preloaded.
        b_3 = true;
        c_3 = -1;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // report the initial page once, on the first settled scroll callback
        if (b_3 && positionOffset == 0.0F && positionOffsetPixels == 0) {
            onPageSelected(position);
            b_3 = false;
        }
    }

    @Override
    public void onPageSelected(int position) {
        a.j.e(position);

        if (a.r != null && a.s == 0) {
            a.r.b("immersion");
        }
        DrawFeedFragment.access$5000(a, position);
        // Near the end, unless s is 2, more data is requested; with 10 items this starts at
        // position 8.
        if (position >= a.j.getCount() - 2 && a.s != 2)
            ((DrawFeedPresenter) a.b).b();

        // preload the neighbouring item in the scroll direction
        int i = -1;
        if (position > c_3) {
            i = position + 1;
        } else if (position < c_3) {
            i = position - 1;
        }
        // An unchanged position preloads nothing. The size passed is 819200 = 800 * 1024.
        if (i > -1 && i < a.j.getCount()) {
            Object obj = a.j.d(i);
            if (obj instanceof DrawItem) {
                com.bytedance.sdk.dp.core.vod.c.a((DrawItem) obj, 819200L);
            }
        }

        // Must be updated only after the direction check above reads the old value.
        c_3 = position;

        if (a.k != null && a.k.mListener != null) {
            // Host listener errors are logged and swallowed so page handling continues.
            try {
                a.k.mListener.onDPPageChange(position);
            } catch (Throwable th) {
                AdLog.d("DPDrawFragment", "error occurred: IDPDrawListener.onDPPageChange()", th);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 0 is ViewPager.SCROLL_STATE_IDLE; both dragging and settling count as scrolling.
        if (state == 0) {
            PageScrollNotifier.onScrollIdle(a.p());
        } else {
            PageScrollNotifier.onScrollStart(a.p());
        }
    }
}
