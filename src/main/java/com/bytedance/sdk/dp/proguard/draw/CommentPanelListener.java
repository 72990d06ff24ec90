package com.bytedance.sdk.dp.proguard.draw;

/**
 * Keeps d's fragment field o set while the comment panel is shown, which blocks auto-advance in
 * d.b().
 */
class CommentPanelListener implements DrawCommentPanel.Listener {

    final DrawPagerListener a;

    CommentPanelListener(DrawPagerListener owner) {
        this.a = owner;
    }

    @Override
    public void a(com.bytedance.sdk.dp.proguard.r.f baseFragment2) {
        if (baseFragment2 instanceof DrawCommentPanel) {
            a.a.o = (DrawCommentPanel) baseFragment2;
        }
    }

    @Override
    public void b(com.bytedance.sdk.dp.proguard.r.f baseFragment2) {
        if (baseFragment2 instanceof DrawCommentPanel) {
            if (a.a.o != null) {
                a.a.o = null;
            }
        }
    }
}
