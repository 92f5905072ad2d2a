/*
 * Item-click handler for the left-hand department list. It records the tapped position in the
 * shared selected index and redraws that list so the highlight moves. It then asks the activity to
 * show the tapped item's child locations.
 */
package app.chat.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R;
import com.garvefen.common.act.FdtActivity;
import com.garvefen.common.bean.AllListData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DepartmentLocationClickHandler
extends Lambda
implements Function3 {
   public final Ref.IntRef selectedIndex;
   public final FdtActivity departmentActivity;
   @Override
   public Object invoke(Object object, Object object2, Object object3) {
      this.invoke((List)object, (RecyclerView.ViewHolder)object2, ((Number)object3).intValue());
      return Unit.INSTANCE;
   }

   public void invoke(List list, RecyclerView.ViewHolder viewHolder, int n) {
      Intrinsics.checkNotNullParameter((Object)list, (String)"data");
      Intrinsics.checkNotNullParameter((Object)viewHolder, (String)"holder");
      this.selectedIndex.element = n;
      // The list must already have an adapter, or the null check throws. notifyDataSetChanged
      // rebinds every row, so the old highlight is cleared and the new one drawn.
      RecyclerView.Adapter adapter = ((RecyclerView)this.departmentActivity.findViewById(R.id.rv_location_left)).getAdapter();
      Intrinsics.checkNotNull((Object)adapter);
      adapter.notifyDataSetChanged();
      FdtActivity fdtActivity = this.departmentActivity;
      String string = ((AllListData)list.get(n)).getName();
      // A missing name or child list is replaced with an empty one, so showLocationList always
      // receives non-null values. Example: a tapped item at index 1 with no children shows an
      // empty location list under its name.
      if (string == null) {
         string = "";
      }
      List<AllListData> list2 = ((AllListData)list.get(n)).getChildren();
      if (list2 == null) {
         list2 = new ArrayList<AllListData>();
      }
      fdtActivity.showLocationList(n, string, list2);
   }

   public DepartmentLocationClickHandler(Ref.IntRef intRef, FdtActivity fdtActivity) {
      super(3);
      this.selectedIndex = intRef;
      this.departmentActivity = fdtActivity;
   }
}
