/*
 * Edits the remark on a chat contact or, when an order id is passed, on a member, and lets the
 * user choose whether the name or the remark is displayed. initView reads the intent extras, fills
 * the input and the two choice icons, and attaches ChatRemarksClickListener to the title bar's
 * right button and to the two option rows. That listener sends the save through one of the two
 * view models. initData subscribes observers to each view model's result and state, and the
 * getters throw until initData has assigned the view models.
 */
package com.garvefen.common.act;

import android.text.InputFilter;
import com.garvefen.common.bean.ProjectBean;

import com.garvefen.common.androidktx.livedata.StateLiveData;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.statelayout.StateLayout;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.view.ClearEditText;
import com.garvefen.common.vm.MemberVM;
import com.garvefen.common.vm.ProjectVM;

import kotlin.jvm.internal.Intrinsics;

import app.chat.ui.RemarksProjectObserver;
import app.chat.ui.RemarksResultObserver;
import app.chat.ui.RemarksSaveObserver;
import app.chat.ui.RemarksTextObserver;
import app.ui.view.ViewExtKt;

public final class ChatRemarksActivity extends TitleBarActivity {
    public static final int DEFAULT_INT = 0;

    public String id = "";
    public String friendId = "";
    /**
     * Zero when the extra is missing. A positive orderId sets hasOrder, which sends saves to
     * ProjectVM with orderId and customerId instead of to MemberVM with id.
     */
    public long orderId = 0;
    public long customerId = 0;
    public boolean hasOrder = false;
    public String remarks = "";
    /**
     * The value 1 shows the remark icon and any other value shows the name icon;
     * ChatRemarksClickListener rewrites it as the user taps a row and sends it with the save.
     */
    public long showType = 0;
    public StateLayout stateLayout;
    public MemberVM memberVM;

    public ProjectVM projectVM;


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_chat_remarks;
    }

    @Override
    public void initData() {
        // The message LiveData carries the contact-remark save, and its state stream is watched
        // separately by RemarksSaveObserver, which gets this activity.
        this.memberVM = ActivityExtKt.getVM(this, MemberVM.class);
        StateLiveData<String> remarkData = getMemberVM().getMessage();
        remarkData.observe(this, RemarksTextObserver.INSTANCE, false);
        remarkData.getState().observe(this, new RemarksSaveObserver(this));
        // The project-class update carries the member-remark save made when an order id is
        // present, and its state goes to RemarksResultObserver.
        this.projectVM = ActivityExtKt.getVM(this, ProjectVM.class);
        StateLiveData<ProjectBean.ProjectClassBean> remarkDataExtra = getProjectVM().getProjectClassUpdate();
        remarkDataExtra.observe(this, RemarksProjectObserver.INSTANCE, false);
        remarkDataExtra.getState().observe(this, new RemarksResultObserver(this));
    }

    @Override
    public void initView() {
        super.initView();
        // Missing string extras become empty strings and missing long extras become 0, so later
        // code never sees null.
        String stringExtra = getIntent().getStringExtra("id");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.id = stringExtra;
        String stringExtra2 = getIntent().getStringExtra("friend_id");
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        this.friendId = stringExtra2;
        String stringExtra3 = getIntent().getStringExtra("remarks");
        if (stringExtra3 == null) {
            stringExtra3 = "";
        }
        this.remarks = stringExtra3;
        this.showType = getIntent().getLongExtra("show_type", 0L);
        this.orderId = getIntent().getLongExtra("orderId", 0L);
        this.customerId = getIntent().getLongExtra("customerId", 0L);
        // wrap takes over the activity content, which shows until a save is sent.
        StateLayout stateLayout2 = new StateLayout(this);
        stateLayout2.wrap(this);
        stateLayout2.showContent();
        this.stateLayout = stateLayout2;
        TitleBar titleBar = getTitleBar();
        Intrinsics.checkNotNullExpressionValue(titleBar, "getTitleBar()");
        // Only the right text "完成" is set, and that button is the save trigger.
        titleBar.setup(0, "", "", 0, "完成");
        ShapeTextView rightText = getTitleBar().rightTextView();
        Intrinsics.checkNotNullExpressionValue(rightText, "getTitleBar().rightTextView()");
        // Type 0 makes the listener hide the keyboard and send the trimmed remark.
        ViewExtKt.onClick(rightText, new ChatRemarksClickListener(0, this));
        // For example, orderId 0 gives the contact-remark label and the MemberVM save path, while
        // orderId 42 gives the member-remark label and the ProjectVM path.
        if (this.orderId > 0){
            hasOrder = true;
            ((TextView)findViewById(R.id.tv_setting)).setText("设置会员备注");
        }else{
            hasOrder = false;
            ((TextView)findViewById(R.id.tv_setting)).setText("设置联系人备注");
        }
        // The input is pre-filled only when remarks is non-empty, and the cursor is placed after
        // the last character.
        if (!TextUtils.isEmpty(this.remarks)) {
            ((ClearEditText) findViewById(R.id.et_remarks)).setText(this.remarks);
            ((ClearEditText) findViewById(R.id.et_remarks)).setSelection(this.remarks.length());
        }
        ((ClearEditText) findViewById(R.id.et_remarks)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        // The icons act as a pair, with exactly one shown to match showType, just as the row
        // clicks toggle them.
        if (this.showType == 1) {
            ImageView ivName = (ImageView)findViewById(R.id.iv_name);
            Intrinsics.checkNotNullExpressionValue(ivName, "iv_name");
            ViewExtKt.hide(ivName);
            ImageView ivRemarks = (ImageView)findViewById(R.id.iv_remarks);
            Intrinsics.checkNotNullExpressionValue(ivRemarks, "iv_remarks");
            ViewExtKt.show(ivRemarks);
        } else {
            ImageView ivName = (ImageView)findViewById(R.id.iv_name);
            Intrinsics.checkNotNullExpressionValue(ivName, "iv_name");
            ViewExtKt.show(ivName);
            ImageView ivRemarks = (ImageView)findViewById(R.id.iv_remarks);
            Intrinsics.checkNotNullExpressionValue(ivRemarks, "iv_remarks");
            ViewExtKt.hide(ivRemarks);
        }

        // Both rows reuse the same listener class, with type 1 setting showType to 0 and type 2
        // setting it to 1.
        RelativeLayout rlName = (RelativeLayout)findViewById(R.id.rl_name);
        Intrinsics.checkNotNullExpressionValue(rlName, "rl_name");
        ViewExtKt.onClick(rlName, new ChatRemarksClickListener(1, this));
        RelativeLayout rlRemarks = (RelativeLayout)findViewById(R.id.rl_remarks);
        Intrinsics.checkNotNullExpressionValue(rlRemarks, "rl_remarks");
        ViewExtKt.onClick(rlRemarks, new ChatRemarksClickListener(2, this));
    }

    /**
     * Throws UninitializedPropertyAccessException if called before initData has assigned the view
     * model; the throw null after it is never reached.
     */
    public final MemberVM getMemberVM() {
        MemberVM memberVM = this.memberVM;
        if (memberVM == null) {
            Intrinsics.throwUninitializedPropertyAccessException("memberVM");
            throw null;
        }
        return memberVM;
    }

    /**
     * Same guard as getMemberVM, for the view model that handles saves when an order id is
     * present.
     */
    public final ProjectVM getProjectVM() {
        ProjectVM projectVM = this.projectVM;
        if (projectVM == null) {
            Intrinsics.throwUninitializedPropertyAccessException("projectVM");
            throw null;
        }
        return projectVM;
    }
}
