/*
 * Shows an AssociateGetPopup when a result with status ordinal 0 carries a non-null
 * AssociateGetBean; other statuses and null data show nothing. The popup subtitle is read from
 * activity.subtitle, which AssociateListObserver fills from the page intro, so the popup uses
 * whatever that observer last stored.
 */
package account.associate;

import androidx.lifecycle.Observer;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.bean.AssociateGetBean;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.account.act.ConnectedAccountActivity;
import com.garvefen.healthmgr.widget.AssociateGetPopup;

import kotlin.jvm.internal.Intrinsics;

import com.lxj.xpopup.core.PopupInfo;

public final class AssociateGetObserver implements Observer {
    public final ConnectedAccountActivity activity;

    public AssociateGetObserver(ConnectedAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        final ConnectedAccountActivity activity = this.activity;
        Resource resource = (Resource) t;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (resource.getStatus().ordinal() == 0) {
            AssociateGetBean data = (AssociateGetBean) resource.getData();
            if (data != null) {
                // A default PopupInfo leaves dismissal to the library defaults, unlike the
                // add-account confirmation popup.
                PopupInfo config = new PopupInfo(); // 弹出视图配置
                BasePopupView view = new AssociateGetPopup(activity, activity.subtitle,
                        data);
                view.popupInfo = config;
                view.show();
            }
        }
    }
}
