/*
 * Handles each group Resource. It acts only when the status has ordinal 0 and the data carries a
 * non-empty group id. In that case it asks MemberMsgVM for the customer conversation of that id,
 * stores the id on the session user as its cstIMGroupId, and saves that user through AppSession.
 * Null data, a null or empty id, or any other status does nothing.
 */
package app.main.tabs;

import androidx.lifecycle.Observer;

import com.garvefen.common.bean.User;
import com.garvefen.common.im.bean.ImGroupBean;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.main.fragment.MainFragment;
import com.garvefen.healthmgr.vm.MemberMsgVM;

import app.vm.coroutine.AppSession;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerGroupObserver implements Observer {
  public final MainFragment mainFragment;

  public CustomerGroupObserver(final MainFragment mainFragment) {
    this.mainFragment = mainFragment;
  }

  @Override
  public final void onChanged(final Object obj) {
    final MainFragment mainFragment = this.mainFragment;
    final Resource resource = (Resource) obj;
    int w = MainFragment.w;
    Intrinsics.checkNotNullParameter(mainFragment, "this$0");
    if (resource.getStatus().ordinal() == 0) {
      ImGroupBean groupData = (ImGroupBean) resource.getData();
      String missingGroupId = null;
      User savedUser = null;
      String groupId;
      if (groupData == null) {
        groupId = null;
      } else {
        groupId = groupData.getGroupId();
      }
      boolean isEmpty;
      if (groupId != null && groupId.length() != 0) {
        isEmpty = false;
      } else {
        isEmpty = true;
      }

      // The id is read from resource.getData() again below, and the checkNotNull there relies on
      // this emptiness check having passed on the same data.
      if (!isEmpty) {
        MemberMsgVM memberMsgVM = mainFragment.getMemberMsgVM();
        ImGroupBean customerGroupData = (ImGroupBean) resource.getData();
        String customerGroupId;
        if (customerGroupData == null) {
          customerGroupId = null;
        } else {
          customerGroupId = customerGroupData.getGroupId();
        }
        Intrinsics.checkNotNull(customerGroupId);
        memberMsgVM.fetchCustomerConversation(customerGroupId);
        AppSession session = AppSession.INSTANCE;
        User user = AppSession.userData.getValue();
        // With no user in AppSession.userData the conversation is still fetched, but nothing is
        // stored or saved.
        if (user != null) {
          ImGroupBean userGroupData = (ImGroupBean) resource.getData();
          user.setCstIMGroupId(userGroupData != null ? userGroupData.getGroupId() : missingGroupId);
          savedUser = user;
        }

        if (savedUser != null) {
          session.saveUser(savedUser);
        }
      }
    }

  }
}
