/*
 * Opens the chat a push notification points at, posted after a delay by MessageRouter. The target
 * id only chooses the kind of chat. Every chat id comes from the current user in
 * AppSession.userData. Each branch checks that the user has the ids it needs and otherwise does
 * nothing, so an incomplete user never reaches ChatActivity. The extras become a Bundle that is
 * handed, with the intent, to UiHelper.startContextActivity.
 */
package chat.navigation;

import kotlin.text.StringsKt;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.bean.User;

import app.support.UiHelper;
import app.vm.coroutine.AppSession;
import kotlin.Pair;

public final class ChatOpenRunnable implements Runnable {
    public final String targetId;
    public final Context context;

    public ChatOpenRunnable(String targetId, Context context) {
        this.targetId = targetId;
        this.context = context;
    }

    @Override
    public final void run() {
        String str = this.targetId;
        Context context = this.context;
        // "CST" targets open the service chat, "PROJECT" targets open nothing, the rest open the group chat
        if (StringsKt.contains(str, "CST", false)) {
            NoStickyLiveData<User> noStickyLiveData = AppSession.userData;
            User value = noStickyLiveData.getValue();
            // The service chat needs a non-null cstIMGroupId and also the positive cst id tested
            // next.
            if ((value == null ? null : value.getCstIMGroupId()) != null) {
                User user2 = noStickyLiveData.getValue();
                Long cstId;
                long cstIdValue;
                if (user2 != null && (cstId = user2.getCst_id()) != null) {
                    cstIdValue = cstId;
                } else {
                    // A null user or cst id counts as 0 and fails the positive test below, so a
                    // cst id of 0, a negative one or a missing one opens nothing.
                    cstIdValue = 0L;
                }
                if (cstIdValue > 0L) {
                    Pair[] pairArr = new Pair[4];
                    User value2 = noStickyLiveData.getValue();
                    // group_id is passed unconverted here, while the group branch below turns its
                    // group id into a string.
                    pairArr[0] = new Pair<>("group_id", value2 == null ? null : value2.getCstIMGroupId());
                    User value3 = noStickyLiveData.getValue();
                    pairArr[1] = new Pair<>("fdt_id", String.valueOf(value3 == null ? null : value3.getCst_id()));
                    User value4 = noStickyLiveData.getValue();
                    pairArr[2] = new Pair<>("member_id", String.valueOf(value4 == null ? null : value4.getCustomer_id()));
                    pairArr[3] = new Pair<>("is_service", Boolean.TRUE);
                    Intent intent = new Intent(context, ChatActivity.class);
                    if (!((Object) intent instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    Bundle bundle = CommonExtKt.toBundle(pairArr);
                    UiHelper.startContextActivity(bundle, intent, bundle, context, intent);
                }
            }
        } else if (!StringsKt.contains(str, "PROJECT", false)) {
            NoStickyLiveData<User> noStickyLiveData2 = AppSession.userData;
            User value5 = noStickyLiveData2.getValue();
            // The group branch needs a non-null groupImId as well as the non-empty fdtId tested
            // next.
            if ((value5 == null ? null : value5.getGroupImId()) != null) {
                User user = noStickyLiveData2.getValue();
                String fdtId;
                boolean hasFdtId;
                if (user != null && (fdtId = user.getFdtId()) != null && fdtId.length() > 0) {
                    hasFdtId = true;
                } else {
                    hasFdtId = false;
                }
                // The group chat opens only when the user has a non-empty fdtId.
                if (hasFdtId) {
                    Pair[] pairArr2 = new Pair[4];
                    User value6 = noStickyLiveData2.getValue();
                    pairArr2[0] = new Pair<>("group_id", String.valueOf(value6 == null ? null : value6.getGroupImId()));
                    User value7 = noStickyLiveData2.getValue();
                    pairArr2[1] = new Pair<>("fdt_id", String.valueOf(value7 == null ? null : value7.getFdtId()));
                    User value8 = noStickyLiveData2.getValue();
                    pairArr2[2] = new Pair<>("member_id", String.valueOf(value8 == null ? null : value8.getCustomer_id()));
                    // is_service false marks this as the group chat, the counterpart of TRUE in
                    // the service branch.
                    pairArr2[3] = new Pair<>("is_service", Boolean.FALSE);
                    Intent intent = new Intent(context, ChatActivity.class);
                    if (!((Object) intent instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    Bundle bundle = CommonExtKt.toBundle(pairArr2);
                    UiHelper.startContextActivity(bundle, intent, bundle, context, intent);
                }
            }
        }
    }
}
