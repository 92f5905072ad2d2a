// Stand-in for the RongCloud IM SDK (IMLib 5.x): in-process IM client; messages are kept per conversation in memory and callbacks run on the main thread.
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.common.ExecutorFactory;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike the SDK, nothing here reaches a server or a database: all state is in static fields
 * shared by every caller and lost when the process ends, and every use of it locks STORE.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    static final List<IRongCoreListener.ConnectionStatusListener> STATUS_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<OnReceiveMessageWrapperListener> RECEIVE_LISTENERS = new CopyOnWriteArrayList<>();
    private static OnRecallMessageListener recallListener;
    /** Messages per conversation ("TYPE/targetId"), oldest first; message ids grow with insertion. */
    private static final Map<String, List<Message>> STORE = new LinkedHashMap<>();
    private static final Map<String, String[]> INFO = new HashMap<>();
    /** Incoming messages that arrived while no user was connected; delivered on the next connect. */
    private static final List<Message> PENDING = new ArrayList<>();
    private static int lastMessageId;
    private static String appKey;
    /** The last connected user; kept after logout as the sender of messages stored while disconnected. */
    private static String userId;
    private static boolean connected;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * The context is ignored; only the key is kept, and connect checks it only for being non-null.
     */
    public static void init(Context context, String key) {
        appKey = key;
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            NativeClient.getInstance().registerMessageType(type);
        }
    }

    /** Succeeds for a non-empty token after init; the user id is the token text before its first '@' (all of it if none). */
    public static void connect(String token, ConnectCallback callback) {
        if (appKey == null || token == null || token.isEmpty()) {
            ConnectionErrorCode code = appKey == null ? ConnectionErrorCode.RC_CLIENT_NOT_INIT : ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT;
            post(() -> callback.onError(code));
            return;
        }
        // The SDK gets the user id from the server; here it is cut from the token, so "u1@abc" and
        // "u1" both connect as u1.
        int at = token.indexOf('@');
        String id = at < 0 ? token : token.substring(0, at);
        List<Message> pending;
        synchronized (STORE) {
            userId = id;
            connected = true;
            pending = new ArrayList<>(PENDING);
            PENDING.clear();
        }
        post(() -> {
            callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(id);
            notifyStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        });
        for (Message message : pending) {
            deliverIncoming(message);
        }
    }

    /**
     * The SDK's logout also disconnects from the server and stops push; here only the connected
     * flag changes, while stored messages, listeners and userId stay.
     */
    public void logout() {
        synchronized (STORE) {
            connected = false;
        }
        post(() -> notifyStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.SIGN_OUT));
    }

    /** One device per process here, so there is no other client to kick. */
    public void setReconnectKickEnable(boolean enable) {
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        RECEIVE_LISTENERS.add(listener);
    }

    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
        recallListener = listener;
    }

    /**
     * The server side: hands an incoming message to the client. It is stored and passed to the receive listeners
     * (kept until the next connect while no user is connected). A message that carries the id of a stored message
     * and a RecallNotificationMessage recalls that message and goes to the recall listener instead.
     */
    public static void deliverIncoming(Message message) {
        if (message.getMessageId() != 0 && message.getContent() instanceof RecallNotificationMessage) {
            RecallNotificationMessage notification = (RecallNotificationMessage) message.getContent();
            Message stored;
            synchronized (STORE) {
                stored = find(message.getMessageId());
                if (stored != null) {
                    stored.setContent(notification);
                }
            }
            OnRecallMessageListener listener = recallListener;
            if (stored != null && listener != null) {
                post(() -> listener.onMessageRecalled(stored, notification));
            }
            return;
        }
        synchronized (STORE) {
            if (!connected) {
                PENDING.add(message);
                return;
            }
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            message.setSentStatus(Message.SentStatus.RECEIVED);
            message.setReceivedTime(System.currentTimeMillis());
            if (message.getSentTime() == 0) {
                message.setSentTime(message.getReceivedTime());
            }
            store(message);
        }
        post(() -> {
            for (OnReceiveMessageWrapperListener listener : RECEIVE_LISTENERS) {
                listener.onReceivedMessage(message, new ReceivedProfile());
            }
        });
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    /** Stores the message as sent; it fails (stored as FAILED) while no user is connected. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        // Success depends only on the connected flag; the SDK waits for the server's reply and can
        // fail for other reasons too.
        boolean sent;
        synchronized (STORE) {
            sent = connected;
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSenderUserId(userId);
            message.setSentTime(System.currentTimeMillis());
            message.getReceivedStatus().setRead();
            message.setSentStatus(Message.SentStatus.SENDING);
            store(message);
        }
        post(() -> {
            callback.onAttached(message);
            message.setSentStatus(sent ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
            if (sent) {
                callback.onSuccess(message);
            } else {
                callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
            }
        });
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus, MessageContent content, long sentTime, ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        synchronized (STORE) {
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSenderUserId(userId);
            message.setSentStatus(sentStatus);
            message.setSentTime(sentTime);
            message.getReceivedStatus().setRead();
            store(message);
        }
        post(() -> callback.onSuccess(message));
    }

    /** Newest first: up to count messages older than oldestMessageId (the latest ones when it is -1 or 0). */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count, ResultCallback<? super List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (STORE) {
            List<Message> all = STORE.get(key(type, targetId));
            for (int i = all == null ? -1 : all.size() - 1; i >= 0 && result.size() < count; i--) {
                if (oldestMessageId <= 0 || all.get(i).getMessageId() < oldestMessageId) {
                    result.add(all.get(i));
                }
            }
        }
        post(() -> callback.onSuccess(result));
    }

    /** Conversations of the given types (all types when none given), latest first. */
    public void getConversationList(ResultCallback<? super List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> result = new ArrayList<>();
        synchronized (STORE) {
            for (Map.Entry<String, List<Message>> entry : STORE.entrySet()) {
                List<Message> messages = entry.getValue();
                if (!messages.isEmpty() && (types.length == 0 || Arrays.asList(types).contains(messages.get(0).getConversationType()))) {
                    result.add(conversation(entry.getKey()));
                }
            }
        }
        // Order is by the latest sent time only; the SDK also puts pinned conversations first,
        // which this stub has no notion of.
        result.sort((a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        post(() -> callback.onSuccess(result));
    }

    /** Null when the conversation holds no messages. */
    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation result;
        synchronized (STORE) {
            result = conversation(key(type, targetId));
        }
        post(() -> callback.onSuccess(result));
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        int count;
        synchronized (STORE) {
            count = unread(STORE.get(key(type, targetId)));
        }
        post(() -> callback.onSuccess(count));
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int count = 0;
        synchronized (STORE) {
            for (List<Message> messages : STORE.values()) {
                count += unread(messages);
            }
        }
        int total = count;
        post(() -> callback.onSuccess(total));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (STORE) {
            List<Message> messages = STORE.get(key(type, targetId));
            for (int i = 0; messages != null && i < messages.size(); i++) {
                messages.get(i).getReceivedStatus().setRead();
            }
        }
        post(() -> callback.onSuccess(true));
    }

    public void updateConversationInfo(Conversation.ConversationType type, String targetId, String title, String portrait, ResultCallback<Boolean> callback) {
        synchronized (STORE) {
            INFO.put(key(type, targetId), new String[]{title, portrait});
        }
        post(() -> callback.onSuccess(true));
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (STORE) {
            STORE.remove(key(type, targetId));
            INFO.remove(key(type, targetId));
        }
        post(() -> callback.onSuccess(true));
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (STORE) {
            STORE.remove(key(type, targetId));
        }
        post(() -> callback.onSuccess(true));
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        synchronized (STORE) {
            for (int id : messageIds) {
                for (List<Message> messages : STORE.values()) {
                    messages.removeIf(m -> m.getMessageId() == id);
                }
            }
        }
        post(() -> callback.onSuccess(true));
    }

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        Message message;
        synchronized (STORE) {
            message = find(messageId);
        }
        post(() -> {
            if (message != null) {
                callback.onSuccess(message);
            } else {
                callback.onError(ErrorCode.PARAMETER_ERROR);
            }
        });
    }

    /** Turns the stored message into a RecallNotificationMessage (keeping the text, for re-editing). */
    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        // Only the stored copy changes; the SDK also sends the recall to the other side, which
        // here learns of it only through deliverIncoming.
        RecallNotificationMessage notification;
        synchronized (STORE) {
            Message stored = find(message.getMessageId());
            notification = stored == null ? null : new RecallNotificationMessage(userId, System.currentTimeMillis(), stored.getObjectName());
            if (stored != null) {
                MessageContent original = stored.getContent();
                notification.setUserInfo(original == null ? null : original.getUserInfo());
                notification.setRecallContent(original instanceof TextMessage ? ((TextMessage) original).getContent() : null);
                stored.setContent(notification);
                message.setContent(notification);
            }
        }
        post(() -> {
            if (notification != null) {
                callback.onSuccess(notification);
            } else {
                callback.onError(ErrorCode.PARAMETER_ERROR);
            }
        });
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    private static void store(Message message) {
        message.setMessageId(++lastMessageId);
        List<Message> messages = STORE.get(key(message.getConversationType(), message.getTargetId()));
        if (messages == null) {
            messages = new ArrayList<>();
            STORE.put(key(message.getConversationType(), message.getTargetId()), messages);
        }
        messages.add(message);
    }

    private static Message find(int messageId) {
        for (List<Message> messages : STORE.values()) {
            for (Message message : messages) {
                if (message.getMessageId() == messageId) {
                    return message;
                }
            }
        }
        return null;
    }

    private static Conversation conversation(String key) {
        List<Message> messages = STORE.get(key);
        if (messages == null || messages.isEmpty()) {
            return null;
        }
        String[] info = INFO.get(key);
        String title = info == null || info[0] == null ? "" : info[0];
        String portrait = info == null || info[1] == null ? "" : info[1];
        Message latest = messages.get(messages.size() - 1);
        return new Conversation(latest.getTargetId(), title, portrait, latest, unread(messages));
    }

    private static int unread(List<Message> messages) {
        int count = 0;
        for (int i = 0; messages != null && i < messages.size(); i++) {
            Message m = messages.get(i);
            if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.getReceivedStatus().isRead()) {
                count++;
            }
        }
        return count;
    }

    private static void notifyStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus status) {
        for (IRongCoreListener.ConnectionStatusListener listener : STATUS_LISTENERS) {
            listener.onChanged(status);
        }
    }

    private static void post(Runnable task) {
        ExecutorFactory.getInstance().getMainHandler().post(task);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS }

    /** Order matters: callers switch on ordinal() (2 and 17: token to refresh, 13: timeout). */
    public enum ConnectionErrorCode {
        IPC_DISCONNECT, RC_CONN_ID_REJECT, RC_CONN_TOKEN_INCORRECT, RC_CONN_NOT_AUTHRORIZED, RC_CONN_PACKAGE_NAME_INVALID,
        RC_CONN_APP_BLOCKED_OR_DELETED, RC_CONN_USER_BLOCKED, RC_DISCONN_KICK, RC_CONN_OTHER_DEVICE_LOGIN, RC_CONN_REFUSED,
        RC_CLIENT_NOT_INIT, RC_INVALID_PARAMETER, RC_CONNECTION_EXIST, RC_CONNECT_TIMEOUT, RC_ENVIRONMENT_ERROR,
        RC_NET_UNAVAILABLE, RC_NAVI_REQUEST_FAIL, RC_CONN_TOKEN_EXPIRE
    }

    /**
     * Three codes only, against many in the SDK; valueOf(int) maps any other value, say 30002, to
     * UNKNOWN.
     */
    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"), RC_NET_CHANNEL_INVALID(30001, "not connected"), PARAMETER_ERROR(33003, "parameter error");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }

        public static ErrorCode valueOf(int value) {
            for (ErrorCode code : values()) {
                if (code.value == value) {
                    return code;
                }
            }
            return UNKNOWN;
        }
    }
}
