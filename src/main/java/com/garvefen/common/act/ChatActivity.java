/*
 * Hosts one chat conversation and switches its behaviour between four modes read from the
 * launching intent: service chat, project chat (term_id above zero), private chat and plain
 * consultation, each split again by whether the signed-in account is a doctor. initView must run
 * first: it parses the stored user, creates the view models, builds the adapter on ChatVM's
 * message list and wires the title bar, input bar and voice button. initData then relies on
 * currentUser and fdtVM from that step and subscribes to view model data and LiveEventBus events.
 * Sending goes through ChatVM, whose listData list object is shared with ChatAdapter, so appending
 * to it and posting the value is what makes a message appear.
 */
package com.garvefen.common.act;

import androidx.lifecycle.Observer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.App;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.garvefen.common.androidktx.core.ResourceExtKt;
import com.garvefen.common.androidktx.livedata.StateLiveData;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.FragmentCommonActivity;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.im.adapter.ChatAdapter;
import com.garvefen.common.im.bean.ChatMsg;
import com.garvefen.common.im.bean.ChatTimeBean;
import com.garvefen.common.im.bean.Doctor;
import com.garvefen.common.im.bean.ExtraInfo;
import com.garvefen.common.im.bean.ImProjectInfoBean;
import com.garvefen.common.im.bean.User;
import com.garvefen.common.im.fragment.ImageCameraFragment;
import com.garvefen.common.im.vm.ImServiceViewModel;
import com.garvefen.common.im.widget.VoiceView;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.common.record.AmrAudioRecorder;
import com.garvefen.common.vm.ChatVM;
import com.garvefen.common.vm.FdtVM;
import com.garvefen.common.vm.MemberVM;
import com.garvefen.common.vm.PlayerVM;
import com.garvefen.common.vm.ProjectVM;

import io.rong.imlib.model.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.audio.player.ActionListener;
import app.chat.ui.BlockMsgObserver;
import app.chat.ui.ChatActivityHolder;
import app.chat.ui.ChatAdapterObserver;
import app.chat.ui.ChatBeginServiceObserver;
import app.chat.ui.ChatBlockObserver;
import app.chat.ui.ChatClearMsgMenuAction;
import app.chat.ui.ChatClearRecordMenuAction;
import app.chat.ui.ChatEndServiceFallbackObserver;
import app.chat.ui.ChatEndServiceObserver;
import app.chat.ui.ChatFriendClearObserver;
import app.chat.ui.ChatFriendRefreshObserver;
import app.chat.ui.ChatGroupSendObserver;
import app.chat.ui.ChatInputFocusObserver;
import app.chat.ui.ChatInputTouchListener;
import app.chat.ui.ChatListObserver;
import app.chat.ui.ChatLoadingObserver;
import app.chat.ui.ChatMenuPopupClick;
import app.chat.ui.ChatMessagesObserver;
import app.chat.ui.ChatMuteDialogObserver;
import app.chat.ui.ChatPlanClickListener;
import app.chat.ui.ChatRefreshListener;
import app.chat.ui.ChatResourceObserver;
import app.chat.ui.ChatSummaryObserver;
import app.chat.ui.ChatTimeObserver;
import app.chat.ui.ChatVoiceInputObserver;
import app.chat.ui.ChatVoiceTextObserver;
import app.chat.ui.ClearChatCallback;
import app.chat.ui.ClearHistoryPopupClickFirst;
import app.chat.ui.ClearHistoryPopupClickSecond;
import app.chat.ui.ConsultStateObserver;
import app.chat.ui.DialServiceHotlineAction;
import app.chat.ui.DoctorBodyToggleAction;
import app.chat.ui.DoctorBodyToggleClick;
import app.chat.ui.DoctorClickHandler;
import app.chat.ui.DoctorItemBinder;
import app.chat.ui.ChatTimeObserver2;
import app.chat.ui.MoreMenuClick;
import app.chat.ui.OpenUserInfoClick;
import app.chat.ui.ConsultStateObserver2;
import app.chat.ui.ProjectInfoObserver;
import app.consult.repo.ChatTimeLoader;
import app.consult.repo.ConsultRepository;
import app.consult.repo.FlagLoader;
import app.consult.repo.NoArgFlagLoader;
import app.core.oss.OssUploader;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import app.vm.coroutine.AppSession;
import app.vm.coroutine.CaptureImageObserver;
import app.vm.coroutine.ChatFileSendObserver;
import app.vm.coroutine.ChatMentionObserver;
import app.vm.coroutine.ChatMessageObserver;
import app.vm.coroutine.PlayState;
import app.vm.coroutine.ReloadObserver;
import app.vm.coroutine.ResendObserver;
import app.vm.coroutine.SelectImageObserver;
import app.vm.coroutine.VideoSendObserver;
import app.vm.coroutine.VoiceUploadCallback;
import app.support.UiExt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import unnamed.ChatClickHandler;

/**
 * Fields and getters are public so helper classes built with this activity can reach them;
 * ChatActivityClickAction, for one, reads isService and getChatVM() from outside.
 */
public final class ChatActivity extends TitleBarActivity {

    /**
     * View models are assigned in initView, except memberVM (initData) and projectVM (initView,
     * project chats only); read them through the getters, which throw while a field is still null.
     */
    public ChatVM chatVM;
    public FdtVM fdtVM;
    public ImServiceViewModel imServiceModel;
    public MemberVM memberVM;
    public ProjectVM projectVM;
    public ChatAdapter chatAdapter;
    /**
     * True only while the list is in scroll state 1 (the user dragging it), kept up to date by the
     * scroll listener added in initView.
     */
    public boolean isScrolling;
    public Fragment menuFragment;
    /**
     * 280 dp converted to pixels once in initView.
     */
    public int voiceDialogHeight;
    /**
     * Spinner popup built once in initView and kept here so it can be shown and dismissed later.
     */
    public LoadingPopupView uploadingPopup;
    /**
     * Request codes matched in onActivityResult; a result with either code and non-null data sends
     * a sign-in or a plan message.
     */
    public final int signInRequestCode = 10001;
    public final int planRequestCode = 10002;
    /**
     * Intent extra customer_name, or empty when absent; used as the title of a member's private
     * chat.
     */
    public String customerName = "";
    /**
     * Intent extra term_id, 0 when absent; any value above zero turns on project-chat mode in
     * initView.
     */
    public long termId;
    /**
     * Together with hasMessages and canSendCards, gates sendWelcomeCards: nothing is sent unless
     * canSendCards and hasMessages are both true, and this flag picks the plain welcome card over
     * the card plus start-button pair.
     */
    public boolean isCardSent;
    public boolean hasMessages;
    public boolean canSendCards;
    /**
     * onEventStart starts a consult only when this is non-null and getStartIm() is true; otherwise
     * it shows the service-exhausted dialog.
     */
    public ChatTimeBean chatTime;
    public static final int DEFAULT_VALUE = 0;
    public boolean isSendingEnabled = true;
    /**
     * Filled only by showDoctors and only while empty, so later calls keep the first set of
     * doctors and skip rebinding the strip.
     */
    public final ArrayList<Doctor> doctors = new ArrayList<>();
    public boolean isPrivate;
    public boolean isService;
    public boolean isProjectChat;
    /**
     * Adapter position handed to onEventStart, stored before the flag request for starting a
     * consult is issued.
     */
    public int pendingPosition;
    public int pendingCount;
    public boolean pendingFlag;
    /**
     * Built in initView from the stored user; initData and the adapter call requireNonNull on it.
     */
    public User currentUser;
    /** Project of a project chat, for the plan, notice and sign-in screens. */
    public long projectId;
    /** Set when the keyboard was closed by the app (menu or reload) rather than by the user. */
    public boolean isKeyboardVisible;

