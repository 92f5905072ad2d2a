// Stand-in for EasyAdapter 1.2 (com.lxj.easyadapter.ItemDelegate): one item type of a MultiItemTypeAdapter.
package com.lxj.easyadapter;

import java.util.List;

public interface ItemDelegate<T> {
    int getLayoutId();

    boolean isThisType(T item, int position);

    void bind(ViewHolder holder, T t, int position);

    default void bindWithPayloads(ViewHolder holder, T t, int position, List<Object> payloads) {
        bind(holder, t, position);
    }
}
