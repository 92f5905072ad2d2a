/*
 * Binds one form entry to a row of the associate popup's list by writing a numbered line of label
 * and value into tv_service_name.
 */
package com.garvefen.healthmgr.widget;

import android.widget.TextView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.bean.FromDataObjectBean;
import com.garvefen.healthmgr.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssociateGetPopup$b extends Lambda<Unit> implements Function3<ViewHolder, FromDataObjectBean.FormData, Integer, Unit> {
    /**
     * The binder keeps no state, so this one shared instance is passed as the row binder in
     * AssociateGetPopup.
     */
    public static final AssociateGetPopup$b INSTANCE = new AssociateGetPopup$b();

    public AssociateGetPopup$b() {
        super(3);
    }

    @Override
    public Unit invoke(ViewHolder holder, FromDataObjectBean.FormData formData, Integer num) {
        // The adapter position is zero-based, so adding 1 numbers the rows from 1. For example,
        // position 0 becomes "1.".
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(formData, "t");
        // CUSTOMER_SCORE entries show the label and value as they are. Every other type gets a
        // fixed suffix after the value, so label "Visits" and value "3" read "1.Visits3" plus that
        // suffix.
        if (Intrinsics.areEqual("CUSTOMER_SCORE", formData.getType())) {
            ((TextView) holder.getView(R.id.tv_service_name)).setText(String.valueOf(intValue + 1) + "." + formData.getLabel() + formData.getValue());
        } else {
            ((TextView) holder.getView(R.id.tv_service_name)).setText(String.valueOf(intValue + 1) + "." + formData.getLabel() + formData.getValue() + "次");
        }
        return Unit.INSTANCE;
    }
}
