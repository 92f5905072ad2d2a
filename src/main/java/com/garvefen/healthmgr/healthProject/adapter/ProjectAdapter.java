/*
 * Binds NetProjectListBean.Record items to list rows and supplies a load-more module so the list
 * can page. BaseQuickAdapter calls convert once for each row it binds, passing the item at that
 * position. Each row shows the record's cover image, its buy time as a date string, and its title.
 */
package com.garvefen.healthmgr.healthProject.adapter;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthProject.bean.NetProjectListBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.TimeUtils;


public final class ProjectAdapter extends BaseQuickAdapter implements LoadMoreModule {
    /**
     * i is the row layout resource handed to BaseQuickAdapter. The check throws if list is null,
     * but only after super has already received it.
     */
    public ProjectAdapter(int i, List list) {
        super(i, list);
        Intrinsics.checkParameterIsNotNull(list, "data");
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        // The adapter is raw, so this cast throws ClassCastException if the list holds anything
        // other than a Record.
        NetProjectListBean.Record record = (NetProjectListBean.Record) o;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(record, "item");
        ImageViewExtKt.load((ImageView) baseViewHolder.getView(R.id.recordIcon), record.getSmallCoverImage(), 0, 0, false, false, 0, false, false);
        // millis2String formats the millisecond value with the library's default date pattern.
        baseViewHolder.setText(R.id.recordDate, TimeUtils.millis2String(record.getBuyTime()));
        baseViewHolder.setText(R.id.recordTitle, record.getTitle());
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Because the class implements LoadMoreModule, BaseQuickAdapter calls this to create the
        // module that getLoadMoreModule later returns.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
