/*
 * Handles five clicks on ServiceIntroduceFragment. Mode 0 previews the product thumbnail through
 * UiHelper.loadImageInto. Mode 1 opens ServiceIntroExtraFragment with the loaded product detail as
 * an argument. Modes 2 to 4 go through the fragment's power interceptor, handing observeStatus a
 * listener bound to the fragment. Mode 2 first requires the current user to have a non-empty IM
 * group id and otherwise calls showServiceHint(true). Other modes throw NullPointerException.
 */
package unnamed;

import app.support.UiHelper;
import com.lxj.xpopup.XPopup;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.homeservice.bean.ServiceProDetailBean;
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroExtraFragment;
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroduceFragment;
import app.homeservice.ui.ServiceConsultListener;
import app.homeservice.ui.ServiceIntroduceCallback;
import app.homeservice.ui.ServicePayListener;
import app.vm.coroutine.AppSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServiceIntroduceClickListener extends Lambda implements Function1 {
    public final Object host;
    public final int mode;

    public ServiceIntroduceClickListener(int i, Object obj) {
        super(1);
        this.mode = i;
        this.host = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                XPopup.Builder popupBuilder = new XPopup.Builder(((ServiceIntroduceFragment) host).getMContext());
                ServiceProDetailBean serviceProDetailBean = ((ServiceIntroduceFragment) host).productDetail;
                // No ImageView is passed, only the thumbnail; a productDetail that is still null
                // gives a null thumbnail rather than an exception.
                UiHelper.loadImageInto(popupBuilder, (ImageView) null, serviceProDetailBean == null ? null : serviceProDetailBean.getThumbnail(), false);
                break;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ServiceIntroduceFragment serviceIntroduceFragment = (ServiceIntroduceFragment) host;
                ServiceProDetailBean serviceProDetailBean2 = serviceIntroduceFragment.productDetail;
                // Mode 1 needs productDetail loaded; a click before it is set fails here with
                // NullPointerException.
                Intrinsics.checkNotNull(serviceProDetailBean2);
                Intrinsics.checkNotNullParameter(serviceProDetailBean2, "serviceProDetail");
                Bundle bundle = new Bundle();
                // The detail is stored as a Parcelable under serviceProDetail, the key the new
                // fragment must use to read it from its arguments.
                bundle.putParcelable("serviceProDetail", serviceProDetailBean2);
                ServiceIntroExtraFragment serviceIntroExtraFragment = new ServiceIntroExtraFragment();
                serviceIntroExtraFragment.setArguments(bundle);
                serviceIntroduceFragment.startFragment(serviceIntroExtraFragment);
                break;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AppSession appSession = AppSession.INSTANCE;
                NoStickyLiveData<User> noStickyLiveData = AppSession.userData;
                String cstIMGroupId = null;
                // A null user, a null group id or an empty one all lead to showServiceHint(true).
                // An empty group id fails the length test below and gets the hint, while any
                // non-empty id reaches observeStatus.
                if (noStickyLiveData.getValue() != null) {
                    User user = (User) noStickyLiveData.getValue();
                    if (user != null) {
                        cstIMGroupId = user.getCstIMGroupId();
                    }
                    if (cstIMGroupId != null && cstIMGroupId.length() != 0) {
                        ((ServiceIntroduceFragment) host).getPowerInterceptor().observeStatus(new ServiceIntroduceCallback((ServiceIntroduceFragment) host), 0);
                    } else {
                        ((ServiceIntroduceFragment) host).getPowerInterceptor().showServiceHint(true);
                    }
                } else {
                    ((ServiceIntroduceFragment) host).getPowerInterceptor().showServiceHint(true);
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((ServiceIntroduceFragment) host).getPowerInterceptor().observeStatus(new ServiceConsultListener((ServiceIntroduceFragment) host), 0);
                break;
            case 4:
                // Mode 4 differs from mode 3 in its listener and in passing 1 rather than 0 as the
                // second argument to observeStatus.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((ServiceIntroduceFragment) host).getPowerInterceptor().observeStatus(new ServicePayListener((ServiceIntroduceFragment) host), 1);
                break;
            default:
                throw null;
        }
        return unit;
    }
}
