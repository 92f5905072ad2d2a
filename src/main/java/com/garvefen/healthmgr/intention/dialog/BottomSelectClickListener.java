/*
 * Handles the three buttons of BottomSelectDialog by the type given at construction: 0 only
 * dismisses, while 1 and 2 report a choice to the dialog's OnSelectListener and then dismiss. The
 * generic invoke casts its argument to View and forwards to the typed invoke.
 */
package com.garvefen.healthmgr.intention.dialog;

import android.view.View;

public final class BottomSelectClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int type;
    /**
     * Held as Object and cast to BottomSelectDialog on each click.
     */
    public final Object dialog;

    public BottomSelectClickListener(int i, Object obj) {
        super(1);
        this.type = i;
        this.dialog = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                invoke((View) obj);
                return kotlin.Unit.INSTANCE;
            case 1:
                invoke((View) obj);
                return kotlin.Unit.INSTANCE;
            case 2:
                invoke((View) obj);
                return kotlin.Unit.INSTANCE;
            default:
                throw null;
        }
    }


    public final void invoke(View view) {
        switch (this.type) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                ((BottomSelectDialog) this.dialog).dismiss();
                return;
            case 1:
                // The listener is told before the dismiss call, with index 1 for this option. Type
                // 2 reports index 0, so the reported index does not follow the type number.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                ((BottomSelectDialog) this.dialog).getSelectListener().onSelect(1, "文件");
                ((BottomSelectDialog) this.dialog).dismiss();
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                ((BottomSelectDialog) this.dialog).getSelectListener().onSelect(0, "相册");
                ((BottomSelectDialog) this.dialog).dismiss();
                return;
            default:
                throw null;
        }
    }
}
