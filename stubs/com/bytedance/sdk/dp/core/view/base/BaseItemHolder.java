// Stand-in for the content SDK's page holder base (this flavour's names are core.view.b.a_2's).
package com.bytedance.sdk.dp.core.view.base;

import com.bytedance.sdk.dp.core.view.b;

public abstract class BaseItemHolder<T> extends b.a_2<T> {
}
