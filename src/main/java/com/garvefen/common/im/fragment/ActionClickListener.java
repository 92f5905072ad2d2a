/*
 * A single click callback that switches on the integer given at construction and casts the stored
 * target to CommonWordFragment, so both actions need that fragment as target. Each handled branch
 * returns Unit once its work is done.
 */
package com.garvefen.common.im.fragment;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvefen.common.act.CommonWordActivity;
import com.garvefen.common.vm.DoctorVM;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler for {@link CommonWordFragment}: action 0 opens {@link CommonWordActivity},
 * action 1 reloads the words.
 */
public final class ActionClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * Selects the branch in invoke; 0 and 1 are the only values handled.
     */
    public final int $this_bind;
    public final Object target;

    public ActionClickListener(int i, Object obj) {
        super(1);
        this.$this_bind = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke(View view) {
        int i = this.$this_bind;
        if (i == 0) {
            Intrinsics.checkNotNullParameter(view, "it");
            CommonWordFragment commonWordFragment = (CommonWordFragment) this.target;
            Pair[] pairs = new Pair[1];
            // The fragment's isService flag is forwarded to CommonWordActivity as the boolean
            // extra is_service.
            pairs[0] = new Pair<>("is_service", Boolean.valueOf(commonWordFragment.isService));
            // When the fragment is no longer attached, getActivity returns null and the click does
            // nothing.
            Context activity = commonWordFragment.getActivity();
            if (activity != null) {
                Intent intent = new Intent(activity, CommonWordActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(pairs);
                Intrinsics.checkNotNull(bundle);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        } else if (i == 1) {
            Intrinsics.checkNotNullParameter(view, "it");
            CommonWordFragment commonWordFragment2 = (CommonWordFragment) this.target;
            // Reloads whichever list the fragment is set up for: custom words when isCustom is set
            // and default words otherwise, both for the fragment's isService value.
            boolean isCustom = commonWordFragment2.isCustom;
            DoctorVM doctorVM = commonWordFragment2.getDoctorVM();
            if (isCustom) {
                doctorVM.getCustomCommonWordData(((CommonWordFragment) this.target).isService);
            } else {
                doctorVM.getDefaultCommonWordData(((CommonWordFragment) this.target).isService);
            }
        } else {
            // Any other value throws a NullPointerException.
            throw null;
        }
        return Unit.INSTANCE;
    }
}
