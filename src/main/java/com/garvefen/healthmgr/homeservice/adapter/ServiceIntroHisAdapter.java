/*
 * Binds appointment records into rows. Each row shows the formatted appointment time, state
 * message, title, a state name colored by state code, and a button label that depends on whether
 * the record has a web view URL.
 */
package com.garvefen.healthmgr.homeservice.adapter;

import com.blankj.utilcode.util.TimeUtils;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvefen.healthmgr.homeservice.bean.Record;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


public final class ServiceIntroHisAdapter extends BaseQuickAdapter {
  public ServiceIntroHisAdapter(int layoutResId, List data, int defaults) {
    // bit 0 of defaults selects the default item layout
    super((defaults & 1) != 0 ? 2131559038 : layoutResId, data);
    Intrinsics.checkNotNullParameter(data, "data");
    // Registering these two child view ids sends their taps to the adapter's child click listener;
    // the second view is hidden when no URL exists.
    this.addChildClickViewIds(2131362046, 2131361996);
  }

  @Override
  public void convert(BaseViewHolder holder, Object item) {
    Record record = (Record)item;
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(record, "item");
    // The appointment time in milliseconds is formatted with the pattern "yyyy-MM-dd HH:mm", and a
    // fixed suffix is appended.
    holder.setText(2131363678, Intrinsics.stringPlus(TimeUtils.millis2String(record.getAppointDate(), "yyyy-MM-dd HH:mm"), " 开启"));
    holder.setText(2131363681, record.getAppointStateMsg());
    holder.setText(2131363665, record.getAppointStateTitle());
    TextView stateView = (TextView)holder.getView(2131363654);
    // State 0 gets one color, states 1 to 4 share a second, and state 5 gets a third. Any other
    // value, such as -1 or 6, falls to the last color.
    switch (record.getAppointState()) {
      case 0:
        stateView.setTextColor(Color.parseColor("#385986"));
        break;
      case 1:
      case 2:
      case 3:
      case 4:
        stateView.setTextColor(Color.parseColor("#FB8C3D"));
        break;
      case 5:
        stateView.setTextColor(Color.parseColor("#1A998E"));
        break;
      default:
        stateView.setTextColor(Color.parseColor("#FE5E5A"));
    }

    stateView.setText(record.getAppointStateName());
    String webviewUrl = record.getWebviewUrl();
    // Null, empty or whitespace-only URLs all count as missing. A URL of " " therefore takes the
    // first label and hides the second button.
    boolean noSummary = webviewUrl == null || StringsKt.isBlank(webviewUrl);

    if (noSummary) {
      holder.setText(2131362046, "查看详情");
      holder.setGone(2131361996, true);
    } else {
      holder.setText(2131362046, "查看小结");
      holder.setGone(2131361996, false);
    }

  }
}
