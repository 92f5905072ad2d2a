/*
 * Shows a member's name, sex and age as key/value rows taken from the OpenUserInfo parcelable
 * under "open_user". initData builds the rows, shows or hides the empty view, and binds the list
 * with DocItemBinder. initView adds nothing of its own.
 */
package com.garvefen.common.call.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.mcssdk.utils.a;
import com.garvefen.common.R$id;
import com.garvefen.common.R$layout;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.common.bean.DocItem;
import com.garvefen.common.call.bean.OpenUserInfo;

import java.util.ArrayList;
import java.util.List;

import lib.app.base.ktx.helper.ViewVisibility;

import uikit.base.util.dimen.SizeUtil;

public final class VipUserInfoFragment extends NewBaseFragment {
    /**
     * Only appended to, never cleared, so each call to initData on the same instance adds three
     * more rows.
     */
    public final List<DocItem> docItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R$layout.fragment_vip_user;
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        OpenUserInfo openUserInfo = arguments == null ? null : (OpenUserInfo) arguments.getParcelable("open_user");
        // Null fields become empty strings, and age is shown as its int value, so a present
        // argument always yields exactly three rows.
        if (openUserInfo != null) {
            List<DocItem> list = this.docItems;
            String userName = openUserInfo.getUserName();
            DocItem docItem = new DocItem("会员称呼", userName == null ? "" : userName, false, 4, null);
            list.add(docItem);
            List<DocItem> list2 = this.docItems;
            String sex = openUserInfo.getSex();
            DocItem docItem2 = new DocItem("性别", sex == null ? "" : sex, false, 4, null);
            list2.add(docItem2);
            List<DocItem> list3 = this.docItems;
            Number age = openUserInfo.getAge();
            String valueOf = age == null ? "" : String.valueOf(age.intValue());
            DocItem docItem3 = new DocItem("年龄", valueOf, false, 4, null);
            list3.add(docItem3);
        }
        // The empty view shows only when no rows were added, which happens only when the
        // "open_user" argument is missing.
        if (this.docItems.size() > 0) {
            View view = getView();
            View emptyView = view == null ? null : view.findViewById(R$id.empty_view);
            m0.t.c.j.d(emptyView, "empty_view");
            ViewVisibility.gone(emptyView);
        } else {
            View view = getView();
            View emptyView2 = view == null ? null : view.findViewById(R$id.empty_view);
            m0.t.c.j.d(emptyView2, "empty_view");
            ViewVisibility.visible(emptyView2);
        }
        View root = getView();
        View docList = root == null ? null : root.findViewById(R$id.rvDoc);
        m0.t.c.j.d(docList, "rvDoc");
        RecyclerView recyclerView = (RecyclerView) docList;
        a.a3(recyclerView, 0, false, 3);
        a.r0(recyclerView, Color.parseColor("#EDEDED"), SizeUtil.dp2px(0.5f), false, 4);
        // The shared binder fills each row's key and value from docItems.
        a.A(recyclerView, this.docItems, R$layout.room_user_adapter_docment, DocItemBinder.INSTANCE);
    }

    @Override
    public void initView(View view) {
        m0.t.c.j.e(view, "rootView");
    }
}
