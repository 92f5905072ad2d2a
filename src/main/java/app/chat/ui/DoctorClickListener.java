/*
 * Toggles a tapped doctor in the activity's selectedDoctors list and redraws only that row. As a
 * Kotlin three-argument lambda it receives the row list, the view holder and the position as plain
 * Objects.
 */
package app.chat.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.act.SelectAtDoctorActivity;
import com.garvefen.common.im.bean.Doctor;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Row click of the doctor picker: selects the doctor, or unselects an already selected one.
 */
public final class DoctorClickListener extends Lambda implements Function3 {
    public final SelectAtDoctorActivity activity;

    public DoctorClickListener(SelectAtDoctorActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object data, Object holder, Object position) {
        Doctor doctor = ((List<Doctor>) data).get(((Number) position).intValue());
        boolean removed = false;
        // Walking backwards lets remove(i) run without skipping entries. Every entry with the same
        // doctor id is dropped, so duplicates are cleared too, and a null id never matches.
        for (int i = activity.selectedDoctors.size() - 1; i >= 0; i--) {
            Long doctorId = activity.selectedDoctors.get(i).getDoctorId();
            if (doctorId != null && doctorId.equals(doctor.getDoctorId())) {
                activity.selectedDoctors.remove(i);
                removed = true;
            }
        }
        if (!removed) {
            activity.selectedDoctors.add(doctor);
        }
        RecyclerView.Adapter<?> adapter = ((RecyclerView.ViewHolder) holder).getBindingAdapter();
        // getBindingAdapter gives null once the holder is no longer bound, and then the redraw is
        // skipped.
        if (adapter != null) {
            adapter.notifyItemChanged(((Number) position).intValue());
        }
        return Unit.INSTANCE;
    }
}
