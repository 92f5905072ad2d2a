/*
 * Collects a name and phone for a new account, plus amounts of score, consultation times and
 * service times to hand over, checks the amounts against their limits and posts everything as a
 * JSON request. initView builds the screen: the name and phone form goes in the top area of a
 * nested scroll layout, and a RecyclerView of amount rows goes below it. The adapter reports each
 * row's entered amount through a callback that keeps selectedServiceMap up to date. Two
 * InputWatcher instances enable the submit button only while both text fields are non-blank.
 * initData loads the rows through associateShowLiveData2 and registers observers for both live
 * data, and the submit result arrives through stringLiveData2.
 */
package com.garvefen.healthmgr.account.act;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomAreaBehavior;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopAreaBehavior;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopLinearLayout;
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
import com.garvefen.healthmgr.account.adapter.AccountAddAdapter;
import account.associate.AddAccountConfirmObserver;
import account.associate.CheckToggleListener;
import account.associate.ConnectedAddDataObserver;
import app.associate.source.AssociateTextSource;
import app.associate.source.AssociateShowSource;
import app.associate.source.ServiceHolder;
import com.garvefen.healthmgr.account.vm.AccountViewModel;
import com.garvefen.healthmgr.bean.AssociateServiceUiBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.RequestBody;

public final class ConnectedAccountAddActivity extends TitleBarActivity {
    public AccountViewModel mViewModel;
    /**
     * Read only by the submit handler. When false, no amount is read or checked, and the request
     * carries score 0, consultation times 0 and an empty service list along with name and phone.
     */
    public boolean transferAllowed;
    /**
     * When above 0, adapter position 0 is the score row, and its input may not exceed this value.
     */
    public int mAvailableScore;
    /**
     * When above 0, a consultation-times row sits at position 0, or at position 1 if a score row
     * comes first. Its input may not exceed this value.
     */
    public int mAvailableTimes;
    public Context mContext;
    public AccountAddAdapter mAdapter;
    public QMUIContinuousNestedBottomRecyclerView mRecyclerView;
    public QMUIContinuousNestedTopLinearLayout mTopView;
    /**
     * Per-service limits. Entry i is matched against adapter position i + offset, so its order
     * must follow the service rows in the adapter.
     */
    public ArrayList<AssociateServiceUiBean> serviceList = new ArrayList<>();
    public ArrayList<AssociateServiceUiBean> selectedServices = new ArrayList<>();
    /**
     * Keyed by adapter position, and holds only rows whose entered amount is above 0.
     */
    public HashMap<Integer, AssociateServiceBean> selectedServiceMap = new HashMap<>();
    public View footView;
    public View top;

