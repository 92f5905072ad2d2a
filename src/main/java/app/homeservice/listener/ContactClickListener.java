/*
 * Click handler on ProIntroduceActivity that records a tracking event and then either passes
 * ServiceChatLauncher to the activity's power interceptor or shows a service hint. The chat path
 * is taken only when a user is loaded and has a non-empty IM group id; otherwise
 * showServiceHint(true) runs.
 */
package app.homeservice.listener;

import app.vm.coroutine.AppSession;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.homeservice.act.ProIntroduceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContactClickListener extends Lambda implements Function1 {
    public final ProIntroduceActivity activity;

    public ContactClickListener(ProIntroduceActivity proIntroduceActivity) {
        super(1);
        this.activity = proIntroduceActivity;
    }

    @Override
    public Object invoke(Object obj) {
        AppSession appSession = AppSession.INSTANCE;
        AppSession.INSTANCE.trackBuriedPoint("commodity_contact_service_click", 2, "commodity_info_page", "");
        if (AppSession.userData.getValue() != null) {
            User user = (User) AppSession.userData.getValue();
            String groupId = user == null ? null : user.getCstIMGroupId();
            if (!(groupId == null || groupId.length() == 0)) {
                // ServiceChatLauncher goes in as the callback with 0, and invoke returns at once
                // without waiting for it.
                this.activity.getPowerInterceptor().observeStatus(new ServiceChatLauncher(this.activity), 0);
                return Unit.INSTANCE;
            }
        }
        ProIntroduceActivity proIntroduceActivity = this.activity;
        proIntroduceActivity.getPowerInterceptor().showServiceHint(true);
        return Unit.INSTANCE;
    }
}
