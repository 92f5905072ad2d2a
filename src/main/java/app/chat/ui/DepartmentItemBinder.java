/*
 * Binds a department name into the left column list and gives it the selected color when its
 * position equals the selected index. The index is held in a Ref.IntRef that
 * DepartmentSelectHandler also writes when it is given the same reference. That handler redraws
 * the list after each write, so this binder shows the latest choice.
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class DepartmentItemBinder extends Lambda implements Function3 {
    public final FdtActivity activity;
    public final Ref.IntRef selectedIndex;

    public DepartmentItemBinder(Ref.IntRef intRef, FdtActivity fdtActivity) {
        super(3);
        this.selectedIndex = intRef;
        this.activity = fdtActivity;
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ViewHolder viewHolder2 = (ViewHolder) obj;
        AllListData allListData2 = (AllListData) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(viewHolder2, "holder");
        Intrinsics.checkNotNullParameter(allListData2, "t");
        TextView textView = (TextView) viewHolder2.getView(R.id.tv_department_left);
        textView.setText(allListData2.getName());
        // Both branches set a color because rows are recycled; for example, with selectedIndex 2,
        // row 2 gets the select color, and a reused view that last showed row 2 is reset to normal
        // for its new position.
        if (intValue == this.selectedIndex.element) {
            textView.setTextColor(ResourceExtKt.color(this.activity, R.color.member_color_text_select));
        } else {
            textView.setTextColor(ResourceExtKt.color(this.activity, R.color.member_color_text_normal));
        }
        return Unit.INSTANCE;
    }
}
