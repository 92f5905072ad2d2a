/*
 * Click handler for the member health screen's service grid, choosing by the tapped item's service
 * name. The "更多>" entry opens a popup listing all held service items, and the "健康档案" entry opens
 * the report screen for the current customer. Any other entry opens a web page titled with the
 * service name, whose address carries the customer and service ids.
 */
package app.chat.ui;

import com.lxj.xpopup.core.PopupInfo;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.act.MemberHealthActivity;
import com.garvefen.common.act.WebActivity;
import com.garvefen.common.bean.ServiceItem;
import com.garvefen.common.act.ReportActivity;
import com.garvefen.common.widget.MemberProfitPop;

import java.util.ArrayList;
import java.util.List;

import app.support.UiHelper;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MemberServiceClickHandler
extends Lambda
implements Function3 {
   public final MemberHealthActivity memberHealthActivity;
   public final ArrayList<ServiceItem> serviceItems;
   @Override
   public Object invoke(Object object, Object object2, Object object3) {
      this.invoke((List)object, (RecyclerView.ViewHolder)object2, ((Number)object3).intValue());
      return Unit.INSTANCE;
   }

   public void invoke(List list, RecyclerView.ViewHolder viewHolder, int n) {
      Intrinsics.checkNotNullParameter((Object)list, (String)"data");
      Intrinsics.checkNotNullParameter((Object)viewHolder, (String)"holder");
      String string = ((ServiceItem)list.get(n)).getServiceName();
      // Names are compared exactly with areEqual, which is null-safe. A null name matches neither
      // label and falls through to the web page branch.
      if (Intrinsics.areEqual((Object)string, (Object)"更多>")) {
         PopupInfo popupConfig = new PopupInfo();
         MemberHealthActivity memberHealthActivity = this.memberHealthActivity;
         ArrayList<ServiceItem> arrayList = this.serviceItems;
         // The full service list held by this handler goes to the popup, not the tapped data list.
         // It must be non-null, or this check throws.
         Intrinsics.checkNotNullExpressionValue(arrayList, (String)"it");
         BasePopupView popupView = new MemberProfitPop(memberHealthActivity, arrayList, this.memberHealthActivity.customerId);
         // A default PopupInfo is attached before show, so the popup uses the library's standard
         // settings.
         popupView.popupInfo = popupConfig;
         popupView.show();
      } else if (Intrinsics.areEqual((Object)string, (Object)"健康档案")) {
         MemberHealthActivity memberHealthActivity = this.memberHealthActivity;
         Pair[] pairArray = new Pair[]{new Pair<>("customer_id", memberHealthActivity.customerId)};
         Intent intent = new Intent(memberHealthActivity, ReportActivity.class);
         // An Intent is never an Activity, so this check always passes and FLAG_ACTIVITY_NEW_TASK
         // (268435456) is always added.
         if (!((Object)intent instanceof Activity)) {
            intent.addFlags(268435456);
         }
         Bundle bundle = CommonExtKt.toBundle(pairArray);
         Intrinsics.checkNotNull((Object)bundle);
         intent.putExtras(bundle);
         memberHealthActivity.startActivity(intent);
      } else {
         // Example: customerId 7 and service id 12 give the base address followed by 7, then
         // "&service_id=", then 12.
         WebActivity.Companion.start(((ServiceItem)list.get(n)).getServiceName(), UiHelper.newBuilderFromString("https://www.health-portal.example/customer-service/?customer_id=").append(this.memberHealthActivity.customerId).append("&service_id=").append(((ServiceItem)list.get(n)).getServiceId()).toString(), this.memberHealthActivity);
      }
   }

   public MemberServiceClickHandler(MemberHealthActivity memberHealthActivity, ArrayList<ServiceItem> arrayList) {
      super(3);
      this.memberHealthActivity = memberHealthActivity;
      this.serviceItems = arrayList;
   }
}
