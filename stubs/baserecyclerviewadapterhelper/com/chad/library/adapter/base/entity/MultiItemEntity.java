// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity.
package com.chad.library.adapter.base.entity;

/**
 * An item that names its own view type.
 */
public interface MultiItemEntity {

    int getItemType();
}
