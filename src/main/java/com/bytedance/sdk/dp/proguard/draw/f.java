package com.bytedance.sdk.dp.proguard.draw;

/**
 * Keeps d's fragment field o set while the comment panel is shown, which blocks auto-advance in
 * d.b().
 */
class f implements u.a_2 {

    final d a;

    f(d owner) {
        this.a = owner;
    }

    @Override
    public void a(com.bytedance.sdk.dp.proguard.r.f baseFragment2) {
        if (baseFragment2 instanceof u) {
            a.a.o = (u) baseFragment2;
        }
    }

    @Override
    public void b(com.bytedance.sdk.dp.proguard.r.f baseFragment2) {
        if (baseFragment2 instanceof u) {
            if (a.a.o != null) {
                a.a.o = null;
            }
        }
    }
}
