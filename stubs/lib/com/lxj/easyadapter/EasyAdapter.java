// Stand-in for EasyAdapter 1.2 (com.lxj.easyadapter.EasyAdapter): a single-layout MultiItemTypeAdapter; subclasses fill each row in bind().
package com.lxj.easyadapter;

import java.util.List;

public abstract class EasyAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;

    public EasyAdapter(List<T> data, int layoutId) {
        super(data);
        this.mLayoutId = layoutId;
        addItemDelegate(new ItemDelegate<T>() {
            @Override
            public int getLayoutId() {
                return mLayoutId;
            }

            @Override
            public boolean isThisType(T item, int position) {
                return true;
            }

            @Override
            public void bind(ViewHolder holder, T t, int position) {
                EasyAdapter.this.bind(holder, t, position);
            }

            @Override
            public void bindWithPayloads(ViewHolder holder, T t, int position, List<Object> payloads) {
                EasyAdapter.this.bindWithPayloads(holder, t, position, payloads);
            }
        });
    }

    protected abstract void bind(ViewHolder holder, T t, int position);

    protected void bindWithPayloads(ViewHolder holder, T t, int position, List<Object> payloads) {
        bind(holder, t, position);
    }
}
