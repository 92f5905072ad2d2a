/*
 * Shows the failure message passed to the constructor in a centred popup. The close icon and the
 * confirm button each dismiss it. Both buttons share one ClickHandler class, and an index chosen
 * when each handler is built picks its branch.
 */
package com.garvefen.healthmgr.homeservice.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvefen.healthmgr.R;

import app.ui.view.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppointFailDialog extends CenterPopupView {

    /**
     * The constructor rejects null, but the field is public, so later assignments skip that check;
     * onCreate copies whatever it holds at that moment.
     */
    public String failMessage;

    public AppointFailDialog(Context context, String failMessage) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(failMessage, "failMessage");
        this.failMessage = failMessage;
    }

    @Override
    public void onCreate() {
        // Views are looked up inside the layout whose id getImplLayoutId returns.
        View tv_info = this.findViewById(R.id.dialog_sub_title);
        TextView mTvInfo = ((TextView) tv_info);
        mTvInfo.setText(this.failMessage);


        View view2 = this.findViewById(R.id.dialog_close);
        Intrinsics.checkNotNullExpressionValue(view2, "dialog_close");
        ViewExtKt.onClick(view2, new ClickHandler(0, this));

        View view3 = this.findViewById(R.id.confirm_button);
        Intrinsics.checkNotNullExpressionValue(view3, "confirm_button");
        ViewExtKt.onClick(view3, new ClickHandler(1, this));
    }


    @Override
    public int getImplLayoutId() {
        return 2131558693;
    }

    /**
     * One handler type serves both buttons: index 0 belongs to dialog_close and index 1 to
     * confirm_button. owner is the dialog, and it is cast back before dismiss is called.
     */
    private static final class ClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
        public final int index;
        public final Object owner;

        @Override
        public final Unit invoke(View view) {
            int i = this.index;
            if (i == 0) {
                Intrinsics.checkNotNullParameter(view, "it");
                AppointFailDialog dialog = (AppointFailDialog) this.owner;

                dialog.dismiss();

                return Unit.INSTANCE;
            } else if (i != 1) {
                throw null;
            } else {
                Intrinsics.checkNotNullParameter(view, "it");


                AppointFailDialog dialog = (AppointFailDialog) this.owner;

                dialog.dismiss();

                return Unit.INSTANCE;
            }
        }

        public ClickHandler(int i, Object obj) {
            // Arity 1 matches Function1, since the handler receives the clicked View.
            super(1);
            this.index = i;
            this.owner = obj;
        }
    }
}
