package com.garvefen.healthmgr.account.act;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.just.agentweb.LogUtils;
import app.support.UiHelper;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.bean.AssociateServiceBean;
import com.garvefen.common.bean.AssociateShowBean;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.IJsonRequestBody;
import com.garvefen.common.network.model.Resource;
import app.ui.view.ViewExtKt;
import com.garvefen.healthmgr.R;
import account.associate.ConnectedGivenAlertObserver;
import account.associate.ConnectedGivenDataObserver;
import com.garvefen.healthmgr.account.source.AssociateGivenSource;
import app.associate.source.AssociateShowByIdSource;
import app.associate.source.ServiceHolder;
import com.garvefen.healthmgr.account.vm.AccountViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import n1.n;
import n1.t.a.l;
import n1.t.b.j;
import n1.y.e;

import r1.i0;

/**
 * Screen for transferring score, consultation times and services to the account in the "friend_id"
 * extra.
 */
public final class ConnectedAccountGivenActivity extends TitleBarActivity {
    public AccountViewModel mViewModel;
    public int mAvailableScore;
    public int mAvailableTimes;
    public ArrayList<AssociateServiceBean> serviceList = new ArrayList<>();
    /**
     * Unlike the add screen, keys here are compared with service ids, not adapter positions.
     */
    public HashMap<Integer, AssociateServiceBean> selectedServiceMap = new HashMap<>();
    public String friendId = "";

