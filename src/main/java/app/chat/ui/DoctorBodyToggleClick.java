/*
 * Title-bar click handler that toggles the doctor panel. Each call flips a boolean, then either
 * shows the panel with the close-style icon or hides it with the person icon. The boolean is held
 * in a Ref.BooleanRef, so its state survives between clicks and is shared with whoever created the
 * handler.
 */
package app.chat.ui;

import com.blankj.utilcode.util.ConvertUtils;

import android.view.View;
import android.widget.RelativeLayout;

import com.garvefen.common.R;
import com.garvefen.common.act.ChatActivity;

import app.ui.view.ViewExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class DoctorBodyToggleClick extends Lambda implements Function1 {
    public final ChatActivity activity;
    public final Ref.BooleanRef isExpanded;

    public DoctorBodyToggleClick(Ref.BooleanRef booleanRef, ChatActivity chatActivity) {
        super(1);
        this.isExpanded = booleanRef;
        this.activity = chatActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // XOR with true negates the flag; for example, false becomes true, so the first click from
        // a collapsed state expands the panel.
        boolean z = this.isExpanded.element ^ true;
        this.isExpanded.element = z;
        if (z) {
            // The icon and the panel visibility change together in each branch, which keeps them
            // in step.
            this.activity.getTitleBar().setRightImage2(R.drawable.icon_person_x, ConvertUtils.dp2px(10.0f));
            RelativeLayout relativeLayout = (RelativeLayout) this.activity.findViewById(R.id.doctorBody);
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "doctorBody");
            ViewExtKt.show(relativeLayout);
        } else {
            this.activity.getTitleBar().setRightImage2(R.drawable.icon_person, ConvertUtils.dp2px(10.0f));
            RelativeLayout relativeLayout2 = (RelativeLayout) this.activity.findViewById(R.id.doctorBody);
            Intrinsics.checkNotNullExpressionValue(relativeLayout2, "doctorBody");
            ViewExtKt.hide(relativeLayout2);
        }
        return Unit.INSTANCE;
    }
}
