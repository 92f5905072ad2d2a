/*
 * Fills in one friend-list row from a User and its position, as a three-argument callback the list
 * adapter calls for each row. It reads the list passed at construction to compare each entry's
 * index letter with the entry before it, so a letter heading shows only at the start of each run.
 * It then shows or hides an avatar badge based on the block_msg value, picks the badge colour and
 * avatar placeholder from gender, and shows the remark or the customer name as the row's name.
 */
package com.garvefen.healthmgr.account.fragment;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;
import app.support.UiHelper;

public final class FriendItemBinder extends Lambda implements Function3 {

    /**
     * Must be the same list the adapter binds, since position is used to look up the previous
     * entry in it.
     */
    public final ArrayList<User> list;

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ViewHolder holder = (ViewHolder) obj;
        User t = (User) obj2;
        int position = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(t, "t");
        ArrayList<User> arrayList = list;
        // Row views are reused, so the heading is shown first to undo a hide left over from an
        // earlier row.
        ViewExtKt.show(holder.getView(R.id.tvTips));
        if (position > 0) {
            // Headings group correctly only when entries with the same letter sit next to each
            // other; for letters A, A, B the heading shows at positions 0 and 2 and is hidden at
            // 1.
            if (Intrinsics.areEqual(arrayList.get(position - 1).getIndex_letter(), t.getIndex_letter())) {
                ViewExtKt.hide(holder.getView(R.id.tvTips));
            } else {
                ((TextView) UiHelper.getTwoHolderViews(holder, R.id.tvTips, R.id.tvTips)).setText(String.valueOf(t.getIndex_letter()));
            }
        } else {
            ((TextView) UiHelper.getTwoHolderViews(holder, R.id.tvTips, R.id.tvTips)).setText(String.valueOf(t.getIndex_letter()));
        }
        ((TextView) holder.getView(R.id.tvTips)).setText(String.valueOf(t.getIndex_letter()));
        // Only the exact strings "1", "2" or "3" show the badge; null or any other value hides
        // both badge views.
        if (TextUtils.equals("1", t.getBlock_msg()) || TextUtils.equals("2", t.getBlock_msg()) || TextUtils.equals("3", t.getBlock_msg())) {
            ViewExtKt.show(holder.getView(2131362595));
            ViewExtKt.show(holder.getView(R.id.tvHeadImg));
            // A null gender is handled like any value other than 2.
            if (t.getGender() == null || t.getGender() != 2) {
                ((ShapeTextView) holder.getView(R.id.tvHeadImg)).setMSolid(Color.parseColor("#C9EAFF"));
            } else {
                ((ShapeTextView) holder.getView(R.id.tvHeadImg)).setMSolid(Color.parseColor("#FFC9D0"));
            }
            // The remark is used only when show_type is 1 and the remark is non-empty. Otherwise
            // the customer name is used; a null name fails the null check and an empty name
            // leaves the avatar letter blank.
            if (t.getShow_type() != 1 || TextUtils.isEmpty(t.getRemarks())) {
                TextView textView2 = (TextView) holder.getView(R.id.tvHeadImg);
                String customer_name = t.getCustomer_name();
                Intrinsics.checkNotNull(customer_name);
                textView2.setText(customer_name.isEmpty() ? "" : String.valueOf(customer_name.charAt(0)));
            } else {
                TextView textView3 = (TextView) holder.getView(R.id.tvHeadImg);
                String remarks = t.getRemarks();
                Intrinsics.checkNotNull(remarks);
                // charAt(0) cannot fail here, because this branch is reached only with a non-empty
                // remark.
                textView3.setText(String.valueOf(remarks.charAt(0)));
            }
        } else {
            ViewExtKt.hide(holder.getView(2131362595));
            ViewExtKt.hide(holder.getView(R.id.tvHeadImg));
        }

        if (t.getGender() == null || t.getGender() != 2) {
            // Uses the same gender test as the badge colour to choose which placeholder image the
            // loader gets.
            ImageViewExtKt.load((ImageView) holder.getView(R.id.img_head), t.getHead_portrait(), 2131689589, 0, true, false, 0, false, false);
        } else {
            ImageViewExtKt.load((ImageView) holder.getView(R.id.img_head), t.getHead_portrait(), 2131689618, 0, true, false, 0, false, false);

        }
        // Applies the same remark-or-name rule as the badge letter, but to the full name text.
        if (t.getShow_type() != 1 || TextUtils.isEmpty(t.getRemarks())) {
            ((TextView) holder.getView(R.id.tvName)).setText(String.valueOf(t.getCustomer_name()));
        } else {
            ((TextView) holder.getView(R.id.tvName)).setText(String.valueOf(t.getRemarks()));
        }
        return Unit.INSTANCE;
    }

    /**
     * Arity 3 matches the holder, item and position arguments of invoke.
     */
    public FriendItemBinder(ArrayList<User> arrayList) {
        super(3);
        list = arrayList;
    }
}
