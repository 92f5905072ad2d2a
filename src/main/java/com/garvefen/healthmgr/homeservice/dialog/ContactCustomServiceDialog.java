/*
 * Presents a bottom sheet for reaching customer service. onCreate may replace the service time
 * from the constructor with the logged-in user's time, wires the close, phone and online buttons
 * to ClickHandler indexes 0, 1 and 2, and logs a page view. The phone path dials the number from
 * AppSession.configData and then dismisses. The online path uses the user's cstIMGroupId: when it
 * is present, the shared powerInterceptor is asked to launch contact and the sheet dismisses;
 * otherwise a confirm popup offers a phone call and the sheet stays open.
 */
package com.garvefen.healthmgr.homeservice.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.bean.Config;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.R;

import app.homeservice.dialog.CallServiceCancelListener;
import app.homeservice.dialog.CallServiceConfirmListener;
import app.homeservice.dialog.ContactServiceLauncher;
import app.ui.view.ViewExtKt;
import app.vm.coroutine.AppSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.util.XPopupUtils;

import vipcenter.activation.ActivationController;

import com.blankj.utilcode.util.PhoneUtils;

public final class ContactCustomServiceDialog extends BottomPopupView {
    public static final int DEFAULT_VALUE = 0;



    /**
     * Required non-null by the constructor and the setter; the online branch calls observeStatus
     * on it.
     */
    public ActivationController powerInterceptor;
    /**
     * Starts as the constructor value and is overwritten in onCreate whenever the user has a
     * non-empty service time.
     */
    public String serviceTime;

    public final void setKeService(boolean z) {
    }

    public final String getServiceTime() {
        return this.serviceTime;
    }

    public final void setServiceTime(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.serviceTime = str;
    }

    public final ActivationController getPowerInterceptor() {
        return this.powerInterceptor;
    }

    public final void setPowerInterceptor(ActivationController activationController) {
        Intrinsics.checkNotNullParameter(activationController, "<set-?>");
        this.powerInterceptor = activationController;
    }

    /**
     * i acts as a mask: when (i & 2) is non-zero, str is ignored and serviceTime becomes the empty
     * string. For example, i = 2 with str "9:00" yields "", while i = 0 keeps "9:00". z is never
     * read.
     */
    public ContactCustomServiceDialog(Context context, String str, boolean z, ActivationController activationController, int i) {
        super(context);
        // bit 2 of the mask selects the default service time
        String str2;
        if ((i & 2) != 0) {
            str2 = "";
        } else {
            str2 = str;
        }
        // These checks run after the mask substitution, so a null str passes whenever the mask
        // replaced it.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str2, "serviceTime");
        Intrinsics.checkNotNullParameter(activationController, "powerInterceptor");
        this.serviceTime = str2;
        this.powerInterceptor = activationController;
    }

    @Override
    public int getImplLayoutId() {
        return 2131558707;
    }

    /**
     * For an app height of 2000 this returns 1680; for 1999 it returns 1679, after 1679.16 is
     * truncated.
     */
    @Override
    public int getPopupHeight() {
        // Height is 84 percent of the value from XPopupUtils.getAppHeight, truncated to int.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.84);
    }

    @Override
    public void onCreate() {
        View view = findViewById(R.id.imClose);
        Intrinsics.checkNotNullExpressionValue(view, "imClose");
        ViewExtKt.onClick(view, new ClickHandler(0, this));
        // Both the LiveData and its value may be null; either case leaves the constructor's
        // serviceTime and the layout's own text in place.
        NoStickyLiveData userData = AppSession.userData;
        if (userData != null) {
            User user = (User) userData.getValue();

            String serviceTime = user == null ? null : user.getServiceTime();
            if (!(serviceTime == null || serviceTime.length() == 0)) {
                User user2 = (User) userData.getValue();
                // The value is read again and stored, so getServiceTime matches the text shown in
                // both views below.
                String obj = String.valueOf(user2 == null ? null : user2.getServiceTime());
                this.serviceTime = obj;
                View tv_time = findViewById(R.id.tvTime);
                TextView textView = (TextView) tv_time;
                textView.setText(obj);

                View tv_imTime = findViewById(R.id.tvImTime);
                TextView textView2 = (TextView) tv_imTime;
                textView2.setText(obj);
            }
        }

        View linearLayout = findViewById(R.id.btnContactPhone);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "btnContactPhone");
        ViewExtKt.onClick(linearLayout, new ClickHandler(1, this));

