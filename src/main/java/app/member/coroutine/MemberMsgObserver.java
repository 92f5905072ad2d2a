/*
 * Watches an IM connection-status value and, once it equals the CONNECTED status code, asks the
 * view model to load two conversations for the current session user: one for the group id and one
 * for the customer group id. Each load runs only when its id is non-empty, and with no session
 * user both are skipped.
 */
package app.member.coroutine;

import androidx.lifecycle.Observer;

import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.vm.MemberMsgVM;

import io.rong.imlib.IRongCoreListener;

import app.vm.coroutine.AppSession;

import kotlin.jvm.internal.Intrinsics;

/**
 * IM连接成功后获取群信息
 */
public final class MemberMsgObserver implements Observer {
    public final MemberMsgVM vm;

    public MemberMsgObserver(MemberMsgVM memberMsgVM) {
        this.vm = memberMsgVM;
    }

    @Override
    public final void onChanged(Object obj) {
        Intrinsics.checkNotNullParameter(this.vm, "this$0");
        // The observed value must be an Integer or null; null never matches the connected code, so
        // nothing is fetched.
        Integer num = (Integer) obj;
        int value = IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED.getValue();
        if (num != null && num.intValue() == value) {
            User userData = (User) AppSession.userData.getValue();
            String groupImId = userData == null ? null : userData.getGroupImId();
            // The two checks are independent, so a user with both ids gets both fetches on each
            // CONNECTED update.
            if (!(groupImId == null || groupImId.length() == 0)) {
                User userData2 = (User) AppSession.userData.getValue();
                this.vm.fetchGroupConversation(String.valueOf(userData2 == null ? null : userData2.getGroupImId()));
            }
            User userData3 = (User) AppSession.userData.getValue();
            String cstIMGroupId = userData3 == null ? null : userData3.getCstIMGroupId();
            if (!(cstIMGroupId == null || cstIMGroupId.length() == 0)) {
                User userData4 = (User) AppSession.userData.getValue();
                this.vm.fetchCustomerConversation(String.valueOf(userData4 == null ? null : userData4.getCstIMGroupId()));
            }
        }
    }
}
