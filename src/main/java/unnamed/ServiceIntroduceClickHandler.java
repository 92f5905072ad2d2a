/*
 * Click callback for the service introduction page, keyed on the action field. Action 0 hands the
 * product thumbnail to an XPopup builder through UiHelper. Actions 1 to 3 first log a tracking
 * event that carries the product id as a small JSON string. They then act through the fragment's
 * power interceptor, mostly by passing a callback bound to the same fragment to observeStatus.
 */
package unnamed;

import app.support.UiHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import android.view.View;

import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.homeservice.bean.ServiceProDetailBean;
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroduceFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.vm.coroutine.AppSession;
import app.homeservice.ui.ServiceIntroduceActions;
import app.homeservice.ui.ServiceIntroduceListener;
import app.homeservice.ui.ServicePayCallback;

public final class ServiceIntroduceClickHandler extends Lambda implements Function1 {
    public final int action;
    public final Object fragment;

    public ServiceIntroduceClickHandler(int action, Object fragment) {
        super(1);
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (action) {
            case 0: {
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                XPopup.Builder builder = new XPopup.Builder(((ServiceIntroduceFragment) fragment).getMContext());
                ServiceProDetailBean bean = ((ServiceIntroduceFragment) fragment).productDetail;
                // A null productDetail is tolerated here and passes a null thumbnail; the other
                // actions require it.
                UiHelper.loadImageInto(builder, null, bean == null ? null : bean.getThumbnail(), false);
                return Unit.INSTANCE;
            }
            case 1: {
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                AppSession session = AppSession.INSTANCE;
                ServiceProDetailBean bean = ((ServiceIntroduceFragment) fragment).productDetail;
                // checkNotNull throws before tracking if productDetail is null, so nothing is
                // logged for such a click.
                Intrinsics.checkNotNull(bean);
                // For product id 12 the extra becomes {"productId":12}.
                session.trackBuriedPoint("service_contact_service_click", 2, "service_info_page",
                        "{\"productId\":" + bean.getProductId() + "}");
                NoStickyLiveData userData = AppSession.userData;
                // With no user, or with a user whose cstIMGroupId is null or empty, the
                // interceptor shows the service hint. Only a non-empty group id leads to
                // observeStatus with ServiceIntroduceListener.
                if (userData.getValue() != null) {
                    User user = (User) userData.getValue();
                    String str = user != null ? user.getCstIMGroupId() : null;
                    if (str == null || str.length() == 0) {
                        ((ServiceIntroduceFragment) fragment).getPowerInterceptor().showServiceHint(true);
                    } else {
                        ((ServiceIntroduceFragment) fragment).getPowerInterceptor()
                                .observeStatus(new ServiceIntroduceListener((ServiceIntroduceFragment) fragment), 0);
                    }
                } else {
                    ((ServiceIntroduceFragment) fragment).getPowerInterceptor().showServiceHint(true);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                AppSession session = AppSession.INSTANCE;
                ServiceProDetailBean bean = ((ServiceIntroduceFragment) fragment).productDetail;
                Intrinsics.checkNotNull(bean);
                // Action 2 calls observeStatus directly, without the group id check that action 1
                // makes.
                session.trackBuriedPoint("service_use_click", 2, "service_info_page",
                        "{\"productId\":" + bean.getProductId() + "}");
                ((ServiceIntroduceFragment) fragment).getPowerInterceptor()
                        .observeStatus(new ServiceIntroduceActions((ServiceIntroduceFragment) fragment), 0);
                return Unit.INSTANCE;
            }
            case 3: {
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                AppSession session = AppSession.INSTANCE;
                ServiceProDetailBean bean = ((ServiceIntroduceFragment) fragment).productDetail;
                Intrinsics.checkNotNull(bean);
                // Action 3 is the only one that passes 1 as observeStatus's second argument;
                // actions 1 and 2 pass 0.
                session.trackBuriedPoint("service_buy_click", 2, "service_info_page",
                        "{\"productId\":" + bean.getProductId() + "}");
                ((ServiceIntroduceFragment) fragment).getPowerInterceptor()
                        .observeStatus(new ServicePayCallback((ServiceIntroduceFragment) fragment), 1);
                return Unit.INSTANCE;
            }
            default: {
                // Other action values throw a NullPointerException.
                throw null;
            }
        }
    }
}
