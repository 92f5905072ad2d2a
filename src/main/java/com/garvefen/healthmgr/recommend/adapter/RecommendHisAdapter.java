/*
 * Shows a history of Record items, each row holding a creation time label, name, phone, company
 * and a tip icon. The time label depends on where createTime falls relative to local midnight
 * today: today, yesterday and the day before get a day word plus HH:mm, and older records get a
 * yyyy-MM-dd date. The tip icon is visible only for state 1.
 */
package com.garvefen.healthmgr.recommend.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import org.joda.time.LocalDate;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.recommend.bean.Record;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 邀请用户应用
 */
public final class RecommendHisAdapter extends BaseQuickAdapter<Record, BaseViewHolder> {

    // Bit 0 of defaultsMask selects the default item layout
    public RecommendHisAdapter(int resId, List<Record> data, int defaultsMask) {
        // Example: a defaultsMask of 1 or 3 uses the fixed layout id and ignores resId, while 0 or
        // 2 uses resId.
        super((defaultsMask & 1) != 0 ? 2131559020 : resId, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(BaseViewHolder holder, Record item) {
        long createTime;
        String str;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        createTime = item.getCreateTime();
        // Epoch millis of today's 00:00 in the device's default time zone, the boundary that all
        // three day ranges are measured back from.
        long now = LocalDate.now().toDateTimeAtStartOfDay().getMillis();
        // Example: with midnight M, a record at M+9.5h gets the today word with 09:30, one at M−6h
        // is in [M−86,400,000, M) and gets the yesterday word, one at M−30h is in [M−172,800,000,
        // M−86,400,000) and gets the day-before word, and one at M−50h shows only its date.
        if (createTime >= now) {
            str = new SimpleDateFormat("HH:mm").format(new Date(createTime));
            holder.setText(R.id.tvTime, new StringBuilder().append("今天").append(str).toString());
        } else if (createTime >= (now - 86400000L)) {
            str = new SimpleDateFormat("HH:mm").format(new Date(createTime));
            holder.setText(R.id.tvTime, new StringBuilder().append("昨天").append(str).toString());
        } else if (createTime >= (now - 172800000L)) {
            str = new SimpleDateFormat("HH:mm").format(new Date(createTime));
            holder.setText(R.id.tvTime, new StringBuilder().append("前天").append(str).toString());
        } else {
            // Older records show the date alone, with no clock time.
            str = new SimpleDateFormat("yyyy-MM-dd").format(new Date(createTime));
            holder.setText(R.id.tvTime, str);
        }
        holder.setText(2131363530, item.getName());
        holder.setText(R.id.tvPhone, item.getPhone());
        holder.setText(R.id.tvCompany, item.getCompany());
        // Visibility is set in both branches so a recycled row from a state-1 record does not keep
        // showing the icon.
        if (item.getState() == 1) {
            holder.setGone(R.id.imTip, false);
            holder.setImageResource(R.id.imTip, 2131231178);
        } else {
            holder.setGone(R.id.imTip, true);
        }
    }
}
