/*
 * Observer that ignores the emitted value and, on each change, asks the view model to reload the
 * custom common phrases. It passes the screen's service flag, so the list for the current kind of
 * user is fetched.
 */
package app.chat.ui;

import androidx.lifecycle.Observer;

import com.garvefen.common.act.CommonWordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CommonWordRefreshObserver
implements Observer {
   public final CommonWordActivity commonWordActivity;
   @Override
   public final void onChanged(Object object) {
      CommonWordActivity commonWordActivity = this.commonWordActivity;
      Intrinsics.checkNotNullParameter((Object)commonWordActivity, (String)"this$0");
      commonWordActivity.getDoctorVM().getCustomCommonWordData(commonWordActivity.isService);
   }

   public CommonWordRefreshObserver(CommonWordActivity commonWordActivity) {
      this.commonWordActivity = commonWordActivity;
   }
}
