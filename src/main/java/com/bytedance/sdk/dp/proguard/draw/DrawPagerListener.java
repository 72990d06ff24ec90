/*
 * Handles callbacks from the pager's item holders by acting on the shared DrawFeedFragment. It
 * shows a first-use guide on page 0, opens the comment panel and the more dialog, copies loaded
 * video dimensions into adapter items, and advances the pager when a video ends. Fragment fields
 * commentPanel, reportPanel and moreDialog are set and cleared by other listeners, and
 * onVideoCompletion reads them before advancing. CommentPanelListener and MoreDialogListener are
 * built around this instance, so they reach the same fragment.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPDrawGuideView;

import unnamed.DrawGuideState;
import unnamed.DrawItem;
import unnamed.DrawSettings;
import unnamed.VideoDimension;

class DrawPagerListener implements DrawPagerAdapter.Listener {

    final DrawFeedFragment fragment;

    DrawPagerListener(DrawFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRenderStart() {
        // The guide is considered only on the first page and only while the fragment is on screen,
        // as checked by n().
        if (fragment.pager == null || fragment.pager.getCurrentItem() != 0)
            return;
        if (!fragment.n()) {
            return;
        }
        if (!DrawGuideState.getInstance().isGuideShown()) {
            // A null params counts as permission; only an explicit mIsShowGuide of false suppresses the
            // guide.
            if (fragment.params == null || fragment.params.mIsShowGuide) {
                // Failures are ignored so the feed keeps working; if construction throws, guideView stays
                // null and a later call tries again.
                try {
                    if (fragment.guideView == null) {
                        fragment.guideView = new DPDrawGuideView(fragment.p());
                        // The guide is attached to the fragment's root view c_3, which must be a
                        // ViewGroup or the cast throws and is swallowed below.
                        fragment.guideView.a(true, (ViewGroup) fragment.c_3);
                    }
                }
                catch (Throwable throwable) {
                }
            }
        }
    }

    @Override
    public void onCommentClick(View view, DrawItem item) {
        // m() is true for an androidx host, and the panel is created with that same flag so it
        // matches the feed's kind of host.
        DrawCommentPanel commentPanel = DrawCommentPanel.newInstance(fragment.m(), item.getCommentId(), item.getCommentCount(), item.getGroupId());
        commentPanel.setItem(item).setFeedType(fragment.feedType).setCategoryId(fragment.categoryId).setListener(new CommentPanelListener(this));
        if (fragment.m()) {
            // replace() with one fixed tag in one frame means a second comment click swaps out the
            // panel already there.
            if (fragment.e_3 != null)
                fragment.e_3.getChildFragmentManager().beginTransaction().replace(R.id.ttdp_draw_comment_frame, commentPanel.getFragment(), "dp_draw_comment_tag").commitAllowingStateLoss();
            return;
        }
        if (fragment.f != null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                fragment.f.getChildFragmentManager().beginTransaction().replace(R.id.ttdp_draw_comment_frame, commentPanel.getFragment2(), "dp_draw_comment_tag").commitAllowingStateLoss();
            } else {
                fragment.f.getFragmentManager().beginTransaction().replace(R.id.ttdp_draw_comment_frame, commentPanel.getFragment2(), "dp_draw_comment_tag").commitAllowingStateLoss();
            }
    }

    @Override
    public void onShareClick(View view, DrawItem item) {
        // A new dialog replaces moreDialog on every call; the flag passed to it is false when no
        // item was given.
        fragment.moreDialog = DrawMoreDialog.newInstance(fragment.o());
        fragment.moreDialog.setListener(new MoreDialogListener(this));
        fragment.moreDialog.show(item != null);
    }

    @Override
    public void onVideoLoaded(VideoDimension dimension) {
        try {
            // Only the first item whose video id matches receives the dimension; an empty id
            // matches nothing.
            if (dimension == null || fragment.adapter == null)
                return;
            int count = fragment.adapter.getCount();
            for (int i = 0; i < count; ++i) {
                Object obj = fragment.adapter.getItem(i);
                if (obj instanceof DrawItem) {
                    DrawItem drawItem = (DrawItem) obj;
                    if (drawItem.getVideo() != null && !TextUtils.isEmpty(dimension.getVideoId()) && dimension.getVideoId().equals(drawItem.getVideo().getVideoId())) {
                        drawItem.setVideo(dimension);
                        return;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onVideoCompletion() {
        // Auto-advance is blocked while the comment panel is held, while the report panel is
        // held with paused set, or while the more dialog is showing.
        if (fragment.commentPanel != null)
            return;
        if (fragment.reportPanel != null && fragment.paused)
            return;
        if (fragment.moreDialog != null && fragment.moreDialog.isShowing())
            return;
        if (DrawSettings.getInstance().isAutoScrollNext() && fragment.pager != null)
            fragment.pager.a(true);
    }

    @Override
    public int getCurrentPosition() {
        // MoreDialogListener.onReport uses this same fragment.currentPosition as the adapter index
        // for the report panel.
        return fragment.currentPosition;
    }
}
