/*
 * Click handler that opens the chat user info screen for the partner of the current chat. It
 * passes the member id as friend_id, the customer name as customer_name, and is_show_send_msg_btn
 * set to false.
 */
package app.chat.ui;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.act.ChatUserInfoActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenUserInfoClick extends Lambda implements Function1 {
    public final ChatActivity activity;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ChatActivity chatActivity = this.activity;
        Pair[] pairs = new Pair[3];
        // The friend id comes from the chat view model's memberId, while the name comes from the
        // activity's customerName field.
        String friendId = chatActivity.getChatVM().memberId;
        pairs[0] = new Pair<>("friend_id", friendId);
        String customerName = this.activity.customerName;
        pairs[1] = new Pair<>("customer_name", customerName);
        Boolean showSendMsgBtn = Boolean.FALSE;
        pairs[2] = new Pair<>("is_show_send_msg_btn", showSendMsgBtn);
        Intent intent = new Intent(chatActivity, ChatUserInfoActivity.class);
        if (!(chatActivity instanceof Activity)) {
            intent.addFlags(268435456);
        }
        // The three pairs become the intent's extras through toBundle, whose result is asserted
        // non-null, and the chat activity itself then starts the screen.
        Bundle bundle = CommonExtKt.toBundle(pairs);
        Intrinsics.checkNotNull(bundle);
        intent.putExtras(bundle);
        chatActivity.startActivity(intent);
        return Unit.INSTANCE;
    }

    public OpenUserInfoClick(ChatActivity chatActivity) {
        super(1);
        this.activity = chatActivity;
    }
}
