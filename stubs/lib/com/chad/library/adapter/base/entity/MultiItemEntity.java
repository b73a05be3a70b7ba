// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x entity.MultiItemEntity, written from the app's calls.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** The type registered with BaseMultiItemQuickAdapter.addItemType. */
    int getItemType();
}
