/*
 * Screen where a user applies for a membership card: it fills the card details from the cached app
 * config, collects phone, verification code, name and invite code, and requests SMS codes.
 * initData hooks the four LiveData streams of LoginVM to observer classes that each receive this
 * activity. initView sets input limits, the code button, the policy tick, the two clickable links
 * and the submit button. The policyChecked flag is shared by the tick toggle, checkPhone and
 * onResume. The phone field holds the number the code button last read.
 */
package com.garvefen.healthmgr.login.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.garvefen.common.act.WebActivity;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.androidktx.widget.VerifyView;
import com.garvefen.common.base.BaseActivity;
import com.garvefen.common.bean.ApplyCardInfo;
import com.garvefen.common.bean.ConfigInfo;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.dialog.ConfirmDialogCommon;
import com.garvefen.healthmgr.login.viewmodel.LoginVM;

import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

import com.blankj.utilcode.util.ConvertUtils;
import app.vm.coroutine.AppSession;
import app.constants.Constants;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import app.audio.player.ActionListener;
import app.common.filter.SpaceInputFilter;
import app.login.buy.ApplyVipCloseLambda;
import app.login.buy.ApplyVipCodeObserver;
import app.login.buy.ApplyVipLoginObserver;
import app.login.buy.ApplyVipProgressObserver;
import app.login.buy.ApplyVipSubmitClick;
import app.login.buy.ApplyVipUserObserver;
import app.login.request.AuthRepository;
import app.login.request.RegisterSmsSend;
import com.lxj.xpopup.core.PopupInfo;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.garvefen.common.androidktx.core.ResourceExtKt;
import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.androidktx.core.SpanExtKt;

