/*
 * Binds one member User into a row of the class student list, with a letter group header, a
 * coloured first-character avatar and a display name. It holds the list the adapter shows, so it
 * can compare each row's index letter with the row above to decide whether the header appears.
 * Remarks replace the customer name when show_type is 1 and a remark exists.
 */
package com.garvefen.common.course.act;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.bean.User;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;
import app.support.UiHelper;

/**
 * 成员item
 */
public final class MemberItemBinder extends Lambda implements Function3 {
    /**
     * Must be the list bound to the adapter, because position - 1 is read from it; a different or
     * shorter list gives wrong headers or an IndexOutOfBoundsException.
     */
    public final ArrayList<User> users;

    public Object invoke(Object holderObj, Object itemObj, Object positionObj) {
        ViewHolder holder = (ViewHolder) holderObj;
        User t = (User) itemObj;
        int position = ((Number) positionObj).intValue();
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(t, "t");

        // 与上一项首字母相同时隐藏分组标题
        if (position > 0) {
            // Row 0 always shows its header. Letters A, A, B give headers on rows 0 and 2 and a
            // hidden header on row 1.
            if (Intrinsics.areEqual(((User) this.users.get(position-1)).getIndex_letter(), t.getIndex_letter()))
            {
                ViewExtKt.hide(holder.getView(R.id.tvIndex));
            } else {
                TextView tvIndex = (TextView) UiHelper.getTwoHolderViews(holder, R.id.tvIndex, R.id.tvIndex);
                tvIndex.setText(String.valueOf(t.getIndex_letter()));
                ViewExtKt.show(tvIndex);
            }
        } else {
            TextView tvIndex = (TextView) UiHelper.getTwoHolderViews(holder, R.id.tvIndex, R.id.tvIndex);
            tvIndex.setText(String.valueOf(t.getIndex_letter()));
            ViewExtKt.show(tvIndex);
        }
        // The header text is set again here for every row, including rows whose header is hidden.
        TextView tvIndex = (TextView) holder.getView(R.id.tvIndex);
        tvIndex.setText(String.valueOf(t.getIndex_letter()));

        // The block and choose icons in the row layout are hidden on every bind.
        ViewExtKt.hide(holder.getView(R.id.iv_block_msg));
        ViewExtKt.hide(holder.getView(R.id.iv_choose));

        ViewExtKt.show(holder.getView(R.id.tvFirstName));
        // Gender 2 gives a pink avatar background; null or any other value gives blue.
        Integer gender = t.getGender();
        int useBlue;
        if (gender != null && gender == 2) {
            useBlue = 0;
        } else {
            useBlue = 1;
        }

        if (useBlue != 0) {
            ((ShapeTextView) holder.getView(R.id.tvFirstName)).setMSolid(Color.parseColor("#C9EAFF"));

        } else {
            ((ShapeTextView) holder.getView(R.id.tvFirstName)).setMSolid(Color.parseColor("#FFC9D0"));
        }

        //show_type 为 1 时优先显示备注名称
        if (t.getShow_type() == 1L && !TextUtils.isEmpty(t.getRemarks())) {

            // Only the first character of the remark goes in the avatar and the full remark
            // becomes the name; show_type 1 with an empty remark takes the customer-name branch
            // instead.
            TextView view = (TextView) holder.getView(R.id.tvFirstName);
            String fullName = t.getRemarks();
            Intrinsics.checkNotNull(fullName);
            String tag = String.valueOf(((CharSequence)fullName).charAt(0));
            view.setText(tag);

            TextView tvName = (TextView) holder.getView(R.id.tvName);
            String remarks = t.getRemarks();
            tvName.setText(remarks);

        } else {
            TextView view = (TextView) holder.getView(R.id.tvFirstName);
            String fullName = t.getCustomer_name();
            // A null or empty customer name leaves the first-letter avatar blank.
            String tag = TextUtils.isEmpty(fullName) ? "" : String.valueOf(fullName.charAt(0));
            view.setText(tag);


            TextView tvName = (TextView) holder.getView(R.id.tvName);
            String customer_name = t.getCustomer_name();
            tvName.setText(customer_name);
        }
        return Unit.INSTANCE;
    }

    public MemberItemBinder(ArrayList<User> users) {
        super(3);
        this.users = users;
    }
}
