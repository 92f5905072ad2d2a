/*
 * Click handler shared by both RoomExitDialog buttons, with one instance per button, chosen by
 * index. Index 0 calls the dialog listener's onCancel and then e() on the dialog. Index 1 calls
 * onConfirm only and does not call e(). Both skip the listener call when getListener() returns
 * null.
 */
package com.garvefen.common.call.dialog;

import android.view.View;

import m0.n;
import m0.t.b.l_2;
import m0.t.c.j;
import m0.t.c.k;

public final class RoomExitClickListener extends k implements l_2<View, n> {

    // 0 for the cancel button, 1 for the confirm button
    public final int index;

    /**
     * Holds the RoomExitDialog. It is typed Object, so invoke casts it on every click, and any
     * other type throws ClassCastException.
     */
    public final Object owner;

    public RoomExitClickListener(int i, Object obj) {
        super(1);
        this.index = i;
        this.owner = obj;
    }

    @Override // m0.t.b.l_2
    public final n invoke(View view) {
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                j.e(view, "it");
                RoomExitDialog.RoomExitListener listener = ((RoomExitDialog) this.owner).getListener();
                if (listener != null) {
                    listener.onConfirm();
                }
                return n.a;
            }
            throw null;
        }
        j.e(view, "it");
        RoomExitDialog.RoomExitListener listener2 = ((RoomExitDialog) this.owner).getListener();
        if (listener2 != null) {
            listener2.onCancel();
        }
        ((RoomExitDialog) this.owner).e();
        return n.a;
    }
}
