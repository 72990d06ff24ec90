// Stand-in for the content SDK's page holder base (this flavour's names): see core.view.b.a_2.
package com.bytedance.sdk.dp.core.view.base;

import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.core.view.b;

public abstract class BaseItemHolder<T> extends b.a_2<T> {

    protected abstract Object getLayoutId();

    protected abstract void bindItemViews(T item, int position, @NonNull View view);

    protected abstract void bindItem(boolean init, T item, int position, @NonNull View view);

    protected abstract void onViewRecycled();

    @Override
    protected Object layout() {
        return getLayoutId();
    }

    @Override
    protected void create(T data, int position, View view) {
        bindItemViews(data, position, view);
    }

    @Override
    protected void bind(boolean reused, T data, int position, View view) {
        bindItem(reused, data, position, view);
    }

    @Override
    protected void recycle() {
        onViewRecycled();
    }
}
