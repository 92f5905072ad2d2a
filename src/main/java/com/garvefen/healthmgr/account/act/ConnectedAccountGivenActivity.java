/*
 * Hands over score, consultation times and service times to the account named by the friend_id
 * intent extra. initView reads that extra and attaches ScoreInputWatcher to both amount fields, so
 * updateSubmitState enables submit only while an amount is typed or a service is selected. It also
 * installs a submit handler that checks each visible field and each selected service against its
 * limit before posting through stringLiveData. initData loads that account's limits by friendId
 * through associateShowLiveData and registers observers for both live data.
 */
package com.garvefen.healthmgr.account.act;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.support.UiHelper;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.bean.AssociateServiceBean;
import com.garvefen.common.bean.AssociateShowBean;
import com.garvefen.common.livedata.SingleSourceLiveData;
import app.network.JsonRequestBody;
import com.garvefen.common.network.model.Resource;
import app.ui.view.ViewExtKt;
import com.garvefen.healthmgr.R;
import account.associate.ConnectedGivenAlertObserver;
import account.associate.ConnectedGivenDataObserver;
import app.associate.source.AssociateCodeSource;
import app.associate.source.AssociateShowByIdSource;
import app.associate.source.ServiceHolder;
import com.garvefen.healthmgr.account.vm.AccountViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.RequestBody;