        View linearLayout2 = findViewById(R.id.btnContactIm);
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "btnContactIm");
        ViewExtKt.onClick(linearLayout2, new ClickHandler(2, this));
        // Logged on every onCreate, with 1 as the second argument, while the click events below
        // pass 2.
        AppSession.INSTANCE.trackBuriedPoint("contact_service_alert_page_view", 1, "contact_service_alert_page", "");
    }

    /**
     * Index 0 closes the sheet, 1 calls by phone and 2 contacts online; owner is the dialog
     * itself.
     */
    private static final class ClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
        public final int index;
        public final Object owner;

        @Override
        public final Unit invoke(View view) {
            int i3 = this.index;
            if (i3 == 0) {
                Intrinsics.checkNotNullParameter(view, "it");
                ((ContactCustomServiceDialog) this.owner).dismiss();
                return Unit.INSTANCE;
            } else if (i3 == 1) {
                Intrinsics.checkNotNullParameter(view, "it");
                AppSession.INSTANCE.trackBuriedPoint("contact_service_call_phone_click", 2, "contact_service_alert_page", "");
                NoStickyLiveData configData = AppSession.configData;

                Object config = configData.getValue();
                // With no config loaded, nothing is dialled, but the sheet is still dismissed
                // below.
                if (config != null) {
                    Object config2 = configData.getValue();

                    String service_tel = config2 == null ? null : ((Config) config2).getService_tel();

                    // Throws if the config has no service_tel, so the dismiss after it is skipped
                    // in that case.
                    Intrinsics.checkNotNull(service_tel);

                    PhoneUtils.dial(service_tel);
                }
                ((ContactCustomServiceDialog) this.owner).dismiss();
                return Unit.INSTANCE;
            } else if (i3 == 2) {
                Intrinsics.checkNotNullParameter(view, "it");
                AppSession.INSTANCE.trackBuriedPoint("contact_service_online_click", 2, "contact_service_alert_page", "");
                NoStickyLiveData userData = AppSession.userData;

                // The online path needs both a user and a non-empty cstIMGroupId; any other case
                // falls through to the call prompt.
                if (userData.getValue() != null) {
                    Object user = userData.getValue();
                    Intrinsics.checkNotNull(user);
                    String cstIMGroupId = ((User) user).getCstIMGroupId();
                    if (!(cstIMGroupId == null || cstIMGroupId.length() == 0)) {
                        ContactCustomServiceDialog contactCustomServiceDialog = (ContactCustomServiceDialog) this.owner;
                        // The launcher is built around this dialog and handed to the interceptor
                        // together with 0, and the sheet is dismissed right after the request, not
                        // after it completes.
                        contactCustomServiceDialog.getPowerInterceptor().observeStatus(new ContactServiceLauncher(contactCustomServiceDialog), 0);

                        contactCustomServiceDialog.dismiss();
                        return Unit.INSTANCE;
                    }
                }
                // Fallback path: a confirm popup asks the user to phone instead, and this sheet is
                // not dismissed.
                Context context = ((ContactCustomServiceDialog) this.owner).getContext();

                Intrinsics.checkNotNullExpressionValue(context, "context");
                PopupInfo popupConfig = new PopupInfo();
                CallServiceConfirmListener callServiceConfirmListener = CallServiceConfirmListener.instance;

                CallServiceCancelListener callServiceCancelListener = CallServiceCancelListener.instance;
                // The popup is built directly from a layout id and its fields are set by hand.
                // That includes a fresh PopupInfo, which is assigned before show.
                ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 2131558706);
                confirmPopupView.title = "尊敬的用户，您好！";
                confirmPopupView.content = "我们正在加紧为您配置专属客服人员，如您现在就需要帮助，请先拨打电话联系我们";
                confirmPopupView.hint = null;
                confirmPopupView.cancelText = "好的";
                confirmPopupView.confirmText = "拨打电话";
                confirmPopupView.cancelListener = callServiceCancelListener;
                confirmPopupView.confirmListener = callServiceConfirmListener;
                // The cancel button stays visible, so both shared listener instances can fire.
                confirmPopupView.isHideCancel = false;
                confirmPopupView.popupInfo = popupConfig;
                confirmPopupView.show();
                return Unit.INSTANCE;
            } else {
                throw null;
            }
        }

        public ClickHandler(int i, Object obj) {
            super(1);
            this.index = i;
            this.owner = obj;
        }
    }
}
