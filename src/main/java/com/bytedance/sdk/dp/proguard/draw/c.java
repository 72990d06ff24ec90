package com.bytedance.sdk.dp.proguard.draw;

import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout;

/**
 * Forwards the refresh layout's callback to b(); the cast assumes the field b holds an av.
 */
class c implements DPRefreshLayout.b {

    final b a;

    c(b fragment) {
        this.a = fragment;
    }

    @Override
    public void a() {
        ((av) a.b).b();
    }
}
