package app.chat.ui;

import app.consult.repo.ConsultFlagLoader;
import app.audio.player.ActionListener;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.im.vm.ImServiceViewModel;

// 结束咨询确认框的回调
public final class EndConsultListener implements ActionListener {
    // 存储 ChatActivity 实例
    public final ChatActivity activity;

    public EndConsultListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    // 以当前会话的 groupId 发起结束咨询请求
    @Override
    public void onStart() {
        // 获取 ImServiceViewModel 实例
        ImServiceViewModel imServiceViewModel = this.activity.getImServiceViewModel();
        // 获取聊天会话的 groupId
        String groupId = this.activity.getChatVM().groupId;
        // groupId is read when onStart runs, not when this listener is built, so it reflects the
        // chat's group at the moment the user confirms.
        imServiceViewModel.thirdFlag.setSource(
                new ConsultFlagLoader(imServiceViewModel.getRepository(), groupId).result);
    }

    // 重写 onFinish 方法 (当前为空)
    @Override
    public void onFinish() {
    }

    // 重写 onCancel 方法 (当前为空)
    @Override
    public void onCancel() {
    }
}
