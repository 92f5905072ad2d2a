/*
 * Message centre screen with two fixed entries, in-site messages and customer-service messages,
 * plus the observers that keep them updated. initData obtains three view models and fetches the
 * customer conversation when the user has an IM group id. It also loads the first official-message
 * page and registers observers on project chat info, conversations, the SystemMessage event and
 * official messages. initView builds the title bar, the activation controller and the list adapter
 * over controlItems. requestProjectChat uses the first stored conversation to load project chat
 * info, and onResume refreshes the conversation list each time the screen returns.
 */
package com.garvefen.healthmgr.sysMsg.act;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.message.observer.ConversationListObserver;
import app.message.observer.ConversationMessageObserver;
import app.message.observer.ConversationRemoveObserver;
import app.message.observer.MessageItemClickListener;
import app.message.observer.MessageUnreadObserver;
import app.message.observer.OfficialMessageObserver;
import app.message.observer.ProjectChatObserver;
import app.data.livedata.ProjectChatInfoKeyLoader;
import app.data.livedata.ServiceRepository;
import vipcenter.activation.ActivationController;
import app.vm.coroutine.AppSession;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.bean.User;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.bean.ConversationMsg;
import com.garvefen.healthmgr.homeservice.bean.ProjectChatInfoBean;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;
import com.garvefen.healthmgr.sysMsg.adapter.MessageControlAdapter;
import com.garvefen.healthmgr.sysMsg.bean.MessageControlBean;
import com.garvefen.healthmgr.sysMsg.vm.MessageViewModel;
import com.garvefen.healthmgr.vipcenter.vm.CenterViewModel;
import com.garvefen.healthmgr.vm.MemberMsgVM;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * 系统消息
 */
public final class MessageActivity extends TitleBarActivity {

    public static final int STATE_NONE = 0;

    /**
     * requestProjectChat reads only the first entry and does nothing while this list is empty.
     */
    public final List<ConversationMsg> conversations = new ArrayList<>();

    public MemberMsgVM memberMsgVM;

    public MessageViewModel messageViewModel;

    public JkServiceViewModel jkServiceViewModel;

    /**
     * Assigned in initView; getPowerInterceptor throws if it is read before that.
     */
    public ActivationController powerInterceptor;

    /**
     * Starts with exactly two rows, the in-site messages row then the customer-service row; the
     * adapter is built over this list in initView.
     */
    public final List<MessageControlBean> controlItems = CollectionsKt.mutableListOf(new MessageControlBean[]{new MessageControlBean(2131231172, "站内信", "", "", 0, 0, "-1", ""),
                                                                                      new MessageControlBean(2131231187, "客服消息", "", "", 0, 1, "", "")});

    public MessageControlAdapter adapter;

