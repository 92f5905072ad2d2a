/*
 * Shows a chat contact's profile page, with actions to edit remarks, block or unblock, clear
 * history and start a chat. initView reads friend_id, customer_name and the two button flags from
 * the intent, wraps the page in a loading StateLayout and attaches ChatUserInfoClickHandler to
 * each row and button. initData then creates the view models, points ChatVM at friendId as a
 * private chat and starts loading the user, so it relies on initView having filled friendId first.
 * Results come back through observers for the user load, the block result and the unblock result,
 * and through bus observers for "SetRemarksInfo" and "BlockMsgChatUserInfo".
 */
package com.garvefen.common.act;

import androidx.lifecycle.Observer;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.statelayout.StateLayout;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.SuperLayout;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.vm.ChatVM;
import com.garvefen.common.vm.MemberVM;

import kotlin.jvm.internal.Intrinsics;

import app.chat.ui.ChatBlockStateObserver;
import app.chat.ui.ChatMemberVmObserver;
import app.chat.ui.UserInfoDndOffObserver;
import app.chat.ui.UserInfoDndOnObserver;
import app.chat.ui.UserInfoObserver;
import app.ui.view.ViewExtKt;

public final class ChatUserInfoActivity extends TitleBarActivity {

    /**
     * Assigned in initData and read through getMemberVM, which throws if it is accessed before
     * then.
     */
    public MemberVM memberVM;
    public ChatVM chatVM;
    public StateLayout stateLayout;
    /**
     * Empty string when the friend_id extra is missing, so later lookups and chat extras never
     * receive null.
     */
    public String friendId = "";
    public String customerName = "";
    /**
     * Both flags come from intent extras and default to false; when showSendMsgBtn is false, both
     * send buttons keep the visibility set in the layout.
     */
    public boolean showSendMsgBtn;
    public boolean isConnectedAccount;
    /**
     * Chooses in ChatUserInfoClickHandler whether the blacklist row unblocks or blocks; nothing in
     * this class assigns it.
     */
    public boolean isBlocked; // 是否加入黑名单


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_chat_user_info;
    }

    @Override
    public void initData() {
        memberVM = ActivityExtKt.getVM(this, MemberVM.class);
        chatVM = ActivityExtKt.getVM(this, ChatVM.class);
        // Marks the chat as one-to-one with this friend; if initView has not yet read the intent,
        // friendId is still "".
        getChatVM().isPrivate = true;
        getChatVM().memberId = friendId;

        getMemberVM().getUser().observe(this, new UserInfoObserver(this), false);
        // The user is loaded by friendId (the same load a SetRemarksInfo event triggers), and
        // UserInfoObserver receives the result.
        new ChatMemberVmObserver(this).onChanged(friendId);
        // Block requests from the click handler post their result into this error message state,
        // so this observer receives block outcomes; unblock outcomes arrive on the separate
        // unblock result below.
        getMemberVM().getErrorMessage().getState().observe(this, new UserInfoDndOnObserver(this));
        getMemberVM().getUnblockResult().getState().observe(this, new UserInfoDndOffObserver(this));

        // A remarks change posted on this bus reloads the user through the same observer type used
        // for the first load above.
        LiveEventBus.get("SetRemarksInfo").observe(this, (Observer) new ChatMemberVmObserver(this));
        LiveEventBus.get("BlockMsgChatUserInfo").observe(this, (Observer) new ChatBlockStateObserver(this));

    }

    @Override
    public void initView() {
        super.initView();
        getTitleBar().setup(0, "", "", 0, "");
        hideTitleDivider();

        StateLayout stateLayout = new StateLayout(this);
        stateLayout.wrap(this);
        // stateLayout is built here and stored; UserInfoObserver shows the content once the user
        // has loaded.
        stateLayout.showLoading();
        this.stateLayout = stateLayout;
        String friendIdExtra = getIntent().getStringExtra("friend_id");
        friendId = friendIdExtra == null ? "" : friendIdExtra;
        String customerNameExtra = getIntent().getStringExtra("customer_name");
        customerName = customerNameExtra != null ? customerNameExtra : "";
        showSendMsgBtn = getIntent().getBooleanExtra("is_show_send_msg_btn", false);
        isConnectedAccount = getIntent().getBooleanExtra("is_connected_account", false);

        SuperLayout slRemarks = findViewById(R.id.sl_remarks); //备注名
        ViewExtKt.onClick(slRemarks, new ChatUserInfoClickHandler(0, this));
        SuperLayout slDnd = findViewById(R.id.sl_dnd); //黑名单
        ViewExtKt.onClick(slDnd, new ChatUserInfoClickHandler(1, this));
        SuperLayout slClear = findViewById(R.id.sl_clear); //清除聊天
        ViewExtKt.onClick(slClear, new ChatUserInfoClickHandler(2, this));

        // With both flags true, only the connected-account button shows; with showSendMsgBtn true
        // and isConnectedAccount false, only the plain one shows.
        if (showSendMsgBtn) { //展示发消息按钮
            if (isConnectedAccount) { //已连接的账号
                ViewExtKt.hide(findViewById(R.id.tv_send_msg));
                ViewExtKt.show(findViewById(R.id.tv_send_msg_ca));
            } else {
                ViewExtKt.show(findViewById(R.id.tv_send_msg));
                ViewExtKt.hide(findViewById(R.id.tv_send_msg_ca));
            }
        }
        // Click handlers are attached whether or not the buttons are visible; ids 3 and 4 open the
        // same chat screen.
        ViewExtKt.onClick(findViewById(R.id.tv_send_msg), new ChatUserInfoClickHandler(3, this));
        ViewExtKt.onClick(findViewById(R.id.tv_send_msg_ca), new ChatUserInfoClickHandler(4, this));
        ViewExtKt.onClick(findViewById(R.id.tv_show_send), new ChatUserInfoClickHandler(5, this));
    }

    /**
     * Returns the view model created in initData; a call made earlier throws
     * UninitializedPropertyAccessException, and the trailing throw null is never reached.
     */
    public final MemberVM getMemberVM() {
        MemberVM memberVM = this.memberVM;
        if (memberVM != null)
            return memberVM;
        Intrinsics.throwUninitializedPropertyAccessException("memberVM");
        throw null;
    }

    /**
     * Same guard as getMemberVM, for the chat view model.
     */
    public final ChatVM getChatVM() {
        ChatVM chatVM = this.chatVM;
        if (chatVM != null)
            return chatVM;
        Intrinsics.throwUninitializedPropertyAccessException("chatVM");
        throw null;
    }
}