    public final class ScoreInputWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            ConnectedAccountGivenActivity.updateSubmitState(ConnectedAccountGivenActivity.this);
        }
    }

    /**
     * Submit stays disabled only while both number fields are empty after e.G and no service is
     * selected. Any one of the three enables it.
     */
    public static final void updateSubmitState(ConnectedAccountGivenActivity activity) {
        if (TextUtils.isEmpty(e.G(((EditText) activity.findViewById(R.id.et_total_score_num)).getText().toString()).toString()) && TextUtils.isEmpty(e.G(((EditText) activity.findViewById(R.id.et_consultative_num)).getText().toString()).toString()) && activity.selectedServiceMap.isEmpty()) {
            ((TextView) activity.findViewById(R.id.tv_submit)).setBackgroundResource(R.drawable.bg_rounded_disable);
            ((TextView) activity.findViewById(R.id.tv_submit)).setClickable(false);
        } else {
            ((TextView) activity.findViewById(R.id.tv_submit)).setBackgroundResource(R.drawable.bg_rounded_blue);
            ((TextView) activity.findViewById(R.id.tv_submit)).setClickable(true);
        }
    }

    public final AccountViewModel getVm() {
        AccountViewModel accountViewModel = this.mViewModel;
        if (accountViewModel != null) {
            return accountViewModel;
        }
        j.m("mViewModel");
        throw null;
    }

    @Override // com.garvefen.common.base.TitleBarActivity
    public int getContentLayoutId() {
        return R.layout.activity_connected_account_given;
    }

    @Override // com.garvefen.common.base.TitleBarActivity
    public void initView() {
        super.initView();
        AccountViewModel model = LogUtils.P0(this, AccountViewModel.class);
        this.mViewModel = model;
        String stringExtra = getIntent().getStringExtra("friend_id");
        // A missing extra becomes "", which is what initData sends.
        this.friendId = stringExtra == null ? "" : stringExtra;
        TitleBar titleBar = titleBar();
        TitleBar.setup(titleBar, 0, null, "转赠", 0, null, 27);
        hideTitleDivider();
        ((EditText) findViewById(R.id.et_total_score_num)).addTextChangedListener(new ScoreInputWatcher());
        ((EditText) findViewById(R.id.et_consultative_num)).addTextChangedListener(new ScoreInputWatcher());
        TextView textView = (TextView) findViewById(R.id.tv_submit);
        l<View, n> onSubmitClick = it -> {
            ArrayList<AssociateServiceBean> serviceTimes = new ArrayList<>();
            RelativeLayout scoreLayout = (RelativeLayout) findViewById(R.id.rl_total_score);
            boolean scoreVisible = ViewExtKt.isVisible(scoreLayout);
            boolean hasInput = true;
            long score;
            boolean hasValue;
            // Score is read only while its row is visible. A hidden row contributes 0 and counts
            // as no input.
            if (scoreVisible) {
                String text = UiHelper.textOf((EditText) findViewById(R.id.et_total_score_num));
                if (text.length() > 0) {
                    // Long.parseLong throws NumberFormatException on text that is not a number or
                    // exceeds the long range. Entering "0" still counts as a value and sends 0.
                    if (Long.parseLong(text) > mAvailableScore) {
                        UiHelper.toast(17, 0, 0).show("\u8f6c\u8d60\u5206\u6570\u5927\u4e8e\u53ef\u8f6c\u79ef\u5206");
                        return n.a;
                    }
                    score = Long.parseLong(text);
                    hasValue = true;
                } else {
                    score = 0L;
                    hasValue = false;
                }
            } else {
                score = 0L;
                hasValue = false;
            }
            RelativeLayout consultativeLayout = (RelativeLayout) findViewById(R.id.rl_consultative);
            int imTimes;
            // An empty consultation field leaves hasValue as the score step set it, so a filled
            // score alone is enough.
            if (ViewExtKt.isVisible(consultativeLayout)) {
                String text = UiHelper.textOf((EditText) findViewById(R.id.et_consultative_num));
                if (text.length() > 0) {
                    // Integer.parseInt throws on non-numeric or out-of-range text, and the text is
                    // parsed twice.
                    if (Integer.parseInt(text) > mAvailableTimes) {
                        UiHelper.toast(17, 0, 0)
                                .show("\u65e5\u5e38\u54a8\u8be2\u8f6c\u8d60\u6b21\u6570\u5927\u4e8e\u53ef\u8f6c\u6b21\u6570");
                        return n.a;
                    }
                    imTimes = Integer.parseInt(text);
                    hasValue = true;
                } else {
                    imTimes = 0;
                }
            } else {
                imTimes = 0;
            }
            if (!selectedServiceMap.isEmpty()) {
                for (Map.Entry<Integer, AssociateServiceBean> entry : selectedServiceMap.entrySet()) {
                    for (AssociateServiceBean bean : serviceList) {
                        // Only a count above that service's limit aborts. An entry whose id
                        // matches no service in serviceList is still sent.
                        if (entry.getKey().intValue() == bean.getServiceId()
                                && entry.getValue().getServiceTimes() > bean.getServiceTimes()) {
                            UiHelper.toast(17, 0, 0)
                                    .show(bean.getServiceName()
                                            + "\u8f6c\u8d60\u6b21\u6570\u5927\u4e8e\u53ef\u8f6c\u6b21\u6570");
                            return n.a;
                        }
                    }
                    serviceTimes.add(entry.getValue());
                }
            } else {
                // With no service selected, sending needs a score or consultation value. With any
                // service selected, it always sends.
                hasInput = hasValue;
            }
            if (hasInput) {
                AccountViewModel viewModel = getVm();
                String id = friendId;
                HashMap<String, Object> map = new HashMap<>();
                map.put("customerImLimitTimes", imTimes);
                map.put("customerScore", score);
                map.put("customerSpecialServiceTimes", serviceTimes);
                map.put("friendId", id);
                SingleSourceLiveData<Resource<String>> liveData = viewModel.stringLiveData;
                ServiceHolder service = viewModel.getApiService();
                i0 body = IJsonRequestBody.jsonBody(map);
                liveData.setSource(new AssociateGivenSource(service, body).liveData);
            } else {
                UiHelper.toast(17, 0, 0).show("\u81f3\u5c11\u586b\u5199\u4e00\u9879");
            }
            return n.a;
        };
        ViewExtKt.onClickWithView(textView, onSubmitClick);
        ((TextView) findViewById(R.id.tv_submit)).setClickable(false);
    }

    @Override
    public void initData() {
        // The service data is loaded by friendId. Its result goes to ConnectedGivenDataObserver,
        // and the submit result from stringLiveData goes to ConnectedGivenAlertObserver.
        getVm().associateShowLiveData.observe(this, new ConnectedGivenDataObserver(this));
        AccountViewModel vm = getVm();
        String str = this.friendId;
        SingleSourceLiveData<Resource<AssociateShowBean>> singleSourceLiveData = vm.associateShowLiveData;
        ServiceHolder apiService = vm.getApiService();
        singleSourceLiveData.setSource(new AssociateShowByIdSource(apiService, str).liveData);
        getVm().stringLiveData.observe(this, new ConnectedGivenAlertObserver(this));
    }
}