    /**
     * Builds a confirm popup titled as a notice that asks whether to clear the chat records; only
     * the confirm side has a listener, ClearChatCallback, which receives this activity.
     */
    public static final void showClearChatDialog(ChatActivity activity) {
        PopupInfo popupInfo = new PopupInfo();
        ClearChatCallback callback = new ClearChatCallback(activity);
        ConfirmPopupView view = new ConfirmPopupView(activity, 0);
        view.title = "提示";
        view.content = "您确定要清空聊天记录吗？";
        view.hint = null;
        view.cancelText = null;
        view.confirmText = null;
        view.cancelListener = null;
        view.confirmListener = callback;
        view.isHideCancel = false;
        view.popupInfo = popupInfo;
        view.show();
    }

    // mask bit 1 drops the doctor list, bit 2 drops the project
    public static void showDoctors(ChatActivity activity, List<Doctor> list, ImProjectInfoBean.Project project, int mask) {
        if ((mask & 1) != 0) {
            list = null;
        }
        if ((mask & 2) != 0) {
            project = null;
        }
        // The doctor strip is shown in both branches below; only what fills it differs.
        RelativeLayout doctorBody = (RelativeLayout) activity.findViewById(R.id.doctorBody);
        ViewExtKt.show(doctorBody);
        boolean bindList = false;
        // With a project, the list parameter is ignored and the project's own doctor list is used;
        // the project card is shown and the strip gets 44 dp of bottom padding while the card is
        // visible.
        if (project != null) {
            // Copies only while empty, so a second call with another project keeps the first
            // doctors and leaves bindList false.
            if (activity.doctors.size() == 0) {
                for (Doctor doctor : project.getDoctorList()) {
                    activity.doctors.add(doctor);
                }
                bindList = true;
            } else {
                bindList = false;
            }
            ((RecyclerView) activity.findViewById(R.id.rvDoctors)).setPadding(0, 0, 0, ConvertUtils.dp2px(44.0F));
            QMUIRelativeLayout rlProject = (QMUIRelativeLayout) activity.findViewById(R.id.rlProject);
            ViewExtKt.show(rlProject);
            QMUIRadiusImageView2 imProThumb = (QMUIRadiusImageView2) activity.findViewById(R.id.imProThumb);
            ImageViewExtKt.load(imProThumb, project.getSmallCoverImage(), 0, 0, false, false, 0, false, false);
            ((TextView) activity.findViewById(R.id.tvProTitle)).setText(project.getTitle());
            ((TextView) activity.findViewById(R.id.tvProBuyTime))
                    .setText("购买时间：" + TimeUtils.millis2String(project.getBuyTime()));
            // Chat type 1 labels getDoctorChatTimes() as the remaining count; any other type shows
            // the same value after a valid-until label.
            if (project.getDoctorChatType() == 1) {
                ((TextView) activity.findViewById(R.id.tvProTitle)).setText(project.getTitle());
                String chatTimes = "剩余次数：" + project.getDoctorChatTimes();
                ((TextView) activity.findViewById(R.id.tvProChatTime)).setText(chatTimes);
            } else {
                String chatTimes = "有效期至：" + project.getDoctorChatTimes();
                ((TextView) activity.findViewById(R.id.tvProChatTime)).setText(chatTimes);
                ((TextView) activity.findViewById(R.id.tvProTitle)).setText(project.getTitle());
            }
        } else {
            // Without a project, the card is hidden, the padding reset and the list parameter
            // used; a null list (or mask bit 1) adds nothing but still binds an empty strip when
            // doctors was empty.
            QMUIRelativeLayout rlProject = (QMUIRelativeLayout) activity.findViewById(R.id.rlProject);
            ViewExtKt.hide(rlProject);
            ((RecyclerView) activity.findViewById(R.id.rvDoctors)).setPadding(0, 0, 0, 0);
            if (activity.doctors.size() == 0) {
                for (Doctor doctor : list == null ? new ArrayList<Doctor>() : list) {
                    activity.doctors.add(doctor);
                }
                bindList = true;
            }
        }
        // Binds the activity's own doctors list, not a copy, in a horizontal layout with
        // DoctorItemBinder for rows and DoctorClickHandler for taps.
        if (bindList) {
            RecyclerView rvDoctors = (RecyclerView) activity.findViewById(R.id.rvDoctors);
            RecyclerViewExtKt.horizontal(rvDoctors, 0, false);
            RecyclerViewExtKt.bindData(rvDoctors, activity.doctors, R.layout.adapter_chat_doctors, DoctorItemBinder.INSTANCE);
            RecyclerViewExtKt.itemClick(rvDoctors, new DoctorClickHandler(activity));
        }
    }

