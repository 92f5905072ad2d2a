package app.chat.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.just.agentweb.LogUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.act.MemberHealthActivity;
import com.garvefen.common.act.WebActivity;
import com.garvefen.common.bean.ServiceItem;
import com.garvefen.common.report.act.ReportActivity;
import com.garvefen.common.widget.MemberProfitPop;

import java.util.ArrayList;
import java.util.List;

import app.support.UiHelper;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles taps on member service tiles. The tile's service name decides what happens.
 */
public final class MemberServiceClickHandler
extends Lambda
implements Function3 {
   public final MemberHealthActivity memberHealthActivity;
   public final ArrayList<ServiceItem> serviceItems;
   @Override
   public Object c(Object object, Object object2, Object object3) {
      this.c((List)object, (RecyclerView.ViewHolder)object2, ((Number)object3).intValue());
      return Unit.INSTANCE;
   }

   public void c(List list, RecyclerView.ViewHolder viewHolder, int n) {
      Intrinsics.checkNotNullParameter((Object)list, (String)"data");
      Intrinsics.checkNotNullParameter((Object)viewHolder, (String)"holder");
      String string = ((ServiceItem)list.get(n)).getServiceName();
      // The "更多>" (more) tile opens a popup listing every service for this customer, not just the
      // visible tiles.
      if (Intrinsics.areEqual((Object)string, (Object)"更多>")) {
         s.t.c.d.g popupConfig = new s.t.c.d.g();
         MemberHealthActivity memberHealthActivity = this.memberHealthActivity;
         ArrayList<ServiceItem> arrayList = this.serviceItems;
         // The full service list passed in at construction is used, not the adapter's data.
         Intrinsics.checkNotNullExpressionValue(arrayList, (String)"it");
         BasePopupView popupView = new MemberProfitPop(memberHealthActivity, arrayList, this.memberHealthActivity.customerId);
         popupView.b_3 = popupConfig;
         popupView.t();
      } else if (Intrinsics.areEqual((Object)string, (Object)"健康档案")) {
         MemberHealthActivity memberHealthActivity = this.memberHealthActivity;
         // ReportActivity reads the customer from the "customer_id" extra.
         Pair[] pairArray = new Pair[]{new Pair<>("customer_id", memberHealthActivity.customerId)};
         Intent intent = new Intent(memberHealthActivity, ReportActivity.class);
         if (!((Object)intent instanceof Activity)) {
            intent.addFlags(268435456);
         }
         Bundle bundle = LogUtils.l2(pairArray);
         Intrinsics.checkNotNull((Object)bundle);
         intent.putExtras(bundle);
         memberHealthActivity.startActivity(intent);
      } else {
         WebActivity.Companion.start$default(WebActivity.Companion, ((ServiceItem)list.get(n)).getServiceName(), UiHelper.newBuilder("https://www.health-portal.example/customer-service/?customer_id=").append(this.memberHealthActivity.customerId).append("&service_id=").append(((ServiceItem)list.get(n)).getServiceId()).toString(), 0, null, false, 0, null, this.memberHealthActivity, 124);
      }
   }

   public MemberServiceClickHandler(MemberHealthActivity memberHealthActivity, ArrayList<ServiceItem> arrayList) {
      super(3);
      this.memberHealthActivity = memberHealthActivity;
      this.serviceItems = arrayList;
   }
}
