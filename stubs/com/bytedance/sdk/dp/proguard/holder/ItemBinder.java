// Stand-in for the content SDK's item binder of its multi-type adapter: makes and fills the rows
// of the items it takes.
package com.bytedance.sdk.dp.proguard.holder;

public abstract class ItemBinder {
    /** A layout id (Integer), inflated into the list, or a ready View. */
    public abstract Object getItemLayout();

    /** Whether this binder shows item; type is the item's position. */
    public abstract boolean isForType(Object item, int type);

    public abstract void bindView(ItemViewHolder holder, Object item, int position);
}
