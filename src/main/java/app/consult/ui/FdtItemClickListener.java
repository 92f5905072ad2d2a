/*
 * Item-click handler for the doctor list that opens DoctorDetailActivity for the tapped row. It
 * looks up the row's User in the bound data list by position and puts that user's doctor id under
 * the "doctorId" extra. It then starts the activity through UiHelper.startContextActivity, and
 * does nothing when the fragment has no activity.
 */
package app.consult.ui;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.act.DoctorDetailActivity;
import com.garvefen.common.bean.User;
import com.garvefen.common.im.fragment.FdtFragment;

import java.util.List;

import app.support.UiHelper;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FdtItemClickListener extends Lambda implements Function3 {
    public final FdtFragment fragment;

    public FdtItemClickListener(FdtFragment fdtFragment) {
        super(3);
        this.fragment = fdtFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        List list2 = (List) obj;
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj2;
        // The position arrives boxed as a Number and is unboxed here; it must be a valid index
        // into data, or get throws IndexOutOfBoundsException.
        int position = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(list2, "data");
        // holder is checked but plays no part in the result; only the data list and position
        // decide which doctor opens.
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Fragment host = this.fragment;
        Pair[] pairArr = new Pair[1];
        // Each element is cast to User, so the list bound to the RecyclerView must hold User
        // items; the Long id is passed on unchanged.
        Long doctorId = ((User) list2.get(position)).getDoctor_id();
        pairArr[0] = new Pair<>("doctorId", doctorId);
        FragmentActivity activity = host.getActivity();
        // A detached fragment has no activity, so a late click is silently dropped.
        if (activity != null) {
            Intent intent = new Intent(activity, DoctorDetailActivity.class);
            if (!((Object) intent instanceof Activity)) {
                intent.addFlags(268435456);
            }
            Bundle bundle = CommonExtKt.toBundle(pairArr);
            UiHelper.startContextActivity(bundle, intent, bundle, activity, intent);
        }
        return Unit.INSTANCE;
    }
}
