/*
 * Binds each ServiceProBean to a row showing its product name and how many uses remain.
 */
package com.garvefen.healthmgr.homeservice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvefen.healthmgr.bean.ServiceProBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.support.UiHelper;

public final class ServiceProAdapter extends BaseQuickAdapter {
  public ServiceProAdapter(int layoutResId, List data, int defaults) {
    // bit 0 of defaults selects the default item layout
    super((defaults & 1) != 0 ? 2131559046 : layoutResId, data);
    Intrinsics.checkNotNullParameter(data, "data");
  }

  /**
   * Casts the item to ServiceProBean, then sets the name and a count text. Three unused times
   * gives "剩余3次", and zero still gives "剩余0次" because the test is >= 0, while -1 gives "无限次".
   */
  @Override
  public void convert(BaseViewHolder holder, Object item) {
    ServiceProBean bean = (ServiceProBean)item;
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(bean, "item");
    holder.setText(2131363681, bean.getProductName());
    // a negative count means unlimited uses
    holder.setText(2131363664, bean.getUnusedTimes() >= 0 ? UiHelper.newBuilderFromString("剩余").append(bean.getUnusedTimes()).append('次').toString() : "无限次");
  }
}
