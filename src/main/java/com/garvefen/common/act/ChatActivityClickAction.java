/*
 * A two-way click action for ChatActivity, chosen by index. Index 0 opens MemberHealthActivity
 * with member_id, group_id, is_service and is_show_send_msg_btn false; index 1 sends the input
 * text through ChatVM and clears the field.
 */
package com.garvefen.common.act;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.garvefen.common.R;
import com.garvefen.common.vm.ChatVM;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// index 0 opens the member's health records, index 1 sends the typed text
public final class ChatActivityClickAction extends Lambda implements Function1 {
    public final int index;
    /**
     * Must be a ChatActivity; it is cast on every use.
     */
    public final Object owner;

    public ChatActivityClickAction(int i, Object obj) {
        super(1);
        this.index = i;
        this.owner = obj;
    }


    @Override
    public final Object invoke(Object view) {
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                // Any index other than 0 or 1 throws a NullPointerException.
                throw null;
            }

            ChatVM chatVM = ((ChatActivity) this.owner).getChatVM();
            // The text is sent untrimmed; the send button is only visible while the trimmed text
            // is non-empty.
            chatVM.sendMessage(((EditText) ((ChatActivity) this.owner).findViewById(R.id.etChat)).getText().toString(), "text", null, 0, false, null, null, null, null, null);
            ((EditText) ((ChatActivity) this.owner).findViewById(R.id.etChat)).setText("");
            return Unit.INSTANCE;
        }

        ChatActivity context = (ChatActivity) this.owner;
        Pair[] pairs = new Pair[4];
        String memberId = context.getChatVM().memberId;
        pairs[0] = new Pair<>("member_id", memberId);
        String groupId = ((ChatActivity) this.owner).getChatVM().groupId;
        pairs[1] = new Pair<>("group_id", groupId);
        pairs[2] = new Pair<>("is_show_send_msg_btn", Boolean.FALSE);
        Boolean isService = ((ChatActivity) this.owner).isService;
        pairs[3] = new Pair<>("is_service", isService);


        Intent intent = new Intent(context, MemberHealthActivity.class);
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
        }
        // The four pairs become the extras bundle of the intent.
        Bundle extras = CommonExtKt.toBundle(pairs);
        intent.putExtras(extras);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }

}
