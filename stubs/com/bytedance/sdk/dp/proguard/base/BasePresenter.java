/* Stand-in for the content SDK's presenter base (com.bytedance.sdk.dp.proguard.base): holds the attached view. */
package com.bytedance.sdk.dp.proguard.base;

public class BasePresenter<V> {
    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
