/*
 * Reacts to updates of the chat partner's user record by adjusting the chat screen. It shows or
 * hides the do-not-disturb banner according to the block_msg code, stores that code in the chat
 * view model, picks the title bar text, and pushes the user's type and remark into the chat
 * adapter. It finishes by redrawing every row of the message list, so the new type and remark
 * reach messages already on screen. Views are looked up on the held chat activity on every change.
 */
package app.chat.ui;

import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.bean.User;
import com.garvefen.common.im.adapter.ChatAdapter;
import com.garvefen.common.vm.ChatVM;

import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChatBlockObserver implements Observer {
    public final ChatActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ChatActivity chatActivity = this.activity;
        User user = (User) obj;
        int i = ChatActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(chatActivity, "this$0");
        boolean z = true;
        // Codes "1" and "3" show the banner with the text that the current user has turned on
        // do-not-disturb, show its close button and attach a click handler to it. A null user
        // gives a null code, which matches none of the codes and falls to the last branch.
        if (TextUtils.equals("1", user == null ? null : user.getBlock_msg()) || TextUtils.equals("3", user == null ? null : user.getBlock_msg())) {
            RelativeLayout relativeLayout = (RelativeLayout) chatActivity.findViewById(R.id.rl_block);
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "rl_block");
            ViewExtKt.show(relativeLayout);
            TextView textView = (TextView) chatActivity.findViewById(R.id.tv_block_close);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_block_close");
            ViewExtKt.show(textView);
            ((TextView) chatActivity.findViewById(R.id.tv_block_title)).setText("您已开启了免打扰\n您暂时无法发送消息给该联系人");
            TextView textView2 = (TextView) chatActivity.findViewById(R.id.tv_block_close);
            Intrinsics.checkNotNullExpressionValue(textView2, "tv_block_close");
            ViewExtKt.onClick(textView2, new ViewClickHandler(chatActivity));
        } else if (TextUtils.equals("2", user == null ? null : user.getBlock_msg())) {
            RelativeLayout relativeLayout2 = (RelativeLayout) chatActivity.findViewById(R.id.rl_block);
            Intrinsics.checkNotNullExpressionValue(relativeLayout2, "rl_block");
            ViewExtKt.show(relativeLayout2);
            TextView textView3 = (TextView) chatActivity.findViewById(R.id.tv_block_close);
            Intrinsics.checkNotNullExpressionValue(textView3, "tv_block_close");
            ViewExtKt.hide(textView3);
            ((TextView) chatActivity.findViewById(R.id.tv_block_title)).setText("该联系人已开启了免打扰\n您暂时无法发送消息给该联系人");
        } else {
            // Any other code, including null, hides the whole banner.
            RelativeLayout relativeLayout3 = (RelativeLayout) chatActivity.findViewById(R.id.rl_block);
            Intrinsics.checkNotNullExpressionValue(relativeLayout3, "rl_block");
            ViewExtKt.hide(relativeLayout3);
        }
        // The view model's block state is only overwritten for a non-null code, so a null user or
        // code keeps the previous value.
        if ((user == null ? null : user.getBlock_msg()) != null) {
            ChatVM chatVM = chatActivity.getChatVM();
            String block_msg = user.getBlock_msg();
            Intrinsics.checkNotNull(block_msg);
            Intrinsics.checkNotNullParameter(block_msg, "<set-?>");
            chatVM.blockState = block_msg;
        }
        // The remark replaces the title only in a private chat with a user whose show_type is 1
        // and whose remark is non-empty; for example, a private chat with show_type 2 still shows
        // customerName.
        if (!chatActivity.isPrivate || user == null || user.getShow_type() != 1 || TextUtils.isEmpty(user.getRemarks())) {
            z = false;
        }
        if (z) {
            TitleBar titleBar = chatActivity.getTitleBar();
            Intrinsics.checkNotNullExpressionValue(titleBar, "titleBar()");
            String remarks = user.getRemarks();
            Intrinsics.checkNotNull(remarks);
            titleBar.setup(0, "", remarks, 0, "");
        } else {
            TitleBar titleBar2 = chatActivity.getTitleBar();
            Intrinsics.checkNotNullExpressionValue(titleBar2, "titleBar()");
            titleBar2.setup(0, "", chatActivity.customerName, 0, "");
        }
        // The adapter fields are only updated for a non-null user; a missing remark is stored as
        // an empty name.
        if (user != null) {
            ChatAdapter chatAdapter = chatActivity.getChatAdapter();
            Long show_type = user.getShow_type();
            Intrinsics.checkNotNull(show_type);
            chatAdapter.userType = show_type;
            ChatAdapter chatAdapter2 = chatActivity.getChatAdapter();
            String remarks2 = user.getRemarks();
            chatAdapter2.remarkName = remarks2 == null ? "" : remarks2;
        }
        // The redraw goes through the adapter attached to the RecyclerView and is skipped when
        // none is attached yet.
        RecyclerView.Adapter adapter = ((RecyclerView) chatActivity.findViewById(R.id.recyclerView)).getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public ChatBlockObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