    /**
     * Throws Kotlin's uninitialized-property exception if called before initView assigns mAdapter.
     * The throw null after it is never reached. The other getters in this class follow the same
     * pattern for their own fields.
     */
    public final AccountAddAdapter getAdapter() {
        AccountAddAdapter accountAddAdapter = this.mAdapter;
        if (accountAddAdapter != null) {
            return accountAddAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    public final Context getContext() {
        Context context = this.mContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }

    public final QMUIContinuousNestedBottomRecyclerView getMRecyclerView() {
        QMUIContinuousNestedBottomRecyclerView qMUIContinuousNestedBottomRecyclerView = this.mRecyclerView;
        if (qMUIContinuousNestedBottomRecyclerView != null) {
            return qMUIContinuousNestedBottomRecyclerView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
        throw null;
    }

    public final AccountViewModel getVm() {
        AccountViewModel accountViewModel = this.mViewModel;
        if (accountViewModel != null) {
            return accountViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    /**
     * top is assigned in initView through setTop, so calling this earlier throws.
     */
    public final View getTop() {
        View view = this.top;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("top");
        throw null;
    }

    /**
     * Each instance re-reads both fields instead of the changed text alone, so either field's
     * edits update the button against the current state of both.
     */
    public final class InputWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            ConnectedAccountAddActivity activity = ConnectedAccountAddActivity.this;
            // Whitespace-only text counts as empty. For example, name "Li" and phone "  " leave
            // the button disabled and unclickable.
            if (!TextUtils.isEmpty(StringsKt.trim(((EditText) activity.getTop().findViewById(R.id.et_name)).getText().toString()).toString()) && !TextUtils.isEmpty(StringsKt.trim(((EditText) activity.getTop().findViewById(R.id.et_phone)).getText().toString()).toString())) {
                ((TextView) activity.findViewById(R.id.tv_submit)).setBackgroundResource(R.drawable.bg_rounded_blue);
                ((TextView) activity.findViewById(R.id.tv_submit)).setClickable(true);
            } else {
                ((TextView) activity.findViewById(R.id.tv_submit)).setBackgroundResource(R.drawable.bg_rounded_disable);
                ((TextView) activity.findViewById(R.id.tv_submit)).setClickable(false);
            }
        }
    }

    public final void setFootView(View view) {
        this.footView = view;
    }

    public final void setTop(View view) {
        this.top = view;
    }

    @Override // com.garvefen.common.base.TitleBarActivity
    public int getContentLayoutId() {
        return R.layout.activity_connected_account_add;
    }

    @Override // com.garvefen.common.base.TitleBarActivity
    public void initView() {
        super.initView();
        TitleBar titleBar = getTitleBar();
        // Only the title text is passed. The zero and empty-string arguments leave the other
        // title-bar slots unset.
        titleBar.setup(0, "", "关联账户申请", 0, "");
        this.mContext = this;
        this.mViewModel = ActivityExtKt.getVM(this, AccountViewModel.class);
        this.mTopView = new QMUIContinuousNestedTopLinearLayout(getContext());
        QMUIContinuousNestedTopLinearLayout qMUIContinuousNestedTopLinearLayout = this.mTopView;
        qMUIContinuousNestedTopLinearLayout.setOrientation(1);
        // With attachToRoot true, inflate returns mTopView itself. The lookups below therefore
        // search the whole top area, and setTop stores that container.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_add_customer, qMUIContinuousNestedTopLinearLayout, true);
        ((EditText) inflate.findViewById(R.id.et_name)).addTextChangedListener(new InputWatcher());
        ((EditText) inflate.findViewById(R.id.et_phone)).addTextChangedListener(new InputWatcher());
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.rl_checked);
        // Tapping the rl_checked row hands the activity and the top area to CheckToggleListener.
        ViewExtKt.onClick(relativeLayout, new CheckToggleListener(this, inflate));
        setTop(inflate);
        // MATCH_PARENT width and WRAP_CONTENT height, so the top area is only as tall as the form,
        // while the bottom list below fills the layout.
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(-1, -2);
        layoutParams.setBehavior(new QMUIContinuousNestedTopAreaBehavior(getContext(), null));
        int i = R.id.mCoordinatorLayout;
        QMUIContinuousNestedScrollLayout qMUIContinuousNestedScrollLayout = (QMUIContinuousNestedScrollLayout) findViewById(i);
        qMUIContinuousNestedScrollLayout.setTopAreaView(this.mTopView, layoutParams);
        Context context = getContext();
        QMUIContinuousNestedBottomRecyclerView qMUIContinuousNestedBottomRecyclerView = new QMUIContinuousNestedBottomRecyclerView(context);
        this.mRecyclerView = qMUIContinuousNestedBottomRecyclerView;
        CoordinatorLayout.LayoutParams layoutParams2 = new CoordinatorLayout.LayoutParams(-1, -1);
        layoutParams2.setBehavior(new QMUIContinuousNestedBottomAreaBehavior());
        ((QMUIContinuousNestedScrollLayout) findViewById(i)).setBottomAreaView(getMRecyclerView(), layoutParams2);
        getMRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty. Rows appear only once data is loaded by initData's observer.
        final ArrayList arrayList = new ArrayList();
        // Keeps the chosen service times per adapter position
        Function1<AssociateServiceUiBean, Unit> itemUpdate = bean -> {
            // For example, entering 2 on the row at position 3 stores {3: (serviceId, name, 2)}.
            // Changing it back to 0 removes key 3, so zeroed rows are never submitted.
            if (bean.getInputNumVal() > 0) {
                selectedServiceMap.put(bean.getAdapterIndex(),
                        new AssociateServiceBean(bean.getAssociateServiceBean().getServiceId(),
                                bean.getAssociateServiceBean().getServiceName(), bean.getInputNumVal()));
            } else {
                selectedServiceMap.remove(Integer.valueOf(bean.getAdapterIndex()));
            }
            return Unit.INSTANCE;
        };
        AccountAddAdapter accountAddAdapter = new AccountAddAdapter(R.layout.rv_item_add_customer, arrayList, itemUpdate);
        this.mAdapter = accountAddAdapter;
        View inflate2 = LayoutInflater.from(getContext()).inflate(R.layout.item_add_customer_foot, null, false);
        setFootView(inflate2);
        // The footer is added before the adapter is attached to the RecyclerView.
        getAdapter().addFooterView(this.footView, -1, 1);
        getMRecyclerView().setAdapter(getAdapter());
        TextView textView = (TextView) findViewById(R.id.tv_submit);
        Function1<View, Unit> onSubmitClick = it -> {
            String userName = UiHelper.getTrimmedText((EditText) getTop().findViewById(R.id.et_name));
            String phone = UiHelper.getTrimmedText((EditText) getTop().findViewById(R.id.et_phone));
            ArrayList<AssociateServiceBean> serviceTimes = new ArrayList<>();
            int availableScore = mAvailableScore;
            // The score and consultation rows come before the service rows in the adapter
            int offset;
            // For example, with mAvailableScore 100 and mAvailableTimes 5, offset is 2, and the
            // first service row is at adapter position 2.
            if (availableScore > 0) {
                offset = 1;
            } else {
                offset = 0;
            }
            if (mAvailableTimes > 0) {
                offset++;
            }
            long score = 0L;
            int imTimes;
            if (transferAllowed) {
                if (availableScore > 0) {
                    // Reads the entered score from position 0. An amount above the limit shows a
                    // toast and ends the click without sending anything.
                    int inputScore = getAdapter().getData().get(0).getInputNumVal();
                    if (inputScore > mAvailableScore) {
                        UiHelper.createToast(17, 0, 0).show("\u8f6c\u8d60\u5206\u6570\u5927\u4e8e\u53ef\u8f6c\u79ef\u5206");
                        return Unit.INSTANCE;
                    }
                    score = inputScore;
                }
                if (mAvailableTimes > 0) {
                    // An offset of 1 inside this branch means there is no score row, so the
                    // consultation row is at position 0. Otherwise it is at position 1.
                    if (offset == 1) {
                        imTimes = getAdapter().getData().get(0).getInputNumVal();
                    } else {
                        imTimes = getAdapter().getData().get(1).getInputNumVal();
                    }
                    if (imTimes > mAvailableTimes) {
                        UiHelper.createToast(17, 0, 0)
                                .show("\u65e5\u5e38\u54a8\u8be2\u8f6c\u8d60\u6b21\u6570\u5927\u4e8e\u53ef\u8f6c\u6b21\u6570");
                        return Unit.INSTANCE;
                    }
                } else {
                    imTimes = 0;
                }
                if (!selectedServiceMap.isEmpty()) {
                    for (Map.Entry<Integer, AssociateServiceBean> entry : selectedServiceMap.entrySet()) {
                        Iterator<AssociateServiceUiBean> iterator = serviceList.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            AssociateServiceUiBean bean = iterator.next();
                            // With offset 2, key 3 matches serviceList[1]. Selecting 5 times there
                            // when 4 are available shows that service's name in a toast and
                            // aborts. A key that matches no service index is added without a
                            // check.
                            if (entry.getKey().intValue() == index + offset
                                    && entry.getValue().getServiceTimes()
                                    > bean.getAssociateServiceBean().getServiceTimes()) {
                                UiHelper.createToast(17, 0, 0)
                                        .show(bean.getAssociateServiceBean().getServiceName()
                                                + "\u8f6c\u8d60\u6b21\u6570\u5927\u4e8e\u53ef\u8f6c\u6b21\u6570");
                                return Unit.INSTANCE;
                            }
                            index++;
                        }
                        // Entries are added in HashMap iteration order, not in adapter order.
                        serviceTimes.add(entry.getValue());
                    }
                }
            } else {
                imTimes = 0;
            }
            AccountViewModel model = getVm();
            HashMap<String, Object> map = new HashMap<>();
            map.put("userName", userName);
            map.put("phone", phone);
            // score stays 0 when there is no score row.
            map.put("customerScore", score);
            map.put("customerImLimitTimes", imTimes);
            map.put("customerSpecialServiceTimes", serviceTimes);
            SingleSourceLiveData<Resource<String>> liveData = model.stringLiveData2;
            ServiceHolder service = model.getApiService();
            // Setting the source starts the request, and its result is delivered to the
            // AddAccountConfirmObserver registered in initData.
            RequestBody body = JsonRequestBody.toRequestBody(map);
            liveData.setSource(new AssociateTextSource(service, body).result);
            ((TextView) findViewById(R.id.tv_submit)).setClickable(false);
            return Unit.INSTANCE;
        };
        ViewExtKt.onClickWithView(textView, onSubmitClick);
        ((TextView) findViewById(R.id.tv_submit)).setClickable(false);
    }

    @Override
    public void initData() {
        // The data observer is registered before the load is issued. The request body is built
        // from an empty map.
        getVm().associateShowLiveData2.observe(this, new ConnectedAddDataObserver(this));
        AccountViewModel vm = getVm();
        HashMap hashMap = new HashMap();
        SingleSourceLiveData<Resource<AssociateShowBean>> singleSourceLiveData = vm.associateShowLiveData2;
        ServiceHolder apiService = vm.getApiService();
        RequestBody jsonBody = JsonRequestBody.toRequestBody(hashMap);
        singleSourceLiveData.setSource(new AssociateShowSource(apiService, jsonBody).result);
        getVm().stringLiveData2.observe(this, new AddAccountConfirmObserver(this));
    }
}
