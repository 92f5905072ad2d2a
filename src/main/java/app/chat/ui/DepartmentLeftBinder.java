package app.chat.ui;

import android.widget.TextView;

import com.just.agentweb.LogUtils;
import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R;
import com.garvefen.common.act.FdtActivity;
import com.garvefen.common.bean.AllListData;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import n1.t.b.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Binds one row of the left department list. A row is highlighted only when its position equals
 * the shared selected index.
 */
public final class DepartmentLeftBinder
extends Lambda
implements Function3 {
   public final FdtActivity departmentActivity;
   public final IntRef selectedIndex;
   @Override
   public Object c(Object object, Object object2, Object object3) {
      this.c((ViewHolder)object, (AllListData)object2, ((Number)object3).intValue());
      return Unit.INSTANCE;
   }

   public void c(ViewHolder viewHolder, AllListData allListData, int n) {
      Intrinsics.checkNotNullParameter((Object)viewHolder, (String)"holder");
      Intrinsics.checkNotNullParameter((Object)allListData, (String)"t");
      TextView textView = (TextView)viewHolder.getView(R.id.tv_department_left);
      textView.setText((CharSequence)allListData.getName());
      // The selected index is shared with DepartmentLocationClickHandler. A stale value highlights
      // the wrong row until the list is rebound.
      if (n == this.selectedIndex.a) {
         textView.setTextColor(LogUtils.L(this.departmentActivity, R.color.member_color_text_select));
      } else {
         textView.setTextColor(LogUtils.L(this.departmentActivity, R.color.member_color_text_normal));
      }
   }

   public DepartmentLeftBinder(IntRef intRef, FdtActivity fdtActivity) {
      super(3);
      this.selectedIndex = intRef;
      this.departmentActivity = fdtActivity;
   }
}
