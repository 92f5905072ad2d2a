/*
 * Drives the loading popup and result navigation for a project payment Resource. Status ordinal 2
 * shows the loading popup. Ordinals 0 and 1 dismiss it and open PayProjectStatusActivity with the
 * detail bean and a payState of true or false, respectively. Any other ordinal is ignored. On the
 * false path, a non-null Resource message is stored on the bean as its pay-fail message before the
 * bean is sent.
 */
package app.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.bean.WebProDetailBean;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.act.BarFloatWebActivity;
import com.garvefen.healthmgr.healthProject.act.PayProjectStatusActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PayResultObserver implements Observer {
    public final  BarFloatWebActivity activity;
    public final  WebProDetailBean webProDetail;
    @Override
    public final void onChanged(Object obj) {

        Resource<Object> data = (Resource) obj;
        BarFloatWebActivity barFloatWebActivity = activity;
        WebProDetailBean webProDetailBean = webProDetail;

        BarFloatWebActivity.Launcher Companion = BarFloatWebActivity.Companion;

        Intrinsics.checkNotNullParameter(barFloatWebActivity, "this$0");
        Intrinsics.checkNotNullParameter(webProDetailBean, "$webProDetail");

        int ordinal = data.getStatus().ordinal();
        // Checked in order 0, 1, 2, so the nesting reads as success, failure, loading, then
        // ignore.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return;

                }
                // Only shows the popup; a later emission with ordinal 0 or 1 dismisses it.
                barFloatWebActivity.getLoadingPopupView().show();
            } else {
                barFloatWebActivity.getLoadingPopupView().dismiss();

                String message = data.getMessage();
                if (message != null) {
                    // Set before the Pair array captures the bean, so the failure text reaches the
                    // status screen with it.
                    webProDetailBean.setPayFailMessage(message);
                }

                Pair[] pairs = new Pair[2];    // 跳转到PayProjectStatusActivity
                // The keys webProDetail and payState are what PayProjectStatusActivity receives as
                // extras.
                pairs[0] = new Pair<>("webProDetail", webProDetailBean);
                pairs[1] = new Pair<>("payState", false);

                Intent intent = new Intent(barFloatWebActivity, PayProjectStatusActivity.class);
                boolean isActivity = (Object) intent instanceof Activity;
                if (!isActivity) {
                    intent.addFlags(268435456);    // FLAG_ACTIVITY_NEW_TASK
                }

                // toBundle turns the Pair array into extras; checkNotNull throws if it returns
                // null, and no screen opens.
                Bundle bundle = CommonExtKt.toBundle(pairs);
                Intrinsics.checkNotNull(bundle);
                intent.putExtras(bundle);
                barFloatWebActivity.startActivity(intent);
            }
        } else {
            // Ordinal 0: the same navigation as above, but with payState true and no message
            // copied.
            barFloatWebActivity.getLoadingPopupView().dismiss();

            Pair[] pairs = new Pair[2];    // 跳转到PayProjectStatusActivity
            pairs[0] = new Pair<>("webProDetail", webProDetailBean);
            pairs[1] = new Pair<>("payState", true);

            Intent intent = new Intent(barFloatWebActivity, PayProjectStatusActivity.class);
            boolean isActivity = (Object) intent instanceof Activity;
            boolean areEqual = isActivity;
            if (!areEqual) {
                intent.addFlags(268435456);    // FLAG_ACTIVITY_NEW_TASK
            }

            Bundle bundle = CommonExtKt.toBundle(pairs);
            Intrinsics.checkNotNull(bundle);
            intent.putExtras(bundle);
            barFloatWebActivity.startActivity(intent);
        }
    }

    public PayResultObserver( BarFloatWebActivity barFloatWebActivity,  WebProDetailBean webProDetailBean) {
        activity = barFloatWebActivity;
        webProDetail = webProDetailBean;
    }
}
