/*
 * Handles clicks on a row of the friend conversation list, with host and item swapping roles
 * between modes. Mode 0 asks RongIMClient to remove the private conversation keyed by the
 * FriendConversationWrapper's customer id. It passes a FriendRemoveCallback holding the list
 * fragment and the wrapper. Mode 1 opens ChatActivity for the customer, with member_id,
 * customer_name and is_private set to true as extras. Other modes throw NullPointerException.
 */
package unnamed;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.bean.FriendConversationWrapper;
import com.garvefen.healthmgr.account.fragment.FriendConversationListFragment;
import app.friend.observer.FriendRemoveCallback;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FriendConversationClickListener extends Lambda implements Function1 {
    public final Object item;
    public final Object host;
    public final int mode;

    public FriendConversationClickListener(int i, Object obj, Object obj2) {
        super(1);
        this.mode = i;
        this.host = obj;
        this.item = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = mode;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            Intrinsics.checkNotNullParameter((View) obj, "it");
            FriendConversationListFragment friendConversationListFragment = (FriendConversationListFragment) host;
            Pair[] pairArr = new Pair[3];
            String customerId = ((FriendConversationWrapper) item).getCustomer_id();
            pairArr[0] = new Pair<>("member_id", customerId);
            // String.valueOf turns a null customer name into the text null instead of failing; the
            // customer id is passed as returned.
            String customerName = String.valueOf(((FriendConversationWrapper) item).getCustomer_name());
            pairArr[1] = new Pair<>("customer_name", customerName);
            pairArr[2] = new Pair<>("is_private", Boolean.TRUE);
            Context context = friendConversationListFragment.getActivity();
            // getActivity returns null once the fragment is detached, and the click then does
            // nothing.
            if (context != null) {
                Intent intent = new Intent(context, ChatActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(pairArr);
                Intrinsics.checkNotNull(bundle);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
            return unit;
        }
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // The outcome of the removal is reported to FriendRemoveCallback, not returned here; this
        // method returns Unit straight after making the request.
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE,
                ((FriendConversationWrapper) host).getCustomer_id(),
                new FriendRemoveCallback((FriendConversationListFragment) item, (FriendConversationWrapper) host));
        return unit;
    }
}
