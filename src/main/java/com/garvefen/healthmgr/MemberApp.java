/*
 * Application class that registers a message receiver for each conversation type in the shared
 * conversation store, queues a room remind handler, installs the login check for activity starts
 * and starts the IM manager at creation.
 */
package com.garvefen.healthmgr;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ActivityUtils;
import com.garvefen.common.App;

import io.rong.imlib.model.Conversation;

import kotlin.jvm.internal.Intrinsics;

import app.im.ImManager;
import app.im.notification.BroadcastMessageReceiver;
import app.im.notification.GroupMessageReceiver;
import app.im.notification.ImMessageHandler;
import app.im.notification.PrivateMessageReceiver;
import app.chat.store.ChatGlobals;
import app.chat.store.ConversationStore;
import app.talverio.notify.RoomRemindHandler;

public class MemberApp extends App {

    public MemberApp() {
        // The constructor must run on a thread with a Looper; otherwise checkNotNull throws and
        // the application cannot be created.
        Looper looper = Looper.myLooper();
        Intrinsics.checkNotNull(looper);
        new Handler(looper);
    }

    @Override
    public void initComponents() {
        ConversationStore conversationStore = ChatGlobals.conversationStore;
        // The map is keyed by conversation type, so each put replaces any receiver already stored
        // for that type.
        conversationStore.conversations.put(Conversation.ConversationType.SYSTEM, new BroadcastMessageReceiver());
        conversationStore.conversations.put(Conversation.ConversationType.GROUP, new GroupMessageReceiver());
        conversationStore.conversations.put(Conversation.ConversationType.PUSH_SERVICE, new ImMessageHandler());
        conversationStore.conversations.put(Conversation.ConversationType.PRIVATE, new PrivateMessageReceiver());

        final RoomRemindHandler extensions = new RoomRemindHandler();
        Intrinsics.checkNotNullParameter(extensions, "extensionModule");
        ChatGlobals.pendingMessages.add(extensions);
    }

    @RequiresApi(26)
    @Override
    public void onCreate() {
        super.onCreate();
        appProxy = new MemberAppProxy();
        LoginCheckCallback callback = new LoginCheckCallback();
        // The login check is registered before IM init, so every later activity start can trigger
        // a group refresh.
        ActivityUtils.addActivityLifecycleCallbacks(callback);
        // IM starts at each start once the agreement is confirmed (init checks it); on the first run
        // SplashActivity starts it when the agreement is confirmed.
        ImManager.lazyInstance.getValue().init(this);
    }
}
