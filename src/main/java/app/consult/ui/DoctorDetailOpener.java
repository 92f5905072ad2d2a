/*
 * Handles a tap on a doctor row. From the clicked list and position it builds a "doctorId" extra
 * and starts DoctorDetailActivity from the fragment's host activity. Kotlin's Function3 contract
 * fixes the three Object parameters, which invoke casts before use.
 */
package app.consult.ui;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.support.UiHelper;
import com.garvefen.common.act.DoctorDetailActivity;
import com.garvefen.common.im.bean.Doctor;
import com.garvefen.common.im.fragment.FdtFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class DoctorDetailOpener extends Lambda implements Function3 {
	public final FdtFragment fragment;

	public DoctorDetailOpener(FdtFragment fdtFragment) {
		super(3);
		this.fragment = fdtFragment;
	}

	@Override
	public Object invoke(Object list, Object viewHolder, Object num) {
		List<? extends Doctor> list2 = (List<? extends Doctor>) list;
		RecyclerView.ViewHolder viewHolder2 = (RecyclerView.ViewHolder) viewHolder;
		// The third argument is the clicked index into the list; an index outside the list makes
		// get throw IndexOutOfBoundsException.
		int intValue = ((Number) num).intValue();
		Intrinsics.checkNotNullParameter(list2, "data");
		// The view holder is only checked for null and is otherwise unused.
		Intrinsics.checkNotNullParameter(viewHolder2, "$noName_1");
		Pair[] pairArr = new Pair[1];
		pairArr[0] = new Pair("doctorId", list2.get(intValue).getDoctorId());
		Fragment fragment2 = this.fragment;
		FragmentActivity activity = fragment2.getActivity();
		// When the fragment has no activity, nothing is started and the click is silently dropped.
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
