/*
 * Handles the chat time result, which decides whether the chat bottom bar is shown and which
 * service card messages stay. Status 0 and status 1 both set activity.hasMessages, and status 1
 * also hides the bottom bar. On status 0, the data is stored in activity.chatTime, which
 * ChatBeginServiceObserver later reads. A time card result sends the welcome cards and shows or
 * hides the bar according to hasChat. Any other result removes the card messages already in the
 * list and shows the bar.
 */
package app.chat.ui;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.garvefen.common.R;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.im.bean.ChatMsg;
import com.garvefen.common.im.bean.ChatTimeBean;
import com.garvefen.common.network.model.Resource;

import java.util.Collection;

import app.support.UiHelper;
import app.ui.view.ViewExtKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChatTimeObserver implements Observer<Resource<ChatTimeBean>> {
    public final ChatActivity activity;

    public ChatTimeObserver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Resource<ChatTimeBean> result) {
        int status = UiHelper.getChatStatusOrdinal(this.activity, "this$0", (Resource)result);
        // Starts true and turns false only when the data is null or getHasChat returns false.
        boolean hasChat = true;
        if (status != 0) {
            if (status == 1) {
                this.activity.hasMessages = true;
                LinearLayout llBottom = (LinearLayout)this.activity.findViewById(R.id.llBottom);
                Intrinsics.checkNotNullExpressionValue(llBottom, "llBottom");
                ViewExtKt.hide(llBottom);
            }
        } else {
            this.activity.hasMessages = true;
            this.activity.chatTime = (ChatTimeBean)result.getData();
            ChatTimeBean data = (ChatTimeBean)result.getData();
            if (data != null && data.getTimeCardType()) {
                ChatTimeBean currentData = (ChatTimeBean)result.getData();
                if (currentData == null || !currentData.getHasChat()) {
                    hasChat = false;
                }
                // isCardSent mirrors hasChat, so it is false exactly when the bar gets hidden
                // below.
                this.activity.isCardSent = hasChat;
                // Welcome cards are sent in both branches; the bar's visibility and whether it
                // changes before or after the send are what differ.
                if (hasChat) {
                    this.activity.sendWelcomeCards();
                    LinearLayout llBottom = (LinearLayout)this.activity.findViewById(R.id.llBottom);
                    Intrinsics.checkNotNullExpressionValue(llBottom, "llBottom");
                    ViewExtKt.show(llBottom);
                } else {
                    LinearLayout llBottom = (LinearLayout)this.activity.findViewById(R.id.llBottom);
                    Intrinsics.checkNotNullExpressionValue(llBottom, "llBottom");
                    ViewExtKt.hide(llBottom);
                    this.activity.sendWelcomeCards();
                }
            } else {
                // Reached when the data is null or is not a time card.
                Collection messages = this.activity.getChatVM().listData.getValue();
                if (messages != null && !messages.isEmpty()) {
                    // Drop the service card messages from the list
                    int index = 0;
                    // Each message whose extra contains card_start_btn is removed by its
                    // message_id, and otherwise one containing card_content is removed; for extras
                    // "card_start_btn", "plain" and "a card_content", the first and third go.
                    for (Object item : (Iterable)UiHelper.getNonNullData(this.activity.getChatVM().listData, "chatVM.listData.value!!")) {
                        int nextIndex = index + 1;
                        Boolean isCardContent = null;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        ChatMsg chatMsg = (ChatMsg)item;
                        String extra = chatMsg.getExtra();
                        Boolean isStartButton;
                        if (extra == null) {
                            isStartButton = null;
                        } else {
                            isStartButton = StringsKt.contains(extra, "card_start_btn", false);
                        }
                        // A message whose extra is null throws here, so every listed message is
                        // expected to carry an extra.
                        Intrinsics.checkNotNull(isStartButton);
                        if (isStartButton) {
                            Number messageId = chatMsg.getMessage_id();
                            // A matching message without a message_id is kept.
                            if (messageId != null) {
                                this.activity.getChatVM().removeMessage(messageId.intValue());
                            }
                        } else {
                            String currentExtra = chatMsg.getExtra();
                            if (currentExtra != null) {
                                isCardContent = StringsKt.contains(currentExtra, "card_content", false);
                            }
                            Intrinsics.checkNotNull(isCardContent);
                            if (isCardContent) {
                                Number messageId = chatMsg.getMessage_id();
                                if (messageId != null) {
                                    this.activity.getChatVM().removeMessage(messageId.intValue());
                                }
                            }
                        }
                        index = nextIndex;
                    }
                }

                LinearLayout llBottom = (LinearLayout)this.activity.findViewById(R.id.llBottom);
                Intrinsics.checkNotNullExpressionValue(llBottom, "llBottom");
                ViewExtKt.show(llBottom);
            }
        }
    }
}