public final class ConnectedAccountGivenActivity extends TitleBarActivity {
    public AccountViewModel mViewModel;
    /**
     * Upper limit for the score field. Text above it is rejected on submit.
     */
    public int mAvailableScore;
    /**
     * Upper limit for the consultation-times field.
     */
    public int mAvailableTimes;
    /**
     * Per-service limits, matched to selectedServiceMap entries by service ID.
     */
    public ArrayList<AssociateServiceBean> serviceList = new ArrayList<>();
    /**
     * Keyed by service ID, as the submit check compares keys with getServiceId(). An empty map
     * also counts toward disabling submit.
     */
    public HashMap<Integer, AssociateServiceBean> selectedServiceMap = new HashMap<>();
    /**
     * Starts as "" so initData never passes null when the extra is missing.
     */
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
     * Submit is disabled only when all three inputs are empty: the trimmed score text, the trimmed
     * consultation text and the service map. For example, "  " in both fields and no service
     * selected leaves it disabled.
     */
    public static final void updateSubmitState(ConnectedAccountGivenActivity activity) {
        if (TextUtils.isEmpty(StringsKt.trim(((EditText) activity.findViewById(R.id.et_total_score_num)).getText().toString()).toString()) && TextUtils.isEmpty(StringsKt.trim(((EditText) activity.findViewById(R.id.et_consultative_num)).getText().toString()).toString()) && activity.selectedServiceMap.isEmpty()) {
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
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    @Override // com.garvefen.common.base.TitleBarActivity
    public int getContentLayoutId() {
        return R.layout.activity_connected_account_given;
    }

    @Override // com.garvefen.common.base.TitleBarActivity
    public void initView() {
        super.initView();
        AccountViewModel model = ActivityExtKt.getVM(this, AccountViewModel.class);
        this.mViewModel = model;
        String stringExtra = getIntent().getStringExtra("friend_id");
        // A missing extra falls back to "" rather than null.
        this.friendId = stringExtra == null ? "" : stringExtra;
        TitleBar titleBar = getTitleBar();
        titleBar.setup(0, "", "转赠", 0, "");
        hideTitleDivider();
        ((EditText) findViewById(R.id.et_total_score_num)).addTextChangedListener(new ScoreInputWatcher());
        ((EditText) findViewById(R.id.et_consultative_num)).addTextChangedListener(new ScoreInputWatcher());
        TextView textView = (TextView) findViewById(R.id.tv_submit);
        Function1<View, Unit> onSubmitClick = it -> {
            ArrayList<AssociateServiceBean> serviceTimes = new ArrayList<>();
            RelativeLayout scoreLayout = (RelativeLayout) findViewById(R.id.rl_total_score);
            // A hidden score row contributes score 0 and is not counted as input.
            boolean scoreVisible = ViewExtKt.isVisible(scoreLayout);
            boolean hasInput = true;
            long score;
            // Records whether either text field supplied a number. It decides whether to send when
            // no service is selected.
            boolean hasValue;
            if (scoreVisible) {
                String text = UiHelper.getTrimmedText((EditText) findViewById(R.id.et_total_score_num));
                if (text.length() > 0) {
                    // Text that is not a number or exceeds the long range is rejected as above the
                    // limit. Entering "0" still counts as a value and sends 0.
                    long parsedScore;
                    try {
                        parsedScore = Long.parseLong(text);
                    } catch (NumberFormatException e) {
                        parsedScore = Long.MAX_VALUE;
                    }
                    // For example, "abc" becomes Long.MAX_VALUE and is rejected. "30" with
                    // mAvailableScore 50 passes.
                    if (parsedScore > mAvailableScore) {
                        UiHelper.createToast(17, 0, 0).show("\u8f6c\u8d60\u5206\u6570\u5927\u4e8e\u53ef\u8f6c\u79ef\u5206");
                        return Unit.INSTANCE;
                    }
                    score = parsedScore;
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
            // A hidden consultation row contributes 0 times.
            if (ViewExtKt.isVisible(consultativeLayout)) {
                String text = UiHelper.getTrimmedText((EditText) findViewById(R.id.et_consultative_num));
                if (text.length() > 0) {
                    // Non-numeric or out-of-range text is rejected as above the limit.
                    int parsedTimes;
                    try {
                        parsedTimes = Integer.parseInt(text);
                    } catch (NumberFormatException e) {
                        parsedTimes = Integer.MAX_VALUE;
                    }
                    if (parsedTimes > mAvailableTimes) {
                        UiHelper.createToast(17, 0, 0)
                                .show("\u65e5\u5e38\u54a8\u8be2\u8f6c\u8d60\u6b21\u6570\u5927\u4e8e\u53ef\u8f6c\u6b21\u6570");
                        return Unit.INSTANCE;
                    }
                    imTimes = parsedTimes;
                    // When the consultation text is empty, hasValue is left unchanged, so a score
                    // entered earlier still counts.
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
                        // For example, entry {7: times 3} against service ID 7 with 2 available
                        // shows that service's name in a toast and aborts. A key matching no
                        // service ID is added without a check.
                        if (entry.getKey().intValue() == bean.getServiceId()
                                && entry.getValue().getServiceTimes() > bean.getServiceTimes()) {
                            UiHelper.createToast(17, 0, 0)
                                    .show(bean.getServiceName()
                                            + "\u8f6c\u8d60\u6b21\u6570\u5927\u4e8e\u53ef\u8f6c\u6b21\u6570");
                            return Unit.INSTANCE;
                        }
                    }
                    // Added after checking against every service, in HashMap iteration order.
                    serviceTimes.add(entry.getValue());
                }
            } else {
                // With at least one selected service, hasInput stays true even if both fields are
                // empty.
                hasInput = hasValue;
            }
            // If nothing was entered, a toast is shown and no request is made.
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
                RequestBody body = JsonRequestBody.toRequestBody(map);
                // The result is handled by the ConnectedGivenAlertObserver registered in initData.
                // Submit stays clickable after sending.
                liveData.setSource(new AssociateCodeSource(service, body).result);
            } else {
                UiHelper.createToast(17, 0, 0).show("\u81f3\u5c11\u586b\u5199\u4e00\u9879");
            }
            return Unit.INSTANCE;
        };
        ViewExtKt.onClickWithView(textView, onSubmitClick);
        ((TextView) findViewById(R.id.tv_submit)).setClickable(false);
    }

    @Override
    public void initData() {
        // Needs mViewModel and friendId from initView. getVm throws if initView has not run.
        getVm().associateShowLiveData.observe(this, new ConnectedGivenDataObserver(this));
        AccountViewModel vm = getVm();
        String str = this.friendId;
        SingleSourceLiveData<Resource<AssociateShowBean>> singleSourceLiveData = vm.associateShowLiveData;
        ServiceHolder apiService = vm.getApiService();
        // Loads the limits for the account given by friendId. An empty friendId is passed as is.
        singleSourceLiveData.setSource(new AssociateShowByIdSource(apiService, str).result);
        getVm().stringLiveData.observe(this, new ConnectedGivenAlertObserver(this));
    }
}
