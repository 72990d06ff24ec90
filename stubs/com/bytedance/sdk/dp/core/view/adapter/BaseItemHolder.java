// Stand-in for the content SDK's page holder base (this flavour's names): see core.view.b.a_2.
package com.bytedance.sdk.dp.core.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.core.view.b;

public abstract class BaseItemHolder<T> extends b.a_2<T> {

    protected abstract Object getLayout();

    protected abstract void initView(T data, int position, @NonNull View itemView);

    protected abstract void bindView(boolean isShow, T data, int position, @NonNull View itemView);

    protected abstract void unbindView();

    @Override
    protected Object getLayoutId() {
        return getLayout();
    }

    @Override
    protected void bindItemViews(T data, int position, @NonNull View view) {
        initView(data, position, view);
    }

    @Override
    protected void bindItem(boolean reused, T data, int position, @NonNull View view) {
        bindView(true, data, position, view);
    }

    @Override
    protected void onViewRecycled() {
        unbindView();
    }
}
