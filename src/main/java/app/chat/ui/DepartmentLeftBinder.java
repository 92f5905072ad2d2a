/*
 * Row binder for the left-hand department list: each row shows the item's name in a color chosen
 * by whether its position matches the selected index. DepartmentLocationClickHandler writes that
 * index and refreshes this list, so the two stay in step when they are built with the same IntRef.
 */
package app.chat.ui;

import com.garvefen.common.androidktx.core.ResourceExtKt;
import android.widget.TextView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R;
import com.garvefen.common.act.FdtActivity;
import com.garvefen.common.bean.AllListData;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DepartmentLeftBinder
extends Lambda
implements Function3 {
   public final FdtActivity departmentActivity;
   public final Ref.IntRef selectedIndex;
   @Override
   public Object invoke(Object object, Object object2, Object object3) {
      this.invoke((ViewHolder)object, (AllListData)object2, ((Number)object3).intValue());
      return Unit.INSTANCE;
   }

   public void invoke(ViewHolder viewHolder, AllListData allListData, int n) {
      Intrinsics.checkNotNullParameter((Object)viewHolder, (String)"holder");
      Intrinsics.checkNotNullParameter((Object)allListData, (String)"t");
      TextView textView = (TextView)viewHolder.getView(R.id.tv_department_left);
      textView.setText((CharSequence)allListData.getName());
      // Example: with selectedIndex 2, row 2 gets member_color_text_select and rows 0, 1 and 3 get
      // the normal color. Both branches set a color, so recycled rows never keep a stale
      // highlight.
      if (n == this.selectedIndex.element) {
         textView.setTextColor(ResourceExtKt.color(this.departmentActivity, R.color.member_color_text_select));
      } else {
         textView.setTextColor(ResourceExtKt.color(this.departmentActivity, R.color.member_color_text_normal));
      }
   }

   public DepartmentLeftBinder(Ref.IntRef intRef, FdtActivity fdtActivity) {
      super(3);
      this.selectedIndex = intRef;
      this.departmentActivity = fdtActivity;
   }
}
