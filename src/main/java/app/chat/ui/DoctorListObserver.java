/*
 * Fills the doctor picker list. On status ordinal 0 with non-null data, it drops the logged-in
 * doctor from the received Doctor list. It then sets up rvPeoples as a vertical list with a 1dp
 * light-grey divider and binds the remaining doctors to adapter_select_doctor through
 * DoctorItemBinder2. Item clicks go to DoctorClickListener; null data or any other status leaves
 * the list untouched.
 */
package app.chat.ui;

import com.blankj.utilcode.util.ConvertUtils;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.graphics.Color;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R$id;
import com.garvefen.common.R$layout;
import com.garvefen.common.act.SelectAtDoctorActivity;
import com.garvefen.common.bean.User;
import com.garvefen.common.im.bean.Doctor;
import com.garvefen.common.network.model.Resource;
import app.vm.coroutine.AppSession;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class DoctorListObserver implements Observer {
    public final SelectAtDoctorActivity activity;

    public DoctorListObserver(SelectAtDoctorActivity selectAtDoctorActivity) {
        this.activity = selectAtDoctorActivity;
    }

    @Override
    public final void onChanged(Object o) {
        final SelectAtDoctorActivity selectAtDoctorActivity = this.activity;
        Resource resource = (Resource) o;
        if (resource.getStatus().ordinal() == 0) {
            List data = (List) resource.getData();
            if (data != null) {
                // The filter collects into otherDoctors and the result is then copied into
                // doctors, which is the list bound to the adapter.
                ArrayList doctors = new ArrayList();
                Collection otherDoctors = new ArrayList();
                Iterator it = data.iterator();
                // Leave out the doctor who is logged in
                while (it.hasNext()) {
                    Object next = it.next();
                    Doctor doctor = (Doctor) next;
                    Long doctorId = doctor.getDoctorId();
                    AppSession appSession = AppSession.INSTANCE;
                    // The current user is read once per doctor. For example, with a logged-in
                    // doctor_id of 5 and ids 5 and 7, only 7 stays. With no user the id is
                    // compared with null, so a doctor whose id is null is dropped and all others
                    // are kept.
                    User user = AppSession.userData.getValue();
                    if (!Intrinsics.areEqual(doctorId, user == null ? null : user.getDoctor_id())) {
                        otherDoctors.add(next);
                    }
                }
                doctors.addAll(otherDoctors);
                // Layout, divider, adapter and click handling are configured again on every
                // successful update with non-null data.
                RecyclerView recyclerView = (RecyclerView) selectAtDoctorActivity.findViewById(R$id.rvPeoples);
                RecyclerViewExtKt.vertical(recyclerView, 0, false);
                RecyclerViewExtKt.divider(recyclerView, Color.parseColor("#eeeeee"), ConvertUtils.dp2px(1.0f), true);
                RecyclerViewExtKt.bindData(recyclerView, doctors, R$layout.adapter_select_doctor, new DoctorItemBinder2(selectAtDoctorActivity));
                RecyclerViewExtKt.itemClick(recyclerView, new DoctorClickListener(selectAtDoctorActivity));
            }
        }
    }
}
