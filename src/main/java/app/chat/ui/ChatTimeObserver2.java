/*
 * Observes a group id value, and when it names the group of the open chat in a chat that is
 * neither a service nor a private chat, it refreshes that chat's status. It first drops keyboard
 * focus. It then either reloads project info for project chats or points the chat-time live data
 * at a fresh loader built from the consult repository.
 */
package app.chat.ui;

import com.blankj.utilcode.util.KeyboardUtils;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.garvefen.common.R;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.im.bean.ChatTimeBean;
import com.garvefen.common.im.vm.ImServiceViewModel;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.common.vm.ChatVM;

import java.util.Objects;

import app.consult.repo.ChatTimeLoader;
import app.consult.repo.ConsultRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ChatTimeObserver2 implements Observer {
    public final ChatActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ChatActivity chatActivity = this.activity;
        int i = ChatActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(chatActivity, "this$0");
        String value = obj.toString();
        ChatVM chatVM = chatActivity.getChatVM();
        // The value is compared as a string, so the id of another group, a service chat or a
        // private chat makes the whole call a no-op.
        if (TextUtils.equals(value, chatVM.groupId) && !chatActivity.isService && !chatActivity.isPrivate) {
            if (((EditText) chatActivity.findViewById(R.id.etChat)).hasFocus()) {
                ((EditText) chatActivity.findViewById(R.id.etChat)).clearFocus();
                // Records that the input had focus before the soft keyboard was hidden here.
                chatActivity.isKeyboardVisible = true;
                KeyboardUtils.hideSoftInput(chatActivity);
            }
            // Project chats return right after requesting project info, so the chat-time source is
            // not changed for them.
            if (chatActivity.isProjectChat) {
                chatActivity.getFdtVM().loadProjectInfo(chatActivity.getChatVM().groupId);
                return;
            }
            ImServiceViewModel imServiceViewModel = chatActivity.getImServiceViewModel();
            SingleSourceLiveData<Resource<ChatTimeBean>> singleSourceLiveData = imServiceViewModel.chatTime;
            ConsultRepository repository = imServiceViewModel.getRepository();
            Objects.requireNonNull(repository);
            singleSourceLiveData.setSource(new ChatTimeLoader(repository).result);
        }
    }

    public ChatTimeObserver2(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
