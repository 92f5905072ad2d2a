package com.garvefen.talverio.call.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click action of the exit dialog buttons: index 0 cancels and dismisses, index 1 confirms.
 */
public final class RoomExitButtonClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * Typed Object but always cast to RoomExitDialog, so anything else fails only when a button is
     * clicked.
     */
    public final Object dialog;
    public final int index;

    @Override
    public final Unit invoke(View view) {
        int i = this.index;
        // Only 0 and 1 are valid; any other index throws a NullPointerException.
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // The clicked view must not be null, even though nothing else uses it.
            Intrinsics.checkNotNullParameter(view, "it");
            // Confirm only notifies the listener; unlike cancel, it does not dismiss the dialog.
            RoomExitDialog.Listener listener = ((RoomExitDialog) this.dialog).getListener();
            if (listener != null) {
                listener.onConfirm();
            }
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(view, "it");
        RoomExitDialog.Listener listener = ((RoomExitDialog) this.dialog).getListener();
        if (listener != null) {
            // Cancel notifies first, then dismisses, even when no listener is set.
            listener.onCancel();
        }
        ((RoomExitDialog) this.dialog).dismiss();
        return Unit.INSTANCE;
    }

    public RoomExitButtonClickHandler(int index, Object dialog) {
        // Arity 1: the lambda takes one argument, the clicked view.
        super(1);
        this.index = index;
        this.dialog = dialog;
    }
}
