/*
 * Shows a member's record. initView reads the member and group ids from the extras, then initData
 * registers two observers on MemberVM and asks it to load the member by id.
 */
package com.garvefen.common.act;

import com.garvefen.common.R;
import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.vm.MemberVM;

import app.chat.ui.MemberInfoObserver;
import app.chat.ui.MemberServiceListObserver;

/**
 * A member's card and services, opened by a doctor from the chat ("member_id", "group_id",
 * "fdt_id", "is_service" extras).
 */
public final class MemberHealthActivity extends TitleBarActivity {
    public String customerId = "";
    public String groupId = "";
    public boolean isService;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_member_health;
    }

    @Override
    public void initView() {
        super.initView();
        getTitleBar().setup(0, "", "会员档案", 0, "");
        String member = getIntent().getStringExtra("member_id");
        // A missing extra leaves an empty string rather than null.
        customerId = member == null ? "" : member;
        String group = getIntent().getStringExtra("group_id");
        groupId = group == null ? "" : group;
        isService = getIntent().getBooleanExtra("is_service", false);
    }

    @Override
    public void initData() {
        MemberVM memberVM = ActivityExtKt.getVM(this, MemberVM.class);
        // Both observers are attached before the load call so that its results reach them.
        memberVM.getConsumer().observe(this, new MemberInfoObserver(this), false);
        memberVM.getServices().observe(this, new MemberServiceListObserver(this), false);
        memberVM.getMemberInfo(customerId);
    }
}
