package app.chat.ui;

import android.view.View;

import com.garvefen.common.bean.Config;

import app.util.AdaptUtils;
import app.vm.coroutine.AppSession;
import n1.Unit;
import n1.t.a.Function1;
import n1.t.b.Intrinsics;
import n1.t.b.Lambda;

/**
 * Stateless click action that dials the service hotline taken from the app config.
 */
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
      Intrinsics.e((Object)view, (String)"it");
      // The config may not be loaded yet. In that case the number is null and the check below
      // throws instead of dialing.
      Config config = AppSession.config.value();
      String serviceTel;
      if (config == null) {
         serviceTel = null;
      } else {
         serviceTel = config.getService_tel();
      }
      Intrinsics.c((Object)serviceTel);
      AdaptUtils.callPhone(serviceTel);
   }

   public DialServiceHotlineAction() {
      super(1);
   }
}
