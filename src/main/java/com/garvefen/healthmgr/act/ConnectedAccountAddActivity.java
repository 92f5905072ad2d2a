/*
 * Form for requesting a new connected account, with optional transfer of score, consultation count
 * and services. initData attaches AssociateServiceListObserver to associateServices and sends a
 * load request, then attaches ConnectedAccountAddResultObserver to the add result. initView
 * attaches text watchers that enable submit only while name and phone are both filled, and
 * connects the checkbox row and the submit button to ConnectedAccountAddActivity$ClickHandler. The
 * public fields below are the state that ClickHandler reads and writes.
 */
package com.garvefen.healthmgr.act;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.bean.AssociateServiceBean;
import com.garvefen.healthmgr.R;

import app.module.common.ktx.ext.ViewClickUtil;
import app.module.common.vm.AppViewModel;
import app.module.common.vm.LoadAssociateServicesRequest;
import app.module.health.act.AssociateServiceListObserver;
import app.module.health.act.ConnectedAccountAddResultObserver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 关联账户添加
 */
public final  class ConnectedAccountAddActivity extends TitleBarActivity {
    /**
     * Toggled by ClickHandler kind 0; when false, submit ignores all transfer fields.
     */
    public boolean isChecked;
    /**
     * Upper limit for the transfer score on submit; starts at 0, so any positive score is rejected
     * until this is set.
     */
    public int maxScore;
    /**
     * Upper limit for the consultation count on submit; also starts at 0.
     */
    public int maxConsultTimes;
    /**
     * Services available for transfer, looked up by serviceId to check how many times each may be
     * transferred.
     */
    public ArrayList<AssociateServiceBean> associateServices=new ArrayList<>();
    /**
     * Chosen services keyed by service id; the values become the service list in the add request.
     */
    public HashMap<Integer, AssociateServiceBean> selectedServices = new HashMap<>();
    /**
     * Starting consultation count the submit handler uses when nothing is entered.
     */
    public static final int DEFAULT_INT = 0;
    @Override
    public int getBodyLayout() {
        return 2131492950;
    }

    @Override
    public final void initData() {
        AppViewModel appVM = AppViewModel.INSTANCE;
        AppViewModel.associateServices.observe(this, new AssociateServiceListObserver(this), false);
        AppViewModel.associateServices.request(new LoadAssociateServicesRequest(null));

        // Registered after the services request, so it handles only the result of submit.
        AppViewModel.connectedAccountAdd.observe(this, new ConnectedAccountAddResultObserver(this), false);
    }
    /**
     * Only onTextChanged does work. One instance goes on each field, but each checks both, so
     * editing either field re-evaluates the button.
     */
    public final class InputWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Whitespace-only text counts as empty because of the trim, leaving the button
            // unclickable with the other background.
            if (!TextUtils.isEmpty(StringsKt.trim(((EditText) ConnectedAccountAddActivity.this.findViewById(R.id.et_name)).getText().toString()).toString()) &&
                    !TextUtils.isEmpty(StringsKt.trim(((EditText) ConnectedAccountAddActivity.this.findViewById(R.id.et_phone)).getText().toString()).toString())) {
                ((TextView) ConnectedAccountAddActivity.this.findViewById(R.id.tv_submit)).setBackgroundResource(2131099688);
                ((TextView) ConnectedAccountAddActivity.this.findViewById(R.id.tv_submit)).setClickable(true);
            } else {
                ((TextView) ConnectedAccountAddActivity.this.findViewById(R.id.tv_submit)).setBackgroundResource(2131099770);
                ((TextView) ConnectedAccountAddActivity.this.findViewById(R.id.tv_submit)).setClickable(false);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        TitleBar.setup(titleBar(), 0, null, "关联账户申请", 0, null, 27);
        ((EditText) findViewById(R.id.et_name)).addTextChangedListener(new InputWatcher());
        ((EditText) findViewById(R.id.et_phone)).addTextChangedListener(new InputWatcher());

        RelativeLayout checkedLayout = findViewById(R.id.rl_checked);
        Intrinsics.checkNotNullExpressionValue(checkedLayout, "rl_checked");
        ViewClickUtil.click(checkedLayout, new ConnectedAccountAddActivity$ClickHandler(0, this));


        TextView submitView = findViewById(R.id.tv_submit);
        Intrinsics.checkNotNullExpressionValue(submitView, "tv_submit");
        ViewClickUtil.singleClick(submitView, new ConnectedAccountAddActivity$ClickHandler(1, this));
        ((TextView) findViewById(R.id.tv_submit)).setClickable(false);

    }
}
