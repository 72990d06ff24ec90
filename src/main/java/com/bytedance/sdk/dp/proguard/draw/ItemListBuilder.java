/*
 * Collects draw items and their source type, category name and layout mode through chained setters
 * that each return the same builder. setItem and setItems replace any earlier content instead of
 * appending, and a null argument leaves the current list untouched. The list is created lazily, so
 * items stays null until a non-null item or list arrives; hasItems is false both then and when the
 * list is empty.
 */
package com.bytedance.sdk.dp.proguard.draw;

import java.util.LinkedList;
import java.util.List;

import unnamed.DrawItem;

/**
 * Builder for a list of draw items and its display options
 */
public class ItemListBuilder {
    public List<DrawItem> items;
    public int sourceType;
    public String categoryName;
    public int layoutMode;

    public static ItemListBuilder create() {
        return new ItemListBuilder();
    }

    private ItemListBuilder() {

    }

    public ItemListBuilder setItem(DrawItem item) {
        if (item == null) {
            return this;
        }
        if (items == null) {
            items = new LinkedList<>();
        }
        items.clear();
        items.add(item);
        return this;
    }

    public ItemListBuilder setItems(List<DrawItem> list) {
        if (list == null) {
            return this;
        }
        if (items == null) {
            items = new LinkedList<>();
        }
        items.clear();
        // The elements are copied into the builder's own list, so later adds or removals on the
        // passed list do not reach it.
        items.addAll(list);
        return this;
    }

    public ItemListBuilder setSourceType(int type) {
        sourceType = type;
        return this;
    }

    public ItemListBuilder setCategoryName(String name) {
        categoryName = name;
        return this;
    }

    public boolean hasItems() {
        return items != null && !items.isEmpty();
    }

    public ItemListBuilder setLayoutMode(int mode) {
        layoutMode = mode;
        return this;
    }
}