public final class ApplyVipActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    /**
     * Set in initData; the code button click reads it, so initData must have run before the first
     * tap.
     */
    public LoginVM loginVM;
    /**
     * Built in initView with a spinner, a login title and outside taps not dismissing it; this
     * class only stores it in this public field and never shows it itself.
     */
    public LoadingPopupView loadingPopup;
    /**
     * Starts false and is flipped by each tap on the policy text. checkPhone reads it to block
     * code requests until it is ticked, and onResume reads it to redraw the tick icon.
     */
    public boolean policyChecked;
    /**
     * Holds the number read from the phone field on the last code button tap; the constructor sets
     * it to an empty string so it is never null before then.
     */
    public String phone;

    public ApplyVipActivity() {
        this.phone = "";
    }

    @Override
    public int getLayoutId() {
        return 2131558642;
    }

    @Override
    public void initData() {
        // Each LiveData stream of the view model gets an observer built around this activity;
        // codeData is the stream the code button below feeds.
        this.loginVM = ActivityExtKt.getVM(this, LoginVM.class);
        this.loginVM.codeData.observe(this, new ApplyVipCodeObserver(this));
        this.loginVM.loginData.observe(this, new ApplyVipLoginObserver(this));
        this.loginVM.userData.observe(this, new ApplyVipUserObserver(this));
        this.loginVM.welcomeInfo.observe(this, new ApplyVipProgressObserver(this));
    }

    @Override
    @SuppressLint("ResourceAsColor")
    @RequiresApi(23)
    public void initView() {
        // Card details come from the apply card JSON in the cached config; when the config, the
        // JSON string or the parsed object is null, the card views keep what the layout shows.
        ConfigInfo configInfo = AppSession.configInfoData.getValue();
        if (configInfo != null) {
            String applyCardInfo = configInfo.getApplyCardInfo();
            ApplyCardInfo cardInfo = applyCardInfo == null ? null : GsonUtils.fromJson(applyCardInfo, ApplyCardInfo.class);
            if (cardInfo != null) {
                ((TextView) this.findViewById(R.id.tv_apply_tit)).setText(cardInfo.getCardName());
                // Values get unit suffixes appended, e.g. a card valid for 365 days shows "365天"
                // and 3 online consults show "3次".
                String applyDay = cardInfo.getCardValidDays() + "天";
                ((TextView) this.findViewById(R.id.apply_day)).setText(applyDay);
                ((TextView) this.findViewById(R.id.tv_apply_content)).setText(cardInfo.getCardDesc());
                String onlineCount = cardInfo.getOnLineConsult() + "次";
                ((TextView) this.findViewById(R.id.online_count)).setText(onlineCount);
                String applyCommonCount = cardInfo.getBseAssessment() + "次";
                ((TextView) this.findViewById(R.id.apply_common_count)).setText(applyCommonCount);
            }
        }

        BarUtils.setStatusBarColor(this, ResourceExtKt.color(this, 2131099752));
        ImageView leftImage = ((TitleBar) this.findViewById(R.id.title_bar)).leftImageView();
        ViewExtKt.onClick(leftImage, new ApplyVipCloseLambda(this));
        TextView phonePrefix = (TextView) this.findViewById(R.id.phone_prefix);
        SpHelper.setCompoundDrawablesSquare(phonePrefix, ConvertUtils.dp2px(12.0F), 0, 0, 2131231213, 0, 22);
        // The hint is wrapped in an AbsoluteSizeSpan over its whole length, so it is 16 dp
        // regardless of the field's own text size.
        SpannableString hint = new SpannableString("请输入您的手机号");
        hint.setSpan(new AbsoluteSizeSpan(16, true), 0, hint.length(), 17);
        ((EditText) this.findViewById(R.id.etPhone)).setHint(hint);
        ((EditText) this.findViewById(R.id.etPhone)).setFilters(new InputFilter[]{new SpaceInputFilter(), new InputFilter.LengthFilter(11)});
        ((EditText) this.findViewById(R.id.et_vercode)).setFilters(new InputFilter[]{new SpaceInputFilter(), new InputFilter.LengthFilter(6)});
        ((EditText) this.findViewById(R.id.et_name)).setFilters(new InputFilter[]{new SpaceInputFilter(), new InputFilter.LengthFilter(16)});
        ((EditText) this.findViewById(R.id.et_invite_code)).setFilters(new InputFilter[]{new SpaceInputFilter()});
        VerifyView tvGetCode = (VerifyView) this.findViewById(R.id.tvGetCode);
        // Hides the keyboard, stores the typed number in phone and, only when checkPhone accepts
        // it, replaces codeData's source with a new RegisterSmsSend result, so the code observer
        // from initData sees the outcome; a rejected number only shows a toast.
        ViewExtKt.onClickWithView(tvGetCode, new Function1() {
            @Override
            public Object invoke(Object it) {
                KeyboardUtils.hideSoftInput((EditText) findViewById(R.id.etPhone));
                phone = ((EditText) findViewById(R.id.etPhone)).getText().toString();
                if (checkPhone(phone)) {
                    // Request an SMS verification code for the entered phone number
                    LoginVM vm = loginVM;
                    String currentPhone = phone;
                    SingleSourceLiveData<Resource<Object>> codeData = vm.codeData;
                    AuthRepository repository = vm.getRepository();
                    codeData.setSource(new RegisterSmsSend(repository, currentPhone).result);
                }
                return Unit.INSTANCE;
            }
        });
        QMUISpanTouchFixTextView tvPolicy = (QMUISpanTouchFixTextView) this.findViewById(R.id.tvPolicy);
        // The policy text starts with the unticked icon, matching policyChecked being false.
        SpHelper.setCompoundDrawablesSquare(tvPolicy, ConvertUtils.dp2px(16.0F), 2131689512, 0, 0, 0, 28);
        tvPolicy = (QMUISpanTouchFixTextView) this.findViewById(R.id.tvPolicy);
        // Each tap flips policyChecked and swaps the square icon between the two drawables, so the
        // icon always mirrors the flag.
        ViewExtKt.onClickWithView(tvPolicy, new Function1() {
            @Override
            public Object invoke(Object it) {
                policyChecked = !policyChecked;
                QMUISpanTouchFixTextView policyView = (QMUISpanTouchFixTextView) findViewById(R.id.tvPolicy);
                SpHelper.setCompoundDrawablesSquare(policyView, ConvertUtils.dp2px(16.0F), policyChecked ? 2131689511 : 2131689512, 0, 0, 0, 28);
                return Unit.INSTANCE;
            }
        });
        // Make the privacy policy and user agreement parts of the text clickable
        tvPolicy = (QMUISpanTouchFixTextView) this.findViewById(R.id.tvPolicy);
        // Both links share one highlight color. The span ranges 10 to 16 and 17 to 23 are
        // character positions in the policy text and do not overlap, so a tap hits at most one
        // link.
        int color = ResourceExtKt.color(this, 2131100040);
        Function0 privacyClick = new Function0() {
            @Override
            public Object invoke() {
                // Reads the privacy URL from the config at tap time; when it is null or empty the
                // config is reloaded instead, so a later tap can open the page once it has
                // arrived.
                String privacyAgreement = null;
                ConfigInfo info = AppSession.configInfoData.getValue();
                if (info != null) {
                    privacyAgreement = info.getPrivacyAgreement();
                }

                if (!(privacyAgreement == null || privacyAgreement.length() == 0)) {
                    Context context = ApplyVipActivity.this;
                    Pair[] pairs = new Pair[]{new Pair<>("title", "隐私政策"), new Pair<>("url", privacyAgreement)};
                    Intent intent = new Intent(context, WebActivity.class);
                    if (!((Object) intent instanceof Activity)) {
                        intent.addFlags(268435456);
                    }

                    // requireNonNull throws if toBundle gives null, so the page is only started
                    // with its title and url extras in place.
                    Bundle bundle = CommonExtKt.toBundle(pairs);
                    Objects.requireNonNull(bundle);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    AppSession.INSTANCE.loadConfigInfo();
                }
                return Unit.INSTANCE;
            }
        };
        SpanExtKt.clickSpan(tvPolicy, "", new IntRange(10, 16), color, false, privacyClick);
        tvPolicy = (QMUISpanTouchFixTextView) this.findViewById(R.id.tvPolicy);
        int agreementColor = ResourceExtKt.color(this, 2131100040);
        Function0 agreementClick = new Function0() {
            @Override
            public Object invoke() {
                // Same flow as the privacy link, but with the user agreement URL and title.
                String useAgreement = null;
                ConfigInfo info = AppSession.configInfoData.getValue();
                if (info != null) {
                    useAgreement = info.getUseAgreement();
                }

                if (!(useAgreement == null || useAgreement.length() == 0)) {
                    Context context = ApplyVipActivity.this;
                    Pair[] pairs = new Pair[]{new Pair<>("title", "用户协议"), new Pair<>("url", useAgreement)};
                    Intent intent = new Intent(context, WebActivity.class);
                    if (!((Object) intent instanceof Activity)) {
                        intent.addFlags(268435456);
                    }

                    Bundle bundle = CommonExtKt.toBundle(pairs);
                    Objects.requireNonNull(bundle);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    AppSession.INSTANCE.loadConfigInfo();
                }
                return Unit.INSTANCE;
            }
        };
        SpanExtKt.clickSpan(tvPolicy, "", new IntRange(17, 23), agreementColor, false, agreementClick);
        // Because isDismissOnTouchOutside is false in this PopupInfo, taps outside the loading
        // popup do not close it.
        PopupInfo popupConfig = new PopupInfo();
        popupConfig.isDismissOnTouchOutside = Boolean.FALSE;
        LoadingPopupView loadingView = new LoadingPopupView(this, 0);
        loadingView.setTitle("正在登录");
        loadingView.setStyle(LoadingPopupView.Style.Spinner);
        loadingView.popupInfo = popupConfig;
        this.loadingPopup = loadingView;
        ShapeTextView btnApply = (ShapeTextView) this.findViewById(R.id.btn_apply);
        // Submission is handled by ApplyVipSubmitClick, which receives this activity.
        btnApply.setOnClickListener(new ApplyVipSubmitClick(this));
    }

    /**
     * Checks run in a fixed order and return at the first failure: a null or empty number, then
     * the RegexUtils.isMobileSimple format, then the policy tick. Only a number passing all three
     * returns true. For example, "123" fails the format check and shows the format toast without
     * the policy being looked at.
     */
    public final boolean checkPhone(String phone) {
        if (phone == null || phone.length() == 0) {
            this.showToast("请先输入手机号码");
            return false;
        } else if (!RegexUtils.isMobileSimple(phone)) {
            this.showToast("请输入正确的手机号码");
            return false;
        } else if (!this.policyChecked) {
            // The policy reminder uses a centered ToastUtils toast rather than showToast.
            ToastUtils toastUtils = new ToastUtils();
            toastUtils.setGravity(Gravity.CENTER, 0, 0);
            toastUtils.show("请您仔细阅读并勾选《隐私政策》和《用户协议》");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shows a confirm dialog telling the user the account already exists; its onStart callback
     * launches LoginActivity, while onFinish and onCancel do nothing.
     */
    public final void showAccountExistsDialog() {
        BasePopupView dialog = new ConfirmDialogCommon(this, "您的帐号已存在", "您可通过会员登录使用相关服务", "会员登录", "", 1, 2131230911, 2131230913, false, new ActionListener() {
            @Override
            public void onStart() {
                Context context = ApplyVipActivity.this;
                Intent intent = new Intent(context, LoginActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }

                context.startActivity(intent);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onCancel() {
            }
        }, false, 1024);
        dialog.popupInfo = new PopupInfo();
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        QMUISpanTouchFixTextView tvPolicy = (QMUISpanTouchFixTextView) this.findViewById(R.id.tvPolicy);
        SpHelper.setCompoundDrawablesSquare(tvPolicy, ConvertUtils.dp2px(16.0F), this.policyChecked ? 2131689511 : 2131689512, 0, 0, 0, 28);
        Constants.count = 2;
    }
}
