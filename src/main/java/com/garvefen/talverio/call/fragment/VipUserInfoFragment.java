/*
 * Shows a member's name, sex and age as key-value rows built from the "open_user" parcelable
 * argument, with an empty view when no user was passed; DocItemBinder fills each row.
 */
package com.garvefen.talverio.call.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.common.bean.DocItem;
import com.garvefen.talverio.R;
import com.garvefen.talverio.call.bean.OpenUserInfo;

import java.util.ArrayList;
import java.util.List;

import app.ui.view.ViewExtKt;

public final class VipUserInfoFragment extends NewBaseFragment {
    /**
     * Holds no rows when no user was given, otherwise three.
     */
    public final List<DocItem> docItems = new ArrayList<>();

    @Override
    public int getLayoutViewId2() {
        return R.layout.fragment_vip_user;
    }

    @Override
    public void initViews(View rootView) {
    }

    @Override
    public void initData() {
        Bundle arguments = this.getArguments();
        OpenUserInfo u = arguments == null ? null : (OpenUserInfo) arguments.getParcelable("open_user");

        if (u != null) {
            List<DocItem> items = this.docItems;
            String userName = u.getUserName();
            // A missing name or sex becomes an empty string, not null.
            DocItem item = new DocItem("会员称呼", userName == null ? "" : userName, false);
            items.add(item);
            String sex = u.getSex();
            this.docItems.add(new DocItem("性别", sex == null ? "" : sex, false));
            Number age = u.getAge();
            // Age shows as its integer part, so 31.7 gives "31"; a null age gives an empty value.
            this.docItems.add(new DocItem("年龄", age == null ? "" : String.valueOf(age.intValue()), false));
        }

        View emptyView;
        // The empty view shows only when no user was given, since a user always adds three rows.
        if (this.docItems.size() > 0) {
            emptyView = this.getView().findViewById(R.id.empty_view);
            ViewExtKt.hide(emptyView);
        } else {
            emptyView = this.getView().findViewById(R.id.empty_view);
            ViewExtKt.show(emptyView);

        }

        View rvView = this.getView().findViewById(R.id.rvDoc);
        RecyclerView rv = (RecyclerView) rvView;
        RecyclerViewExtKt.vertical(rv, 0, false);
        RecyclerViewExtKt.divider(rv, Color.parseColor("#EDEDED"), ConvertUtils.dp2px(0.5F), true);
        // Binds the rows with the room_user_adapter_docment row layout; DocItemBinder writes each
        // key and value.
        RecyclerViewExtKt.bindData(rv, this.docItems, R.layout.room_user_adapter_docment, DocItemBinder.INSTANCE);
    }

}
