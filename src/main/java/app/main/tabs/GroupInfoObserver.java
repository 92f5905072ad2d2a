package app.main.tabs;

import androidx.lifecycle.Observer;

import com.garvefen.common.bean.User;
import com.garvefen.common.im.bean.ImGroupBean;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.fragment.ServiceControlCenterFragment;
import com.garvefen.healthmgr.main.fragment.MainFragment;
import com.garvefen.healthmgr.vm.MemberMsgVM;
import com.garvefen.healthmgr.vm.MemberUnreadVm;

import java.util.Objects;

import app.vm.coroutine.AppSession;
import kotlin.jvm.internal.Intrinsics;

/**
 * When group info loads, copies its service time, group ids and team name into the session user,
 * then starts watching the group conversation.
 */
public final class GroupInfoObserver implements Observer {
  public final MainFragment mainFragment;

  public GroupInfoObserver(final MainFragment mainFragment) {
    this.mainFragment = mainFragment;
  }

  @Override
  public final void onChanged(final Object obj) {
    final MainFragment mainFragment = this.mainFragment;
    final Resource resource = (Resource) obj;
    boolean isEmpty = true;
    int w = MainFragment.w;
    Intrinsics.checkNotNullParameter(mainFragment, "this$0");
    // Only ordinal 0 of the status is handled; other statuses are ignored.
    if (resource.getStatus().ordinal() == 0) {
      AppSession session = AppSession.INSTANCE;
      User userBean = AppSession.userData.getValue();
      String serviceGroupId = null;
      if (userBean == null) {
        userBean = null;
      } else {
        ImGroupBean timeData = (ImGroupBean) resource.getData();
        // String.valueOf turns a missing service time into the text "null", not a null value.
        userBean.setServiceTime(String.valueOf(timeData == null ? null : timeData.getServiceTime()));
        ImGroupBean imData = (ImGroupBean) resource.getData();
        userBean.setGroupImId(imData == null ? null : imData.getGroupId());
        ImGroupBean fdtData = (ImGroupBean) resource.getData();
        // The fdt id is set to the same group id as the IM group.
        userBean.setFdtId(fdtData == null ? null : fdtData.getGroupId());
        ImGroupBean teamData = (ImGroupBean) resource.getData();
        userBean.setTeamName(teamData == null ? null : teamData.getGroupName());
      }

      if (userBean != null) {
        session.saveUser(userBean);
      }

      ServiceControlCenterFragment controlCenter = mainFragment.serviceControlCenterFragment;
      if (controlCenter != null) {
        // The control center gets the data even when it is null or the group id is empty.
        controlCenter.bindDailyService((ImGroupBean) resource.getData());
      }

      ImGroupBean groupData = (ImGroupBean) resource.getData();
      String groupId;
      if (groupData == null) {
        groupId = null;
      } else {
        groupId = groupData.getGroupId();
      }
      // A null or empty group id skips the conversation fetch and the unread observation.
      if (groupId != null && groupId.length() != 0) {
        isEmpty = false;
      } else {
        isEmpty = true;
      }

      if (!isEmpty) {
        ImGroupBean serviceGroupBean = (ImGroupBean) resource.getData();
        // Every change adds new observers, so repeated updates add more of them.
        mainFragment.getMemberMsgVM().groupLatest.observe(mainFragment, new ConversationMsgObserver(mainFragment), false);
        MemberMsgVM memberMsgVM = mainFragment.getMemberMsgVM();
        if (serviceGroupBean != null) {
          serviceGroupId = serviceGroupBean.getGroupId();
        }
        Intrinsics.checkNotNull(serviceGroupId);
        memberMsgVM.fetchGroupConversation(serviceGroupId);
        Objects.requireNonNull(MemberUnreadVm.instance);
        MemberUnreadVm.groupUnreadKey.observe(mainFragment.getViewLifecycleOwner(), new ServiceCenterRefreshObserver(mainFragment), false);
      }
    }

  }
}
