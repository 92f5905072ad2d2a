/*
 * Shows a frequently-asked-questions web page with a button that opens a customer-service contact
 * dialog. initData creates the ActivationController the dialog needs. initView wires the button
 * and loads the page into the web container. onBackPressed lets the embedded web view consume back
 * presses before the screen closes. The button handler reads powerInterceptor at click time, so
 * initData must have run by then.
 */
package com.garvefen.healthmgr.vipcenter.act;

import android.view.View;
import android.widget.FrameLayout;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.garvefen.common.base.BaseWebActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.dialog.ContactCustomServiceDialog;
import com.garvefen.healthmgr.vipcenter.vm.CenterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;
import vipcenter.activation.ActivationController;
import com.just.agentweb.AgentWeb;
import com.lxj.xpopup.core.PopupInfo;

public final class CommonQuestActivity extends BaseWebActivity {
    /**
     * Set in initData and passed to every contact dialog. If it is read before then, the click
     * handler throws UninitializedPropertyAccessException.
     */
    public ActivationController powerInterceptor;

    @Override
    public void initData() {
        // The controller is built from this activity's CenterViewModel and receives the activity
        // as both its second and third argument.
        ActivationController controller = new ActivationController(ActivityExtKt.getVM(this, CenterViewModel.class), this, this);
        Intrinsics.checkNotNullParameter(controller, "<set-?>");
        this.powerInterceptor = controller;
    }

    @Override
    public void initView() {
        super.initView();
        QMUILinearLayout qMUILinearLayout = (QMUILinearLayout) findViewById(R.id.btnServiceChat);
        Intrinsics.checkNotNullExpressionValue(qMUILinearLayout, "btnServiceChat");
        final class ServiceChatClick extends Lambda implements Function1 {
            public ServiceChatClick() {
                super(1);
            }

            @Override
            public Object invoke(Object clicked) {
                Intrinsics.checkNotNullParameter((View) clicked, "it");
                // A new PopupInfo is created on every click and set on the dialog before show is
                // called.
                PopupInfo popupInfo = new PopupInfo();
                CommonQuestActivity activity = CommonQuestActivity.this;
                ActivationController interceptor = activity.powerInterceptor;
                if (interceptor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("powerInterceptor");
                    throw null;
                }
                BasePopupView dialog = new ContactCustomServiceDialog(activity, null, false, interceptor, 6);
                dialog.popupInfo = popupInfo;
                dialog.show();
                return Unit.INSTANCE;
            }
        }
        ViewExtKt.onClickWithView(qMUILinearLayout, new ServiceChatClick());
        getTitleBar().setTitle("常见问题");
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.webViewParent);
        // The page is attached inside webViewParent, so the layout must contain that FrameLayout,
        // or this check throws NullPointerException.
        Intrinsics.checkNotNullExpressionValue(frameLayout, "webViewParent");
        initWebView("https://web.company.example/question", frameLayout);
    }

    @Override
    public void onBackPressed() {
        // Let the web page go back first; leave the screen when it cannot
        AgentWeb agentWeb = this.agentWeb;
        Unit result;
        // A null agentWeb leaves result null, so the back press falls through to the default
        // handling below.
        if (agentWeb == null) {
            result = null;
        } else {
            // agentWeb.back() returns true when the page used the back press, so the activity stays
            // open.
            if (!agentWeb.back()) {
                super.onBackPressed();
            }
            // Setting result marks that the web branch already handled the press, so the check
            // below does not call super a second time.
            result = Unit.INSTANCE;
        }
        if (result == null) {
            super.onBackPressed();
        }
    }

    @Override
    public int getContentLayoutId() {
        return 2131558494;
    }
}
