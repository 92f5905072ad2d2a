/*
 * Reports the outcome of a profile save. On Success it toasts a success message and broadcasts the
 * "SaveUserInfo" event on LiveEventBus. On Error it toasts a failure message followed by the error
 * text held in AppSession's refresh data.
 */
package app.activity.web;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.healthmgr.act.MemberProfileActivity;

import com.garvefen.common.androidktx.livedata.StateLiveData;
import app.vm.coroutine.AppSession;
import kotlin.jvm.internal.Intrinsics;

public final class SaveResultObserver implements Observer {
   public final MemberProfileActivity activity;

   public SaveResultObserver(MemberProfileActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      MemberProfileActivity activity = this.activity;
      StateLiveData.State state = (StateLiveData.State)value;
      int noRequest = MemberProfileActivity.NO_REQUEST;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // Success maps to 1 and Error to 2; any other state, or null, shows nothing.
      int index = state == StateLiveData.State.Success ? 1 : state == StateLiveData.State.Error ? 2 : -1;
      // Loading, Empty and any other state fall through both branches without feedback.
      if (index != 1) {
         if (index == 2) {
            AppSession session = AppSession.INSTANCE;
            // stringPlus appends the error message to the fixed prefix; a null message is appended
            // as the text "null".
            CommonExtKt.toast(activity, Intrinsics.stringPlus("保存失败", AppSession.INSTANCE.getRefreshData().getErrMsg()));
         }
      } else {
         CommonExtKt.toast(activity, "保存成功");
         // Tell other screens that the user info changed
         LiveEventBus.get("SaveUserInfo").broadcast("");
      }

   }
}
