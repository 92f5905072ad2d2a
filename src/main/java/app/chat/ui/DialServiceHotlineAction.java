/*
 * Stateless click action, shared through its single instance, that reads the service phone number
 * from the app's loaded configuration. It hands the number to the dialer only when one is present.
 */
package app.chat.ui;

import com.blankj.utilcode.util.PhoneUtils;

import android.view.View;

import com.garvefen.common.bean.Config;

import app.vm.coroutine.AppSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialServiceHotlineAction
extends Lambda
implements Function1 {
   public static final DialServiceHotlineAction INSTANCE = new DialServiceHotlineAction();
   @Override
   public Object invoke(Object object) {
      this.invoke((View)object);
      return Unit.INSTANCE;
   }

   public void invoke(View view) {
      // The clicked view is only null-checked; nothing else about it is used.
      Intrinsics.checkNotNullParameter((Object)view, (String)"it");
      // The config may not be loaded yet. In that case the number is null and nothing is
      // dialed.
      Config config = AppSession.configData.getValue();
      String serviceTel;
      if (config == null) {
         serviceTel = null;
      } else {
         serviceTel = config.getService_tel();
      }
      if (serviceTel == null) {
         return;
      }
      // Only null is skipped, so an empty number would still be passed to PhoneUtils.dial.
      PhoneUtils.dial(serviceTel);
   }

   public DialServiceHotlineAction() {
      super(1);
   }
}
