/*
 * Runs on the bridge's handler and acts on a WebNativeBean from the page, branching on its type.
 * Type 0 opens a web screen, in either full-page bar-float style or member style according to the
 * extra-info JSON. Type 1 opens a customer-service chat when the logged-in user has a group id,
 * and otherwise shows a confirm popup that offers a phone call. Type 2 parses pageparams into a
 * service bean and opens the service detail fragment; any other type does nothing. The session
 * user comes from AppSession and the context from the JsBridge that posted the task.
 */
package app.web.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.garvefen.common.androidktx.core.CommonExtKt;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.bean.User;
import com.garvefen.common.bean.WebExtraInfoBean;
import com.garvefen.common.bean.WebNativeBean;
import com.garvefen.common.bean.WebServiceBean;
import com.garvefen.healthmgr.act.BarFloatWebActivity;
import com.garvefen.healthmgr.act.MemberWebActivity;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroduceFragment;

import java.lang.reflect.Type;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.contact.ServiceCallCancelListener;
import app.contact.ServiceCallConfirmListener;
import app.contact.ServiceHolder;
import app.contact.WebExtraInfoTypeToken;
import app.contact.WebServiceTypeToken;
import app.support.UiHelper;
import app.vm.coroutine.AppSession;

public final class JumpToPageTask implements Runnable {

    public final WebNativeBean bean;
    public final JsBridge host;


    @Override
    public final void run() {
        // Resolving the lazy ServiceHolder here initializes it before any branch runs;
        // requireNonNull throws if it resolved to null.
        ServiceHolder holder = (ServiceHolder) ServiceHolder.lazyInstance.getValue();
        String pageParams = this.bean.getPageparams();
        String extraInfo = this.bean.getExtraInfo();
        final Context context = this.host.context;
        Objects.requireNonNull(holder);

        // type 0: web page, type 1: customer service chat, type 2: service detail page
        if (this.bean.getType() == 0) {
            try {
                WebExtraInfoBean eBean = null;
                // extraInfo is optional; without it eBean stays null and the member web screen is
                // used.
                if(extraInfo!=null){
                    Gson working = new Gson();
                    Type type = (new WebExtraInfoTypeToken()).getType();
                    Object parsed = working.fromJson(extraInfo, type);
                    eBean = (WebExtraInfoBean) parsed;
                }
                boolean typeFlag = false;
                // Full page is chosen only when extra info exists and its isFullPage is true.
                if(eBean!=null && eBean.isFullPage())
                {
                    typeFlag = true;
                }
                if (typeFlag) {
                    // Both launchers get the same title, pageparams, description, thumbnail and
                    // share values, while the resource id and the FALSE and true flags are fixed.
                    BarFloatWebActivity.Companion.launch(
                            eBean == null ? null : eBean.getTitle(),
                            pageParams, eBean == null ? null : eBean.getDesc(),
                            eBean == null ? null : eBean.getThumb(),
                            2131231093, Boolean.FALSE, true,
                            eBean == null ? 0 : eBean.isShare(),
                            context
                    );
                } else {
                    MemberWebActivity.launcher.start(
                            eBean == null ? null : eBean.getTitle(),
                            pageParams,
                            eBean == null ? null : eBean.getDesc(),
                            eBean == null ? null : eBean.getThumb(),
                            2131231093,
                            Boolean.FALSE,
                            true,
                            eBean == null ? 0 : eBean.isShare(),
                            context, null);
                }
            } catch (Exception ignored) {
            }
            // Returning here ends the type 0 case, so the type checks below are skipped.
            return;
        }

        if (this.bean.getType() == 1) {
            // A missing user, a null group id and an empty group id are all treated alike: no
            // service group assigned yet.
            if (AppSession.userData.getValue() == null || ((User)AppSession.userData.getValue()).getCstIMGroupId() == null || ((User)AppSession.userData.getValue()).getCstIMGroupId().length() == 0) {
                // Fails at once with an exception if the bridge was built with a null context.
                Intrinsics.checkNotNullParameter(context, "mContext");
                PopupInfo popupConfig2 = new PopupInfo();
                ServiceCallConfirmListener confirmListener = ServiceCallConfirmListener.INSTANCE;
                ServiceCallCancelListener cancelListener = ServiceCallCancelListener.INSTANCE;
                // The popup is built directly with a layout resource id and its text, button
                // labels and listeners are set as fields before show().
                ConfirmPopupView popupView = new ConfirmPopupView(context, 2131558706);
                popupView.title = "尊敬的用户您好";
                popupView.content = "我们正在加紧为您配置专属客服人员，如您现在就需要帮助，请先拨打电话联系我们";
                popupView.hint = null;
                popupView.cancelText = "好的";
                popupView.confirmText = "拨打电话";
                popupView.cancelListener = cancelListener;
                popupView.confirmListener = confirmListener;
                // Both buttons are shown.
                popupView.isHideCancel = false;
                // A fresh PopupInfo with default settings is attached before show().
                popupView.popupInfo = popupConfig2;
                popupView.show();
            } else {
                // The chat gets four extras: group_id, fdt_id from cst_id, member_id from the
                // customer id, and is_service set to true.
                Pair[] pairs = new Pair[4];
                String groupId = ((User)AppSession.userData.getValue()).getCstIMGroupId();
                pairs[0] = new Pair<>( "group_id", groupId);
                pairs[1] = new Pair<>( "fdt_id", String.valueOf(((User)AppSession.userData.getValue()).getCst_id()));
                Long customerId = ((User)AppSession.userData.getValue()).getCustomer_id();
                // String.valueOf turns a null customer id into the string "null".
                pairs[2] = new Pair<>( "member_id", String.valueOf(customerId));
                pairs[3] = new Pair<>( "is_service", true);

                Intent intent = new Intent(context, ChatActivity.class) ;
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle params = CommonExtKt.toBundle(pairs);
                UiHelper.startContextActivity(params, intent, params, context, intent);
            }
        } else if (this.bean.getType() == 2) {
            try {
                Gson working = new Gson();
                Type type = (new WebServiceTypeToken()).getType();
                // In this branch pageparams must hold JSON; a parse error, or a null result that
                // fails at getCommodityId, ends in the empty catch.
                Object parsed = working.fromJson(pageParams, type);
                WebServiceBean serviceBean = (WebServiceBean) parsed;
                Bundle args = new Bundle();
                args.putInt("productId", serviceBean.getCommodityId());
                Class clazz1 = AppointServiceDetailActivity.class;
                Class clazz2 = ServiceIntroduceFragment.class;
                // QMUI's intentOf builds an intent that hosts ServiceIntroduceFragment inside
                // AppointServiceDetailActivity, with args as the fragment's arguments.
                Intent intent = QMUIFragmentActivity.intentOf(context, clazz1 ,clazz2, args);
                context.startActivity(intent);

            } catch (Exception ignored) {
            }

        }
    }

    /**
     * Keeps the parsed bean and the bridge; the bridge's context is read only when run executes.
     */
    public JumpToPageTask(WebNativeBean bean, JsBridge host) {
        this.bean = bean;
        this.host = host;
    }

}
