/*
 * Builds the notification for a group message that arrives while a screen other than ChatActivity
 * is on top. GroupMessageReceiver passes a new instance to NotificationUtils.notify, which hands a
 * NotificationCompat.Builder to accept. The accept method parses the message's JSON extra into
 * ExtraInfo and builds an Intent for ChatActivity. The routing extras depend on the target id
 * prefix and, for doctors, on the member list from App.engine. It then sets the icon, title and
 * text, and attaches the intent through UiHelper.
 */
package app.im.notification;

import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.Utils.Consumer;
import com.garvefen.common.App;
import com.garvefen.common.R;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.im.bean.ChatMsg;
import com.garvefen.common.im.bean.ExtraInfo;
import com.garvefen.common.im.bean.ImMemberInfo;
import com.garvefen.common.im.bean.User;

import io.rong.imlib.model.Message;

import java.util.Collection;
import java.util.Iterator;

import app.core.ImGroupService;
import app.vm.coroutine.AppSession;
import app.support.UiHelper;

public final class ChatActivityNotifier implements Consumer {

    public final Message message;

    public ChatActivityNotifier(Message message) {
        this.message = message;
    }

    @Override
    public final void accept(Object obj) {
        ExtraInfo extraInfo;
        Message message = this.message;
        // The cast requires the caller to supply a NotificationCompat.Builder; any other object
        // makes accept throw ClassCastException before anything is built.
        NotificationCompat.Builder builder = (NotificationCompat.Builder) obj;
        ChatMsg chatMsg = ChatMsg.Companion.fromMessage(message);
        // A non-null extra is read as JSON with a Gson configured for the "yyyy-MM-dd HH:mm:ss"
        // date pattern, so a malformed extra makes fromJson throw and no notification is built.
        String extra = chatMsg.getExtra();
        if (extra == null) {
            extraInfo = null;
        } else {
            // A null extra leaves extraInfo null, and the lookups below then fall back to
            // null values.
            extraInfo = (ExtraInfo) UiHelper.createGson("yyyy-MM-dd HH:mm:ss").fromJson(extra, (new ChatInfoTypeToken()).getType());
        }
        // group_id always carries the raw target id, whatever branch runs below.
        Intent it = new Intent(App.getAppContext(), ChatActivity.class);
        it.putExtra("group_id", chatMsg.getTarget_id());
        // String.valueOf never yields a Java null here: a missing ExtraInfo or fdt id becomes the
        // text "null".
        it.putExtra("fdt_id", String.valueOf(extraInfo == null ? null : extraInfo.getFdt_id()));
        // The group kind is encoded as a prefix of the target id
        String target_id = chatMsg.getTarget_id();
        Collection collection;
        // For a target such as "CST12", is_service is true and a member id is looked up among
        // getMembers(true), but only for doctors; other users get no member_id extra.
        if (target_id.startsWith("CST")) {
            it.putExtra("is_service", true);
            AppSession instance = AppSession.INSTANCE;
            if (AppSession.isDoctor) {
                ImGroupService service = App.engine;
                if (service == null) {
                    collection = null;
                } else {
                    collection = service.getMembers(true);
                }
                // The list is fetched twice, once for the emptiness test and once to iterate. A
                // null engine, null list or empty list skips member_id entirely.
                if (collection != null && !collection.isEmpty()) {
                    ImGroupService service2 = App.engine;
                    Iterable iterable = service2.getMembers(true);
                    ImMemberInfo memberInfo = null;
                    if (iterable != null) {
                        Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            ImMemberInfo next = (ImMemberInfo) iterator.next();
                            // The first member whose group id equals the target id wins. With no
                            // match, memberInfo stays null and member_id is the string "null".
                            if (TextUtils.equals(next.getImGroupId(), chatMsg.getTarget_id())) {
                                memberInfo = next;
                                break;
                            }
                        }
                    }

                    // The customer id is boxed and turned to text, e.g. customer id 42 gives
                    // member_id "42".
                    it.putExtra("member_id", String.valueOf(memberInfo == null ? null : Long.valueOf(memberInfo.getCustomerId())));
                }
            }
        } else {
            String target_id2 = chatMsg.getTarget_id();
            // Project targets set no is_service flag. term_id is added only when the extra parsed,
            // and member_id is the sender's user id rather than a looked-up customer id.
            if (target_id2.startsWith("PROJECT")) {
                if (extraInfo != null) {
                    it.putExtra("term_id", extraInfo.getTerm_id());
                }
                it.putExtra("member_id", message.getSenderUserId());
            } else {
                // Every other target mirrors the CST branch, but with is_service false and the
                // member list from getMembers(false).
                it.putExtra("is_service", false);
                AppSession instance2 = AppSession.INSTANCE;
                if (AppSession.isDoctor) {
                    ImGroupService service3 = App.engine;
                    if (service3 == null) {
                        collection = null;
                    } else {
                        collection = service3.getMembers(false);
                    }
                    if (collection != null && !collection.isEmpty()) {
                        ImGroupService service4 = App.engine;
                        Iterable iterable = service4.getMembers(false);
                        ImMemberInfo memberInfo = null;
                        if (iterable != null) {
                            Iterator iterator = iterable.iterator();
                            while (iterator.hasNext()) {
                                ImMemberInfo next = (ImMemberInfo) iterator.next();
                                if (TextUtils.equals(next.getImGroupId(), chatMsg.getTarget_id())) {
                                    memberInfo = next;
                                    break;
                                }
                            }
                        }

                        it.putExtra("member_id", String.valueOf(memberInfo == null ? null : Long.valueOf(memberInfo.getCustomerId())));
                    }
                }
            }
        }
        AppSession instance3 = AppSession.INSTANCE;
        NotificationCompat.Builder builder2 = builder.setSmallIcon(R.mipmap.ic_app_logo);

        // With no parsed extra, the title is null.
        NotificationCompat.Builder builder3 = builder2.setContentTitle(extraInfo == null ? null : extraInfo.getGroup_name());
        User user = extraInfo == null ? null : extraInfo.getUser();
        // The content text is the sender's display name, a colon and space, then the message's
        // display content.
        builder3 = builder3.setContentText((user != null ? user.getDisplayName() : null) + ": " + chatMsg.getDisplayContent());
        // The request code is the target id's hash, so each group keeps a stable code, while the
        // notification id itself is the random one chosen by the receiver.
        UiHelper.setNotificationIntent(chatMsg.getTarget_id().hashCode(), it, 134217728, builder3, true);
    }
}
