/*
 * Stateless row binder, shared through its single instance, that shows each service item's name in
 * white and loads its icon. The first position always shows the built-in health document icon
 * instead of the item's own.
 */
package app.chat.ui;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R;
import com.garvefen.common.bean.ServiceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServiceItemBinder
extends Lambda
implements Function3 {
   public static final ServiceItemBinder INSTANCE = new ServiceItemBinder();
   @Override
   public Object invoke(Object object, Object object2, Object object3) {
      this.invoke((ViewHolder)object, (ServiceItem)object2, ((Number)object3).intValue());
      return Unit.INSTANCE;
   }

   public void invoke(ViewHolder viewHolder, ServiceItem serviceItem, int n) {
      Intrinsics.checkNotNullParameter((Object)viewHolder, (String)"holder");
      Intrinsics.checkNotNullParameter((Object)serviceItem, (String)"t");
      ((TextView)viewHolder.getView(R.id.tvItem)).setText((CharSequence)serviceItem.getServiceName());
      ((TextView)viewHolder.getView(R.id.tvItem)).setTextColor(-1);
      // Example: positions 1 and 2 load their items' doctor icons, while position 0 ignores
      // getDoctorIcon and uses icon_my_health_doc. Whatever item lands first in the list therefore
      // gets that fixed image.
      if (n == 0) {
         ImageView imageView = (ImageView)viewHolder.getView(R.id.ivImg);
         ImageViewExtKt.load(imageView, R.mipmap.icon_my_health_doc, 0, 0, false, false, 0, false, false);
      } else {
         ImageView imageView = (ImageView)viewHolder.getView(R.id.ivImg);
         ImageViewExtKt.load(imageView, serviceItem.getDoctorIcon(), 0, 0, false, false, 0, false, false);
      }
   }

   public ServiceItemBinder() {
      super(3);
   }
}