    @Override
    public void initData() {
        MemberMsgVM memberVm = ActivityExtKt.getVM(this, MemberMsgVM.class);
        Intrinsics.checkNotNullParameter(memberVm, "<set-?>");
        memberMsgVM = memberVm;
        JkServiceViewModel serviceVm = ActivityExtKt.getVM(this, JkServiceViewModel.class);
        Intrinsics.checkNotNullParameter(serviceVm, "<set-?>");
        jkServiceViewModel = serviceVm;
        MessageViewModel messageVm = ActivityExtKt.getVM(this, MessageViewModel.class);
        Intrinsics.checkNotNullParameter(messageVm, "<set-?>");
        messageViewModel = messageVm;
        // Registers the member message view model's event handling for this activity before the
        // fetches below.
        getMemberMsgVM().observeEvents(this, true);
        AppSession session = AppSession.INSTANCE;
        NoStickyLiveData userData = AppSession.userData;
        User user = (User) userData.getValue();
        // The customer conversation is fetched only when the current user has a non-empty IM group
        // id; with no user, the id is null and the fetch is skipped.
        if (!TextUtils.isEmpty(user == null ? null : user.getCstIMGroupId())) {
            User current = (User) userData.getValue();
            getMemberMsgVM().fetchCustomerConversation(String.valueOf(current == null ? null : current.getCstIMGroupId()));
        }
        // jkServiceViewModel was assigned a few lines above, so the throwing branch is reached
        // only if that assignment is changed.
        JkServiceViewModel service = this.jkServiceViewModel;
        if (service != null) {
            service.projectChatInfo.observe(this, new ProjectChatObserver(this));
            getMemberMsgVM().customerLatest.observe(this, new ConversationMessageObserver(this), false);
            // System-message events arrive through the global event bus key SystemMessage, the
            // same key OfficialMessageActivity listens on.
            LiveEventBus.get("SystemMessage").observe(this, new MessageUnreadObserver(this));
            getMessageViewModel().resultLiveData.observe(this, new OfficialMessageObserver(this));
            // Requests page 1 with one item per page, so a single official message is fetched for
            // this screen.
            getMessageViewModel().loadPage(1, 1);
            getMemberMsgVM().conversationList.observe(this, new ConversationListObserver(this), false);
            getMemberMsgVM().doctorLatest.observe(this, new ConversationRemoveObserver(this), false);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("jkServiceViewModel");
        throw null;
    }

    @Override
    public void initView() {
        super.initView();
        // The controller is built from CenterViewModel and this activity, passed twice as the last
        // two arguments.
        ActivationController interceptor = new ActivationController(ActivityExtKt.getVM(this, CenterViewModel.class), this, this);
        Intrinsics.checkNotNullParameter(interceptor, "<set-?>");
        powerInterceptor = interceptor;
        // The same resource id backs both the fake title bar background and the title bar
        // drawable, so the two match.
        setFakeTitleBarBackground(2131100301);
        getTitleBar().setBackground(getResources().getDrawable(2131100301));
        getTitleBar().setTitle("消息");
        int rvMessage = R$id.rvMessage;
        ((RecyclerView) findViewById(rvMessage)).setLayoutManager(new LinearLayoutManager(this));
        // The click listener is set before the adapter is attached to the RecyclerView.
        MessageControlAdapter controlAdapter = new MessageControlAdapter(0, this.controlItems, 1);
        Intrinsics.checkNotNullParameter(controlAdapter, "<set-?>");
        adapter = controlAdapter;
        getAdapter().setOnItemClickListener(new MessageItemClickListener(this));
        ((RecyclerView) findViewById(rvMessage)).setAdapter(getAdapter());
    }

    @Override
    public int getContentLayoutId() {
        return 2131558529;
    }

    /**
     * Like the other getters below, returns the field or throws an uninitialized-property
     * exception if initView or initData has not assigned it yet.
     */
    public final MessageControlAdapter getAdapter() {
        MessageControlAdapter current = this.adapter;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    public final MessageViewModel getMessageViewModel() {
        MessageViewModel current = this.messageViewModel;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    public final MemberMsgVM getMemberMsgVM() {
        MemberMsgVM current = this.memberMsgVM;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("msgVM");
        throw null;
    }

    public final ActivationController getPowerInterceptor() {
        ActivationController current = this.powerInterceptor;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("powerInterceptor");
        throw null;
    }

    /**
     * Does nothing when conversations is empty. Otherwise it takes the first conversation's group
     * id and makes a ProjectChatInfoKeyLoader result the source of projectChatInfo, which the
     * ProjectChatObserver registered in initData receives.
     */
    public final void requestProjectChat() {
        if (this.conversations.size() > 0) {
            JkServiceViewModel service = this.jkServiceViewModel;
            if (service != null) {
                String groupId = this.conversations.get(0).getGroup_id();
                // Throws if the first conversation has a null group id.
                Intrinsics.checkNotNullParameter(groupId, "groupId");
                SingleSourceLiveData<Resource<ProjectChatInfoBean>> chatInfo = service.projectChatInfo;
                ServiceRepository repository = service.getServiceApi();
                Objects.requireNonNull(repository);
                Intrinsics.checkNotNullParameter(groupId, "groupId");
                chatInfo.setSource(new ProjectChatInfoKeyLoader(repository, groupId).result);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("jkServiceViewModel");
                throw null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground; results reach the ConversationListObserver
        // registered in initData.
        getMemberMsgVM().fetchConversationList();
    }
}
