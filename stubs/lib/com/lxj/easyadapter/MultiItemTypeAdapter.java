// Stand-in for EasyAdapter 1.2 (com.lxj.easyadapter.MultiItemTypeAdapter): a RecyclerView.Adapter over a list, with item delegates, header views and item clicks.
package com.lxj.easyadapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * This stub supports header views only. The library's adapter also keeps footer views, counted
 * after the data rows and given their own view-type range.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private final SparseArray<View> mHeaderViews = new SparseArray<>();
    private final SparseArray<ItemDelegate<T>> mDelegates = new SparseArray<>();
    protected OnItemClickListener mOnItemClickListener;
    private List<T> data;

    public MultiItemTypeAdapter(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public void addHeaderView(View view) {
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, view);
    }

    public MultiItemTypeAdapter<T> addItemDelegate(ItemDelegate<T> delegate) {
        mDelegates.put(mDelegates.size(), delegate);
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeadersCount()) return mHeaderViews.keyAt(position);
        int index = position - getHeadersCount();
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.valueAt(i).isThisType(data.get(index), index)) return mDelegates.keyAt(i);
        }
        throw new IllegalArgumentException("No ItemDelegate for position " + index);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View fixed = mHeaderViews.get(viewType);
        if (fixed != null) return new ViewHolder(fixed);
        ViewHolder holder = ViewHolder.createViewHolder(parent.getContext(), parent, mDelegates.get(viewType).getLayoutId());
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition() - getHeadersCount());
        });
        holder.itemView.setOnLongClickListener(v -> mOnItemClickListener != null
                && mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition() - getHeadersCount()));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int index = position - getHeadersCount();
        if (index < 0 || index >= data.size()) return;
        mDelegates.get(holder.getItemViewType()).bind(holder, data.get(index), index);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        int index = position - getHeadersCount();
        if (index < 0 || index >= data.size()) return;
        if (payloads.isEmpty()) mDelegates.get(holder.getItemViewType()).bind(holder, data.get(index), index);
        else mDelegates.get(holder.getItemViewType()).bindWithPayloads(holder, data.get(index), index, payloads);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public static class SimpleOnItemClickListener implements OnItemClickListener {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
        }
    }
}
