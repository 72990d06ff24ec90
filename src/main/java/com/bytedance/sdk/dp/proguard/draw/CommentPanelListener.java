package com.bytedance.sdk.dp.proguard.draw;

/**
 * Keeps DrawPagerListener's fragment field commentPanel set while the comment panel is shown, which
 * blocks auto-advance in DrawPagerListener.onVideoCompletion().
 */
class CommentPanelListener implements DrawCommentPanel.Listener {

    final DrawPagerListener owner;

    CommentPanelListener(DrawPagerListener owner) {
        this.owner = owner;
    }

    @Override
    public void onShown(com.bytedance.sdk.dp.proguard.r.f panel) {
        if (panel instanceof DrawCommentPanel) {
            owner.fragment.commentPanel = (DrawCommentPanel) panel;
        }
    }

    @Override
    public void onClosed(com.bytedance.sdk.dp.proguard.r.f panel) {
        if (panel instanceof DrawCommentPanel) {
            if (owner.fragment.commentPanel != null) {
                owner.fragment.commentPanel = null;
            }
        }
    }
}