    /**
     * Needs currentUser and fdtVM from initView, otherwise requireNonNull and getFdtVM() throw.
     * Re-fetches imServiceModel, subscribes to view model data and bus events, loads stored
     * messages and refreshes them at once when the app is in the foreground.
     */
    @Override
    public void initData() {
        imServiceModel = ActivityExtKt.getVM(this, ImServiceViewModel.class);
        getFdtVM().doctors.observe(this, new ChatMessagesObserver(this));
        getChatVM().listData.observe(this, new ChatListObserver(this), false);
        ChatVM chatVM = getChatVM();
        // The user is assigned before any load call below.
        chatVM.user = Objects.requireNonNull(currentUser);
        // Incoming messages go straight to ChatVM; this and the following action events are
        // observed with this activity's lifecycle, each observer bound to chatVM.
        LiveEventBus.get("EventMsgComing").observe(this, new ChatMessageObserver(chatVM));
        chatVM.loadMessages(true);
        if (AppSession.INSTANCE.isForeground()) {
            chatVM.refreshMessages();
        }
        LiveEventBus.get("ActionSelectImage").observe(this, new SelectImageObserver(chatVM));
        LiveEventBus.get("ActionPickFile").observe(this, new ChatFileSendObserver(chatVM));
        LiveEventBus.get("ActionCaptureImage").observe(this, new CaptureImageObserver(chatVM));
        LiveEventBus.get("ActionVideo").observe(this, new VideoSendObserver(chatVM));
        LiveEventBus.get("ActionSendAt").observe(this, (Observer) new ChatMentionObserver(chatVM));
        LiveEventBus.get("ResendMsg").observe(this, new ResendObserver(chatVM));
        LiveEventBus.get("ActionReload").observe(this, new ReloadObserver(chatVM));
        // memberVM is created only here, so getMemberVM() throws if called before initData.
        memberVM = ActivityExtKt.getVM(this, MemberVM.class);
        getMemberVM().getUnblockResult().getState().observe(this, new BlockMsgObserver(this));
        getMemberVM().getContractUser().observe(this, new ChatBlockObserver(this), false);
        // Only private chats fetch the contact record for memberId.
        if (isPrivate) {
            getMemberVM().getContractGet(getChatVM().memberId);
        }
        // These events are handled by observers bound to the activity itself rather than to
        // chatVM.
        LiveEventBus.get("SendSummaryMsg").observe(this, (Observer) new ChatSummaryObserver(this));
        LiveEventBus.get("ActionClickEmoji").observe(this, (Observer) new ChatVoiceTextObserver(this));
        LiveEventBus.get("ActionSendCommonWord").observe(this, (Observer) new ChatVoiceInputObserver(this));
        LiveEventBus.get("ClearMsg").observe(this, (Observer) new ChatFriendClearObserver(this));
        LiveEventBus.get("SetRemarksInfo").observe(this, (Observer) new ChatGroupSendObserver(this));
        LiveEventBus.get("BlockMsg").observe(this, (Observer) new ChatFriendRefreshObserver(this));
        LiveEventBus.get("BlockMsgSend").observe(this, (Observer) new ChatMuteDialogObserver(this));
        LiveEventBus.get("BeginService").observe(this, new ChatInputFocusObserver(this));
        LiveEventBus.get("EndService").observe(this, new ChatTimeObserver2(this));
        // Audio playback state is shared through PlayerVM's static playState and passed to an
        // observer bound to this activity.
        PlayerVM.playState.observe(this, new ChatAdapterObserver(this), false);
        getChatVM().loading.observe(this, new ChatLoadingObserver(this), false);
    }

