/*
 * Binds one friend row from a ViewHolder, a User and the row position. It decides whether the
 * letter group header shows and whether the block marker and first-letter badge appear, loads the
 * avatar, and picks the display name. The members list must be the same list the adapter binds,
 * because the header check reads the previous element by position.
 */
package com.garvefen.common.frag;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.easyadapter.ViewHolder;
import com.necer.utils.CalendarUtil;
import com.garvefen.common.R$id;
import com.garvefen.common.R$mipmap;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.bean.User;

import lib.app.common.ktx.ext.ViewExt;

import j0.n;
import j0.t.b.q;
import j0.t.c.k;

import java.util.ArrayList;
import java.util.Objects;

public final class MemberItemBinder extends k implements q {
    /**
     * Read only to look at the row before the current one.
     */
    public final ArrayList<User> members;

    public MemberItemBinder(ArrayList<User> members) {
        super(3);
        this.members = members;
    }

    @Override
    public Object c(Object obj, Object obj2, Object obj3) {
        ViewHolder viewHolder;
        User user;
        viewHolder = (ViewHolder) obj;
        user = (User) obj2;
        // The third argument is the adapter position, which is used to index members.
        int intValue = ((Number) obj3).intValue();
        ArrayList<User> members = this.members;
        // 与上一条首字母相同时隐藏分组标题
        if (intValue > 0 ? Objects.equals(members.get(intValue - 1).getIndex_letter(), user.getIndex_letter()) : false) {
            ViewExt.gone(viewHolder.getView(R$id.tvIndex));
        } else {
            ViewExt.visible(viewHolder.getView(R$id.tvIndex));
            TextView textView = (TextView) viewHolder.getView(R$id.tvIndex);
            textView.setText(String.valueOf(user.getIndex_letter()));
        }
        // The header text is set again here whatever its visibility, so a hidden header still
        // holds this row's letter.
        TextView textView1 = (TextView) viewHolder.getView(R$id.tvIndex);
        textView1.setText(String.valueOf(user.getIndex_letter()));
        // Only the block_msg values "1", "2" or "3" show the marker and badge; any other value,
        // including null, hides both.
        if (TextUtils.equals("1", user.getBlock_msg()) || TextUtils.equals("2", user.getBlock_msg()) || TextUtils.equals("3", user.getBlock_msg())) {
            ViewExt.visible(viewHolder.getView(R$id.iv_block_msg));
            ViewExt.visible(viewHolder.getView(R$id.tvFirstName));
            Integer gender = user.getGender();
            // Gender 2 gets the first badge colour, and null or any other value gets the second.
            if (gender != null && gender.intValue() == 2) {
                ((ShapeTextView) viewHolder.getView(R$id.tvFirstName)).setMSolid(Color.parseColor("#FFC9D0"));
            } else {
                ((ShapeTextView) viewHolder.getView(R$id.tvFirstName)).setMSolid(Color.parseColor("#C9EAFF"));
            }
            // show_type 1 with non-empty remarks uses the first character of the remark, otherwise
            // the first character of the customer name. The tvName choice below uses the same
            // test, so the badge and the name always come from the same source.
            if (user.getShow_type() == 1L && !TextUtils.isEmpty(user.getRemarks())) {
                TextView textView2 = (TextView) viewHolder.getView(R$id.tvFirstName);
                String remarks = user.getRemarks();
                if (remarks == null) {
                    throw new NullPointerException();
                }
                textView2.setText(String.valueOf(remarks.charAt(0)));
            } else {
                TextView textView3 = (TextView) viewHolder.getView(R$id.tvFirstName);
                String customer_name = user.getCustomer_name();
                // A null or empty customer name leaves the first-letter avatar blank.
                textView3.setText(TextUtils.isEmpty(customer_name) ? "" : String.valueOf(customer_name.charAt(0)));
            }
        } else {
            ViewExt.gone(viewHolder.getView(R$id.iv_block_msg));
            ViewExt.gone(viewHolder.getView(R$id.tvFirstName));
        }
        // Loads head_portrait into ivAvatar and passes the ic_default_avatar resource along with
        // it.
        CalendarUtil.W0((ImageView) viewHolder.getView(R$id.ivAvatar), user.getHead_portrait(), R$mipmap.ic_default_avatar, 0, true, false, 0, false, false, 244);
        if (user.getShow_type() == 1L && !TextUtils.isEmpty(user.getRemarks())) {
            TextView textView5 = (TextView) viewHolder.getView(R$id.tvName);
            textView5.setText(String.valueOf(user.getRemarks()));
        } else {
            TextView textView6 = (TextView) viewHolder.getView(R$id.tvName);
            // String.valueOf shows a null customer name as the text "null".
            textView6.setText(String.valueOf(user.getCustomer_name()));
        }
        return n.a;
    }
}
