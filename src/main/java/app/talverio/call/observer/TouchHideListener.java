/*
 * Hides the llMove layout when the view it is attached to is touched, but only while the layout is
 * visible.
 */
package app.talverio.call.observer;

import android.view.MotionEvent;
import android.view.View;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.garvefen.talverio.R;
import com.garvefen.talverio.call.activity.TalveRioActivity;

import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

//触碰时隐藏 llMove 布局
    public final class TouchHideListener implements View.OnTouchListener {
        public final TalveRioActivity activity;

        public TouchHideListener(TalveRioActivity activity) {
            this.activity = activity;
        }

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            TalveRioActivity activity = this.activity;
            int i = TalveRioActivity.DEFAULT_INT;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            if (((QMUILinearLayout) activity.findViewById(R.id.llMove)).getVisibility() == 0) {
                QMUILinearLayout linearLayout = (QMUILinearLayout) activity.findViewById(R.id.llMove);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "llMove");
                ViewExtKt.hide(linearLayout);
            }
            // Returning false leaves the touch unconsumed, so the view still gets its normal touch
            // handling after the layout is hidden.
            return false;
        }
    }