    /**
     * Reads intent extras into fields and ChatVM, decides the chat mode, then builds the input
     * bar, the message list and the mode-specific title bar.
     */
    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(23)
    @Override
    public void initView() {

        // The title bar from the base class must exist before the mode-specific setup below calls
        // getTitleBar().
        super.initView();
        // * 初始化上传加载框
        PopupInfo uploadPopupInfo = new PopupInfo();
        // The upload popup is built once and kept in uploadingPopup. Back and outside taps do not
        // dismiss it.
        uploadPopupInfo.isDismissOnBackPressed = Boolean.FALSE;
        uploadPopupInfo.isDismissOnTouchOutside = Boolean.FALSE;
        LoadingPopupView loadingPopup = new LoadingPopupView(this, 0);
        loadingPopup.setTitle("正在上传");
        loadingPopup.setStyle(LoadingPopupView.Style.Spinner);
        loadingPopup.popupInfo = uploadPopupInfo;
        this.uploadingPopup = loadingPopup;
        // * 获取用户信息
        SharedPreferences userSp = SpHelper.getSharedPreferences(this, "user_group");
        String userJson = userSp.getString("user", null);
        String json;
        Object parsed;
        if (userJson != null && userJson.length() != 0 && (json = userSp.getString("user", null)) != null) {
            parsed = new Gson().fromJson(json, new TypeToken<com.garvefen.common.bean.User>() {
            }.getType());
        } else {
            parsed = null;
        }
        com.garvefen.common.bean.User user = (com.garvefen.common.bean.User) Objects.requireNonNull(parsed);
        // Copies the stored account into the chat's own User type, which the adapter and ChatVM
        // use.
        currentUser = new User(user.getCustomer_name(), user.getDoctor_name(), user.getGender(), user.getHead_portrait(), user.getDoctor_id(), user.getCustomer_id(), user.getGroupImId(), user.getFdtId(), user.is_customer_service_doctor());
        // * 获取 VM 实例
        chatVM = ActivityExtKt.getVM(this, ChatVM.class);
        imServiceModel = ActivityExtKt.getVM(this, ImServiceViewModel.class);
        fdtVM = ActivityExtKt.getVM(this, FdtVM.class);
        // * 获取外部传值
        getChatVM().groupId = getIntent().getStringExtra("group_id") == null ? "" : getIntent().getStringExtra("group_id");
        isService = getIntent().getBooleanExtra("is_service", false);
        isPrivate = getIntent().getBooleanExtra("is_private", false);
        customerName = getIntent().getStringExtra("customer_name") == null ? "" : getIntent().getStringExtra("customer_name");
        termId = getIntent().getLongExtra("term_id", 0L);
        getChatVM().isService = isService;
        getChatVM().memberId = getIntent().getStringExtra("member_id") == null ? "" : getIntent().getStringExtra("member_id");
        getChatVM().isPrivate = isPrivate;
        getChatVM().groupName = getIntent().getStringExtra("group_name") == null ? "" : getIntent().getStringExtra("group_name");
        voiceDialogHeight = ConvertUtils.dp2px(280.0F);
        // * 初始化加载dialog
        PopupInfo loadingPopupInfo = new PopupInfo();
        loadingPopupInfo.isDismissOnTouchOutside = Boolean.FALSE;
        LoadingPopupView loadingPopup2 = new LoadingPopupView(this, 0);
        loadingPopup2.setTitle(null);
        loadingPopup2.setStyle(LoadingPopupView.Style.Spinner);
        loadingPopup2.popupInfo = loadingPopupInfo;


        // A positive term_id marks a project chat. Doctors watch and load the consult state for
        // the group; members load the project info for the group and watch secondFlag, which
        // onEventStart later feeds with a new source.
        if (this.termId > 0L) {
            this.isProjectChat = true;
            getChatVM().projectChat = true;
            getChatVM().termId = this.termId;
            projectVM = ActivityExtKt.getVM(this, ProjectVM.class);
            if (AppSession.isDoctor) {
                getImServiceViewModel().fourthFlag.observe(this, new ChatEndServiceFallbackObserver(this));
                getImServiceViewModel().consultState.observe(this, new ConsultStateObserver2(this));
                getImServiceViewModel().loadConsultState(getChatVM().groupId);
            } else {
                getFdtVM().projectInfo.observe(this, new ProjectInfoObserver(this));
                getFdtVM().loadProjectInfo(getChatVM().groupId);
                getImServiceViewModel().secondFlag.observe(this, new ChatResourceObserver(this));
            }
        } else {
            this.isProjectChat = false;
            getChatVM().projectChat = false;
        }
        // Doctors outside project chats get a member records button that runs
        // ChatActivityClickAction index 0; everyone else has it hidden.
        if (AppSession.isDoctor && !getChatVM().projectChat) {
            ShapeTextView tvHint = (ShapeTextView) findViewById(R.id.tvHint);
            ViewExtKt.show(tvHint);
            ((ShapeTextView) findViewById(R.id.tvHint)).setText("会员档案");
            ShapeTextView tvHint2 = (ShapeTextView) findViewById(R.id.tvHint);
            ViewExtKt.onClick(tvHint2, new ChatActivityClickAction(0, this));
        } else {
            ShapeTextView tvHint3 = (ShapeTextView) findViewById(R.id.tvHint);
            ViewExtKt.hide(tvHint3);
            // Members in plain consultation load the doctor list here; on this path
            // AppSession.isDoctor is false, so the memberId argument is always null.
            if (!isService && !isPrivate && !isProjectChat) {
                //加载数据
                FdtVM fdtVM = getFdtVM();
                boolean service = this.isService;
                fdtVM.loadDoctors(service, AppSession.isDoctor ? getChatVM().memberId : null);
            }
        }
        // The attachment menu is an ImageCameraFragment told through its arguments whether this is
        // a service chat, placed into flMenu.
        Fragment fragment = new ImageCameraFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_service", isService);
        fragment.setArguments(args);
        setMenuFragment(fragment);
        SpHelper.replaceFragment(this, R.id.flMenu, getMenuFragment(), null, 4);

        // Add, emoji and voice-toggle buttons share ChatClickHandler, told apart by the indexes 0,
        // 1 and 2.
        ImageView ivAdd = (ImageView) findViewById(R.id.ivAdd);
        ViewExtKt.onClick(ivAdd, new ChatClickHandler(0, this));
        ImageView ivEmoji = (ImageView) findViewById(R.id.ivEmoji);
        ViewExtKt.onClick(ivEmoji, new ChatClickHandler(1, this));
        ImageView btnVoice = (ImageView) findViewById(R.id.btnVoice);
        ViewExtKt.onClick(btnVoice, new ChatClickHandler(2, this));
        ((ShapeTextView) findViewById(R.id.tvVoice)).setOnTouchListener(new VoiceTouchListener());
        ((EditText) findViewById(R.id.etChat)).addTextChangedListener(new InputTextWatcher());

        // Send starts hidden; InputTextWatcher shows it once the trimmed text is non-empty, and
        // ChatActivityClickAction index 1 sends the text.
        ShapeTextView tvSend = (ShapeTextView) findViewById(R.id.tvSend);
        ViewExtKt.hide(tvSend);
        ShapeTextView tvSend2 = (ShapeTextView) findViewById(R.id.tvSend);
        ViewExtKt.onClick(tvSend2, new ChatActivityClickAction(1, this));

        ((SmartRefreshLayout) findViewById(R.id.smartRefresh)).setEnableLoadMore(false);
        ((SmartRefreshLayout) findViewById(R.id.smartRefresh)).setEnableOverScrollDrag(true);
        ((SmartRefreshLayout) findViewById(R.id.smartRefresh)).setOnRefreshListener(new ChatRefreshListener(this));
        ((SmartRefreshLayout) findViewById(R.id.smartRefresh)).setOnTouchListener(new ChatInputTouchListener(this));

        ((RecyclerView) findViewById(R.id.recyclerView)).setItemAnimator(null);
        // The adapter shares the VM's list instance. Later changes to listData.getValue() are seen
        // by the adapter without a copy. A null list throws here.
        List<ChatMsg> list = Objects.requireNonNull(getChatVM().listData.getValue());
        User chatUser = Objects.requireNonNull(this.currentUser);
        ChatAdapter chatAdapter = new ChatAdapter(list, chatUser);
        this.chatAdapter = chatAdapter;
        // Adapter flags follow the chat mode: isFriend takes isPrivate and isGroupMember takes
        // ChatVM's projectChat.
        getChatAdapter().isService = isService;
        getChatAdapter().isFriend = isPrivate;
        getChatAdapter().isGroupMember = getChatVM().projectChat;
        getChatAdapter();
        Long l = Long.valueOf(termId);
        if (l != null) {
            l.longValue();
        }
        // Plan clicks and the start and upgrade actions from message items are routed back to this
        // activity.
        getChatAdapter().onClickListener = new ChatPlanClickListener(this);
        getChatAdapter().listener = new ChatAdapterListener();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        RecyclerViewExtKt.vertical(recyclerView, 0, false);
        recyclerView.setAdapter(getChatAdapter());
        ((RecyclerView) findViewById(R.id.recyclerView)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ChatActivity.this.isScrolling = newState == 1;
            }
        });

        // Any scroll gesture over the list hides the keyboard; onInterceptTouchEvent passes every
        // touch on the list to this detector.
        GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                KeyboardUtils.hideSoftInput((EditText) findViewById(R.id.etChat));
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });
        ((RecyclerView) findViewById(R.id.recyclerView)).addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return detector.onTouchEvent(e);
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });


        // Title bar per mode, checked in the order service, project, private, plain. Doctors
        // always get an empty title and a white more icon whose handler differs per mode; members
        // get a title and icons of their own per mode.
        if (isService) {
            if (AppSession.isDoctor) {
                TitleBar titleBar = getTitleBar();
                titleBar.setup(0, "", "", 0, "");
                getTitleBar().setRightImage(R.drawable.icon_white_more, ConvertUtils.dp2px(10.0F));
                ImageView imageView = getTitleBar().rightImageView();
                ViewExtKt.onClick(imageView, new MoreMenuClick(this));
            } else {
                // Service chat for members: the second right icon dials the service hotline, the
                // title reads health steward and the more icon opens a clear-messages menu
                // anchored on the view.
                getTitleBar().setRightImage2(R.mipmap.icon_call_service_black, ConvertUtils.dp2px(10.0F));
                ImageView imageView = getTitleBar().rightImageView2();
                ViewExtKt.onClick(imageView, DialServiceHotlineAction.INSTANCE);
                TitleBar titleBar = getTitleBar();
                titleBar.setup(0, "", "健康管家", 0, "");
                getTitleBar().setRightImage(R.drawable.icon_more, ConvertUtils.dp2px(10.0F));
                ImageView imageView2 = getTitleBar().rightImageView();
                ViewExtKt.onClickWithView(imageView2, new ChatClearMsgMenuAction(this));
            }
        } else if (isProjectChat) {
            if (AppSession.isDoctor) {
                TitleBar titleBar = getTitleBar();
                titleBar.setup(0, "", "", 0, "");
                getTitleBar().setRightImage(R.drawable.icon_white_more, ConvertUtils.dp2px(10.0F));
                ImageView imageView = getTitleBar().rightImageView();
                ViewExtKt.onClick(imageView, new ClearHistoryPopupClickFirst(this));
            } else {
                // Project chat for members: the group name is the title on a coloured bar with
                // white text and back icon, the person icon toggles the doctor strip and the more
                // icon offers clearing the records.
                TitleBar titleBar = getTitleBar();
                titleBar.setup(0, "", getChatVM().groupName, 0, "");
                getTitleBar().setBottomLine(0);
                View titleDivider = findViewById(R.id.titleDivider);
                ViewExtKt.hide(titleDivider);
                // Ref.BooleanRef is a mutable box shared with the toggle action, so the toggled
                // state lasts between clicks; it starts true.
                Ref.BooleanRef titleFlag = new Ref.BooleanRef();
                titleFlag.element = true;
                RelativeLayout titleLayout = getTitleBar();
                titleLayout.setBackground(ResourceExtKt.drawable(this, R.color.member_color_text_bg));
                getTitleBar().setTitleColor(ResourceExtKt.color(this, R.color.white));
                setFakeTitleBarBackground(R.color.member_color_text_bg);
                getTitleBar().setLeftImage(R.drawable.icon_white_back, ConvertUtils.dp2px(10.0F));
                getTitleBar().setRightImage2(R.drawable.icon_person_x, ConvertUtils.dp2px(10.0F));
                ImageView imageView2 = getTitleBar().rightImageView2();
                ViewExtKt.onClick(imageView2, new DoctorBodyToggleAction(titleFlag, this));
                getTitleBar().setRightImage(R.drawable.icon_white_more, ConvertUtils.dp2px(10.0F));
                ImageView imageView3 = getTitleBar().rightImageView();
                ViewExtKt.onClickWithView(imageView3, new ChatClearRecordMenuAction(this));
            }
        } else if (isPrivate) {
            if (AppSession.isDoctor) {
                TitleBar titleBar = getTitleBar();
                titleBar.setup(0, "", "", 0, "");
                getTitleBar().setRightImage(R.drawable.icon_white_more, ConvertUtils.dp2px(10.0F));
                ImageView imageView = getTitleBar().rightImageView();
                ViewExtKt.onClick(imageView, new OpenUserInfoClick(this));
            } else {
                // Private chat for members: the customer name is the title and the right icon's
                // click asks to clear the history.
                TitleBar titleBar = getTitleBar();
                titleBar.setup(0, "", customerName, 0, "");
                ImageView imageView2 = getTitleBar().rightImageView();
                ViewExtKt.onClick(imageView2, new ClearHistoryPopupClickSecond(this));
            }
        } else {
            if (AppSession.isDoctor) {
                TitleBar titleBar = getTitleBar();
                titleBar.setup(0, "", "", 0, "");
                getTitleBar().setRightImage(R.drawable.icon_white_more, ConvertUtils.dp2px(10.0F));
                ImageView imageView = getTitleBar().rightImageView();
                ViewExtKt.onClick(imageView, new OpenUserInfoClick(this));
            } else {
                // Plain consultation for members: fixed daily consultation title, same coloured
                // bar as project chats, a person icon toggling the doctor strip and a more icon
                // opening ChatMenuPopupClick.
                TitleBar titleBar = getTitleBar();
                titleBar.setup(0, "", "日常咨询服务", 0, "");
                getTitleBar().setBottomLine(0);
                View titleDivider = findViewById(R.id.titleDivider);
                ViewExtKt.hide(titleDivider);
                Ref.BooleanRef titleFlag = new Ref.BooleanRef();
                titleFlag.element = true;
                RelativeLayout titleLayout = getTitleBar();
                titleLayout.setBackground(ResourceExtKt.drawable(this, R.color.member_color_text_bg));
                getTitleBar().setTitleColor(ResourceExtKt.color(this, R.color.white));
                setFakeTitleBarBackground(R.color.member_color_text_bg);
                getTitleBar().setLeftImage(R.drawable.icon_white_back, ConvertUtils.dp2px(10.0F));
                getTitleBar().setRightImage(R.drawable.icon_white_more, ConvertUtils.dp2px(10.0F));
                getTitleBar().setRightImage2(R.drawable.icon_person_x, ConvertUtils.dp2px(10.0F));
                ImageView imageView2 = getTitleBar().rightImageView2();
                ViewExtKt.onClick(imageView2, new DoctorBodyToggleClick(titleFlag, this));
                ImageView imageView3 = getTitleBar().rightImageView();
                ViewExtKt.onClickWithView(imageView3, new ChatMenuPopupClick(this));
            }
        }
        // Plain consultation only. Doctors watch thirdFlag and the secondary consult state and
        // load it for the group; members point chatTime at a ChatTimeLoader result and watch
        // firstFlag, which onEventStart later feeds when a consult starts.
        if (!isService && !isPrivate && !isProjectChat) {
            if (AppSession.isDoctor) {
                getImServiceViewModel().thirdFlag.observe(this, new ChatEndServiceObserver(this));
                getImServiceViewModel().secondaryConsultState.observe(this, new ConsultStateObserver(this));
                getImServiceViewModel().loadSecondaryConsultState(getChatVM().groupId);
            } else {
                getImServiceViewModel().chatTime.observe(this, new ChatTimeObserver(this));
                ImServiceViewModel imServiceViewModel = getImServiceViewModel();
                SingleSourceLiveData<Resource<ChatTimeBean>> singleSourceLiveData = imServiceViewModel.chatTime;
                ConsultRepository consultRepository = imServiceViewModel.getRepository();
                singleSourceLiveData.setSource(new ChatTimeLoader(consultRepository).result);
                getImServiceViewModel().firstFlag.observe(this, new ChatBeginServiceObserver(this));
            }
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_chat;
    }


    /**
     * Adds locally created welcome cards to the conversation, marked by the strings card_content
     * and card_start_btn in their extra data. Does nothing unless canSendCards and hasMessages are
     * both true.
     */
    public final void sendWelcomeCards() {
        if (this.canSendCards && hasMessages) {
            boolean needSend = true;
            // Plain mode: one welcome card is sent only if no message's extra contains
            // card_content; an empty or null list also leads to sending.
            if (this.isCardSent) {
                Collection<ChatMsg> collection = getChatVM().listData.getValue();
                if (collection != null && !collection.isEmpty()) {
                    for (ChatMsg chatMsg : Objects.requireNonNull(getChatVM().listData.getValue())) {
                        String extra = chatMsg.getExtra();
                        Boolean hasCard = extra == null ? null : extra.contains("card_content");
                        if (Boolean.TRUE.equals(hasCard)) {
                            needSend = false;
                        }
                    }
                }
                if (needSend) {
                    getChatVM().sendLocalMessage(getChatVM().groupId, "亲爱的会员您好，欢迎您进入在线咨询服务，请开始您的使用。", null, "card_content", "", "", false);
                }
            } else {
                // Start-button mode: a start button that is the last message suppresses sending;
                // any earlier one is removed by message_id. Example: five messages with a button
                // at index 2 removes it and appends a new card and button; a button at index 4
                // sends nothing. needSend is never set back to true, so one trailing button is
                // enough.
                Collection<ChatMsg> collection = getChatVM().listData.getValue();
                if (collection != null && !collection.isEmpty()) {
                    needSend = true;
                    int index = 0;
                    for (ChatMsg chatMsg : Objects.requireNonNull(getChatVM().listData.getValue())) {
                        String extra = chatMsg.getExtra();
                        Boolean hasStartButton = extra == null ? null : extra.contains("card_start_btn");
                        if (Boolean.TRUE.equals(hasStartButton)) {
                            ArrayList<ChatMsg> current = Objects.requireNonNull(getChatVM().listData.getValue());
                            // Compares with the size read on each step, so the last position is
                            // taken from the list as it stands now.
                            if (index == current.size() - 1) {
                                needSend = false;
                            } else {
                                Number message_id = chatMsg.getMessage_id();
                                if (message_id != null) {
                                    int intValue = message_id.intValue();
                                    getChatVM().removeMessage(intValue);
                                }
                            }
                        }
                        index++;
                    }
                }
                if (needSend) {
                    // Two local messages in order: the welcome text that asks the member to tap
                    // the start button, then the start button itself.
                    getChatVM().sendLocalMessage(getChatVM().groupId, "亲爱的会员您好，欢迎您进入在线咨询服务，\n请点击[开启本次咨询]开始您的使用。", null, "card_content", "", "", false);
                    getChatVM().sendLocalMessage(getChatVM().groupId, "开启本次咨询", null, "card_start_btn", "", "", false);
                }
            }
        }
    }


    /**
     * Each getter returns its field or throws UninitializedPropertyAccessException naming the
     * field while it is still null; the trailing throw null is never reached.
     */
    public final ChatAdapter getChatAdapter() {
        ChatAdapter chatAdapter = this.chatAdapter;
        if (chatAdapter != null) {
            return chatAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("chatAdapter");
        throw null;
    }

    public final ChatVM getChatVM() {
        ChatVM chatVM = this.chatVM;
        if (chatVM != null) {
            return chatVM;
        }
        Intrinsics.throwUninitializedPropertyAccessException("chatVM");
        throw null;
    }

    public final FdtVM getFdtVM() {
        FdtVM fdtVM = this.fdtVM;
        if (fdtVM != null) {
            return fdtVM;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fdtVM");
        throw null;
    }

    public final ImServiceViewModel getImServiceViewModel() {
        ImServiceViewModel imServiceViewModel = this.imServiceModel;
        if (imServiceViewModel != null) {
            return imServiceViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imServiceModel");
        throw null;
    }

    public final MemberVM getMemberVM() {
        MemberVM memberVM = this.memberVM;
        if (memberVM != null) {
            return memberVM;
        }
        Intrinsics.throwUninitializedPropertyAccessException("memberVM");
        throw null;
    }

    public final Fragment getMenuFragment() {
        Fragment fragment = this.menuFragment;
        if (fragment != null) {
            return fragment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("menuFragment");
        throw null;
    }

    /**
     * Set in initView before the fragment is placed into flMenu.
     */
    public final void setMenuFragment(Fragment fragment) {
        this.menuFragment = fragment;
    }

    /**
     * Tells the member the online consultation count is used up. Project chats get a dialog with
     * only a cancel text; other chats add a buy-service button.
     */
    public final void showServiceExhausted() {
        if (this.isProjectChat) {
            UiExt.showConfirmDialog(this, "亲爱的会员您好，您所拥有的在线咨询服务次数已使用完毕。", "取消", "", new ActionListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            UiExt.showConfirmDialog(this, "亲爱的会员您好，您所拥有的在线咨询服务次数已使用完毕，您可以点击进行服务升级，也可联系您的健康管家协助为您解决。", "取消", "购买服务", new ActionListener() {

                @Override
                public void onStart() {
                    // Opens the single-pay fragment inside FragmentCommonActivity with productId
                    // -1 in its argument bundle; onServiceUpdated starts the same screen.
                    Bundle bundle = new Bundle();
                    bundle.putInt("productId", -1);
                    ChatActivity activity = ChatActivity.this;
                    Intent intent = new Intent(activity, FragmentCommonActivity.class);
                    intent.putExtra("qmui_intent_dst_fragment_name", "com.garvefen.healthmgr.homeservice.fragment.SinglePayFragment");
                    intent.putExtra("qmui_intent_fragment_arg", bundle);
                    ChatActivity.this.startActivity(intent);
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * Reacts only when data is non-null; the result code is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.signInRequestCode && data != null) {
            // The message text is today's date as yyyy-MM-dd followed by the check-in word, sent
            // as text with extra type sign_in.
            String formatDate = TimeUtils.date2String(new Date(), "yyyy-MM-dd");
            getChatVM().sendMessage(formatDate + "打卡", "text", null, 0, false, null, null, "sign_in", "", formatDate + "打卡");
        } else if (requestCode == this.planRequestCode && data != null) {
            // Sent as text with extra type plan and a shorter summary text as the last argument.
            getChatVM().sendMessage("您的项目管理团队为您定制了专属计划，请点击查看", "text", null, 0, false, null, null, "plan", "", "为您定制了专属计划, 请点击查看");
        }
    }


    /**
     * Recorder and player are process-wide singletons, so they are stopped here or recording and
     * playback would continue after the screen closes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AmrAudioRecorder.getInstance().removeRecordListener();
        AmrAudioRecorder.getInstance().stopRecord();
        PlayerVM.INSTANCE.stop();
        // The shared player is released and its static field nulled, so no released player remains
        // reachable from PlayerVM.player.
        MediaPlayer mediaPlayer2 = PlayerVM.player;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        PlayerVM.player = null;
    }

    /**
     * Messages are refreshed every time the screen returns to the foreground, not only on first
     * open.
     */
    @Override
    public void onResume() {
        super.onResume();
        getChatVM().refreshMessages();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // A new holder is made on every focus change, with or without focus.
        ChatActivityHolder action = new ChatActivityHolder(this);
        Window window = getWindow();
        // The listener replaces the one of the previous focus change; it clears
        // FLAG_LAYOUT_NO_LIMITS so the content resizes with the keyboard.
        KeyboardUtils.registerSoftInputChangedListener(window, action);
    }

    /**
     * Callbacks from message items. onEventStart handles the start-consult button and
     * onServiceUpdated the upgrade link.
     */
    public final class ChatAdapterListener implements ChatAdapter.OnMessageActionListener {

        /**
         * Starts a consult only when chatTime allows it. Project chats set secondFlag's source to
         * a FlagLoader for this group; other chats set firstFlag's source to a NoArgFlagLoader.
         * Each setSource replaces the earlier source, and the observers registered in initView
         * receive the result.
         */
        @Override
        public void onEventStart(int position) {
            ChatTimeBean chatTimeBean = ChatActivity.this.chatTime;
            if (chatTimeBean != null && chatTimeBean.getStartIm()) {
                ChatActivity chatActivity = ChatActivity.this;
                chatActivity.pendingPosition = position;
                if (chatActivity.isProjectChat) {
                    ImServiceViewModel imServiceViewModel = chatActivity.getImServiceViewModel();
                    String groupId = ChatActivity.this.getChatVM().groupId;
                    SingleSourceLiveData<Resource<Boolean>> singleSourceLiveData = imServiceViewModel.secondFlag;
                    ConsultRepository consultRepository = imServiceViewModel.getRepository();
                    singleSourceLiveData.setSource(new FlagLoader(consultRepository, groupId).result);
                    return;
                }
                ImServiceViewModel imServiceViewModel2 = chatActivity.getImServiceViewModel();
                SingleSourceLiveData<Resource<Boolean>> singleSourceLiveData2 = imServiceViewModel2.firstFlag;
                ConsultRepository consultRepository2 = imServiceViewModel2.getRepository();
                singleSourceLiveData2.setSource(new NoArgFlagLoader(consultRepository2).result);
                return;
            }
            ChatActivity.this.showServiceExhausted();
        }

        @Override
        public void onServiceUpdated() {
            Bundle bundle = new Bundle();
            bundle.putInt("productId", -1);
            ChatActivity activity = ChatActivity.this;
            Intent intent = new Intent(activity, FragmentCommonActivity.class);
            intent.putExtra("qmui_intent_dst_fragment_name", "com.garvefen.healthmgr.homeservice.fragment.SinglePayFragment");
            intent.putExtra("qmui_intent_fragment_arg", bundle);
            activity.startActivity(intent);
        }
    }

    public final class InputTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            // The trimmed check means text made only of spaces or newlines keeps the send button
            // hidden.
            if (StringsKt.trim((CharSequence) ((EditText) ChatActivity.this.findViewById(R.id.etChat)).getText().toString()).toString().length() > 0) {
                ShapeTextView tvSend = (ShapeTextView) ChatActivity.this.findViewById(R.id.tvSend);
                ViewExtKt.show(tvSend);
                return;
            }
            ShapeTextView tvSend2 = (ShapeTextView) ChatActivity.this.findViewById(R.id.tvSend);
            ViewExtKt.hide(tvSend2);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * Push-to-talk on the tvVoice button: press starts recording, slide up past slideCancelY marks
     * cancel, release stops; the recorder's completion callback then decides whether to send.
     */
    public final class VoiceTouchListener implements View.OnTouchListener {
        public final AmrAudioRecorder recorder;
        /**
         * Y offset in the button's own coordinates; a release more than 10 px above its top edge
         * cancels.
         */
        public int slideCancelY;
        /**
         * Despite the name, true means send: on release it is set to whether the finger stayed
         * below slideCancelY.
         */
        public boolean isCancelling;

        public VoiceTouchListener() {
            // The recorder is a shared singleton, and the callback set here is the one removed in
            // onDestroy.
            this.recorder = AmrAudioRecorder.getInstance();
            this.slideCancelY = -10;
            this.isCancelling = true;
            this.recorder.setRecordListener(new AmrAudioRecorder.Callback() {
                @Override
                public void onCompletion(Boolean there) {
                    LogUtils.i("获取的时间为" + VoiceTouchListener.this.recorder.getDuration());
                    // Recordings under 2000 ms only show a centred too-short toast and are
                    // dropped.
                    if (VoiceTouchListener.this.recorder.getDuration() < 2000) {
                        ToastUtils.make().setGravity(17, 0, 0).show("录音时间过短");
                    } else if (VoiceTouchListener.this.isCancelling) {
                        ChatVM chatVM = ChatActivity.this.getChatVM();
                        // Duration in whole seconds, rounded down: 5400 ms gives 5.
                        int duration = VoiceTouchListener.this.recorder.getDuration() / 1000;
                        File file = new File(VoiceTouchListener.this.recorder.getPath());
                        // In a private chat with blockState "1", "2" or "3", the voice note is not
                        // sent; BlockMsgSend is posted with memberId instead.
                        if (chatVM.isPrivate && (TextUtils.equals("1", chatVM.blockState) || TextUtils.equals("2", chatVM.blockState) || TextUtils.equals("3", chatVM.blockState))) {
                            LiveEventBus.get("BlockMsgSend").post(chatVM.memberId);
                            return;
                        }
                        // Private chats address the member, all others the group.
                        String str = chatVM.isPrivate ? chatVM.memberId : chatVM.groupId;
                        ArrayList<ChatMsg> d = chatVM.listData.getValue();
                        ChatMsg.Companion companion = ChatMsg.Companion;
                        String absolutePath = file.getAbsolutePath();
                        long longValue = chatVM.getUser().getRealId().longValue();
                        // Extra data is the sender, the duration in seconds and the type voice,
                        // serialized with a lenient Gson and a fixed date format.
                        String json = new GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd HH:mm:ss").create().toJson(new ExtraInfo(chatVM.getUser(), null, null, null, String.valueOf(duration), null, "voice", 0L, null, null, null, null));
                        ChatMsg chatMsg = companion.make(absolutePath, str, longValue, json);
                        // The message is shown at once as SENDING; VoiceUploadCallback receives it
                        // through the file and duration after the upload.
                        chatMsg.setSent_status(Message.SentStatus.SENDING);
                        if (d != null) {
                            d.add(chatMsg);
                        }
                        StateLiveData<ArrayList<ChatMsg>> listData = chatVM.listData;
                        // Posting the same list instance lets the adapter, which holds that list,
                        // redraw; requireNonNull throws if the list was null.
                        listData.postValue(Objects.requireNonNull(d));
                        listData.getState().postValue(StateLiveData.State.Success);
                        // Files over 1048576 bytes (1 MiB) also turn on the loading state while
                        // uploading.
                        if (file.length() > 1048576L) {
                            chatVM.loading.postValue(Boolean.TRUE);
                        }
                        // Uploads to the chat folder of the object storage; success or failure is
                        // handled by VoiceUploadCallback with chatVM, the file and the duration.
                        OssUploader.companion.getInstance(App.getContext()).uploadFile("chat", file, new VoiceUploadCallback(chatVM, file, duration));
                    }
                }

                @Override
                public void onSecondChange(int second) {
                    LogUtils.i("获取的时间进度为" + second);
                }

                @Override
                public void onVoiceDb(double DB) {
                    FrameLayout voiceView = (VoiceView) ChatActivity.this.findViewById(R.id.voiceView);
                    // The level is the truncated DB and the first matching range wins, so boundary
                    // values take the lower icon: 40.7 gives 40 and ic_voice4, 15 gives ic_voice1.
                    // Anything else, including negatives, 81 to 84 and values above 95, falls
                    // through to ic_voice8.
                    int level = (int) DB;
                    int iconRes = level >= 0 && level <= 15 ? R.mipmap.ic_voice1
                            : 15 <= level && level <= 30 ? R.mipmap.ic_voice2
                            : 30 <= level && level <= 35 ? R.mipmap.ic_voice3
                            : 35 <= level && level <= 50 ? R.mipmap.ic_voice4
                            : 50 <= level && level <= 65 ? R.mipmap.ic_voice5
                            : 65 <= level && level <= 80 ? R.mipmap.ic_voice6
                            : 85 <= level && level <= 95 ? R.mipmap.ic_voice7 : R.mipmap.ic_voice8;
                    ((ImageView) voiceView.findViewById(R.id.ivVoice)).setImageResource(iconRes);
                }
            });
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Actions 0, 1 and 2 are down, up and move; any other action is consumed without
            // change.
            int action = event.getAction();
            if (action != 0) {
                if (action != 1) {
                    if (action != 2) {
                        return true;
                    }
                    // While moving, the hint switches between a red release-to-cancel text and the
                    // default text from setupHintText, following the finger.
                    if (event.getY() < this.slideCancelY) {
                        VoiceView voiceView = (VoiceView) ChatActivity.this.findViewById(R.id.voiceView);
                        ShapeTextView tvHintText = (ShapeTextView) voiceView.findViewById(R.id.tvHintText);

                        tvHintText.setMSolid(Color.parseColor("#C2483F"));

                        ((ShapeTextView) voiceView.findViewById(R.id.tvHintText)).setText("松开手指，取消发送");
                        return true;
                    }

                    ((VoiceView) ChatActivity.this.findViewById(R.id.voiceView)).setupHintText();
                    return true;
                }
                // On release the button returns to its idle look and hold-to-talk text before the
                // recorder is stopped.
                ShapeTextView tvVoice = (ShapeTextView) ChatActivity.this.findViewById(R.id.tvVoice);
                tvVoice.setMSolid(Color.parseColor("#ffffff"));
                ((ShapeTextView) ChatActivity.this.findViewById(R.id.tvVoice)).setTextColor(Color.parseColor("#242323"));
                ((ShapeTextView) ChatActivity.this.findViewById(R.id.tvVoice)).setText("按住说话");
                // Must be set before stopRecord, because the completion callback reads it to
                // decide whether to send.
                this.isCancelling = event.getY() > ((float) this.slideCancelY);
                this.recorder.stopRecord();
                ((VoiceView) ChatActivity.this.findViewById(R.id.voiceView)).animate().alpha(0.0F).setDuration(150L).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        VoiceView voiceView2 = (VoiceView) ChatActivity.this.findViewById(R.id.voiceView);
                        ViewExtKt.hide(voiceView2);
                    }
                }).start();
                return true;
            }
            // On press the button turns dark with a release-to-finish text.
            ShapeTextView tvVoice2 = (ShapeTextView) ChatActivity.this.findViewById(R.id.tvVoice);
            tvVoice2.setMSolid(-12303292);
            ((ShapeTextView) ChatActivity.this.findViewById(R.id.tvVoice)).setTextColor(-1);
            ((ShapeTextView) ChatActivity.this.findViewById(R.id.tvVoice)).setText("松开结束");
            PlayerVM playerVM = PlayerVM.INSTANCE;
            // Any playing voice message is stopped first, so playback and recording never overlap
            // from here.
            if (PlayerVM.playState.getValue() == PlayState.Playing) {
                playerVM.stop();
            }
            // A second down while already recording does not restart it.
            if (!this.recorder.isRecoding()) {
                LogUtils.i("开始音频录制功能---");
                this.recorder.startRecord(60);
            }
            // The overlay is shown and faded in over 150 ms; the null listener clears the hide
            // callback left by a previous release.
            VoiceView voiceView2 = (VoiceView) ChatActivity.this.findViewById(R.id.voiceView);
            ViewExtKt.show(voiceView2);
            ((VoiceView) ChatActivity.this.findViewById(R.id.voiceView)).animate().alpha(1.0F).setDuration(150L).setListener(null).start();
            return true;
        }

    }


    /**
     * After the menu animation ends, scrolls the list to the end when it has items.
     */
    public final class MenuAnimationCallback extends AnimatorListenerAdapter {

        @Override
        public void onAnimationEnd(Animator animation) {
            RecyclerView recyclerView = (RecyclerView) ChatActivity.this.findViewById(R.id.recyclerView);
            if (recyclerView.getAdapter() != null) {
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                if (adapter.getItemCount() > 0) {
                    RecyclerView.Adapter<?> adapter2 = recyclerView.getAdapter();
                    recyclerView.scrollToPosition(adapter2.getItemCount());
                }
            }
        }
    }
}
