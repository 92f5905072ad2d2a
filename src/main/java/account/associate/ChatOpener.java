/*
 * Opens the chat screen from the connected-account activity once an action listener reports
 * completion. onFinish reads the current user from AppSession.userData and packs the user's group
 * id, customer id and member id into a bundle, together with a service flag set to true. It then
 * starts ChatActivity with that bundle. onStart and onCancel do nothing.
 */
package account.associate;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.account.act.ConnectedAccountActivity;

import app.audio.player.ActionListener;
import app.vm.coroutine.AppSession;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ChatOpener implements ActionListener {
    public final ConnectedAccountActivity activity;

    public ChatOpener(ConnectedAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFinish() {
        // The session user is read separately for each key. If no user is set, group_id gets null,
        // while fdt_id and member_id get the text "null", because String.valueOf turns a null
        // object into that string.
        ConnectedAccountActivity context = this.activity;
        Pair[] pairArr = new Pair[4];
        AppSession session = AppSession.INSTANCE;
        NoStickyLiveData currentUser = AppSession.userData;
        User user = (User) currentUser.getValue();
        pairArr[0] = new Pair("group_id", user == null ? null : user.getCstIMGroupId());
        User user2 = (User) currentUser.getValue();
        pairArr[1] = new Pair("fdt_id", String.valueOf(user2 == null ? null : user2.getCst_id()));
        User user3 = (User) currentUser.getValue();
        pairArr[2] = new Pair("member_id", String.valueOf(user3 != null ? user3.getCustomer_id() : null));
        pairArr[3] = new Pair("is_service", Boolean.TRUE);
        Intent intent = new Intent(context, ChatActivity.class);
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
        }
        // toBundle turns the four pairs into extras. The not-null check throws if it returns null,
        // so the chat never starts without them.
        Bundle l2 = CommonExtKt.toBundle(pairArr);
        Intrinsics.checkNotNull(l2);
        intent.putExtras(l2);
        context.startActivity(intent);
    }

    @Override
    public void onStart() {
    }
}
