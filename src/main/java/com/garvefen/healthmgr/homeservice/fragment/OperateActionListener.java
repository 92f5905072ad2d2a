/*
 * Click handler for the operate-2 and operate-3 step buttons, choosing its effect by the action
 * code given at construction. Both actions cast owner to AppointDetailTwoFragment, read its
 * needsId and push a new fragment through that owner's startFragment.
 */
package com.garvefen.healthmgr.homeservice.fragment;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OperateActionListener extends Lambda implements Function1 {
    public final int action;
    /**
     * Typed as Object and cast only inside invoke, so an owner of another type fails with
     * ClassCastException at tap time.
     */
    public final Object owner;

    public OperateActionListener(int action, Object owner) {
        // Arity 1 matches Function1's single argument, which invoke ignores.
        super(1);
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object it) {
        switch (action) {
            case 0:
                AppointDetailTwoFragment summaryOwner = (AppointDetailTwoFragment) owner;
                int needsId = summaryOwner.needsId;
                Bundle summaryArgs = new Bundle();
                summaryArgs.putInt("needsId", needsId);
                ServiceSummaryTwoFragment summaryFragment = new ServiceSummaryTwoFragment();
                summaryFragment.setArguments(summaryArgs);
                summaryOwner.startFragment(summaryFragment);
                return Unit.INSTANCE;
            case 1:
                AppointDetailTwoFragment needOwner = (AppointDetailTwoFragment) owner;
                int appointOrderId = needOwner.needsId;
                Bundle needArgs = new Bundle();
                // The needsId value is stored under the appointOrderId key, next to a fixed type
                // of 2.
                needArgs.putInt("type", 2);
                needArgs.putInt("appointOrderId", appointOrderId);
                AddedNeedFragment addedNeedFragment = new AddedNeedFragment();
                addedNeedFragment.setArguments(needArgs);
                needOwner.startFragment(addedNeedFragment);
                return Unit.INSTANCE;
            default:
                // Any action code other than 0 or 1 throws NullPointerException here.
                throw null;
        }
    }
}
