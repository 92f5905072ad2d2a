/*
 * Binds one row of the doctor selection list. It shows the first character of the doctor's name in
 * a coloured badge and the full name beside it, and picks the selected or unselected icon by
 * checking whether the activity's selectedDoctors holds a doctor with the same id. The generic
 * three-argument invoke unboxes its arguments and forwards them to the typed overload, so the
 * caller must pass a ViewHolder, a Doctor and a Number position.
 */
package app.chat.ui;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R;
import com.garvefen.common.act.SelectAtDoctorActivity;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.im.bean.Doctor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DoctorItemBinder2 extends Lambda implements Function3 {
        public final SelectAtDoctorActivity activity;

        public DoctorItemBinder2(SelectAtDoctorActivity activity) {
            super(3);
            this.activity = activity;
        }

        @Override
        public Object invoke(Object object1, Object object2, Object object3) {
            invoke((ViewHolder)object1, (Doctor) object2, ((Number)object3).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(ViewHolder holder, Doctor t, int pos) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(t, "t");
            TextView tvFirstName = holder.getView(R.id.tvFirstName);
            // A null name shows as the text null, both in the badge (String.valueOf of a null
            // Object) and in tvName (a null concatenated with an empty string).
            String doctorName = ((Doctor) t).getDoctorName();
            // Only the first character of the name is shown; an empty name shows nothing.
            tvFirstName.setText(String.valueOf((doctorName != null) ?
                    (doctorName.isEmpty() ? "" : Character.valueOf(doctorName.charAt(0))) : null));
            Integer gender = ((Doctor) t).getGender();
            // Gender 2 gets the pink badge, and null or any other value gets the blue one.
            if (gender == null || gender.intValue() != 2) {
                ((ShapeTextView) holder.getView(R.id.tvFirstName)).setMSolid(Color.parseColor("#C9EAFF"));
            } else {
                ((ShapeTextView) holder.getView(R.id.tvFirstName)).setMSolid(Color.parseColor("#FFC9D0"));
            }
            ((TextView) holder.getView(R.id.tvName)).setText(((Doctor) t).getDoctorName() + "");
            // The list is read from the activity on every bind, so the icon reflects the selection
            // at the time the row is bound.
            ArrayList<Doctor> selectedDoctors = this.activity.selectedDoctors;
            boolean selectedDoctorsContainsId = false;
            // The loop never stops early, so every entry is compared. Intrinsics.areEqual treats
            // two null ids as equal, so a selected doctor with a null id marks every row whose id
            // is also null.
            if (!(selectedDoctors instanceof Collection) || selectedDoctors.isEmpty ()==false) {
                Iterator<Doctor> iterator = selectedDoctors.iterator();

                while(iterator.hasNext()) {
                    Doctor it = iterator.next();
                    if (Intrinsics.areEqual (it.getDoctorId (), (Object)((Doctor) t).getDoctorId ())==true) {
                        selectedDoctorsContainsId = true;
                    }
                }
            }

            if (selectedDoctorsContainsId) {
                ((ImageView) holder.getView(R.id.ivSelect)).setBackgroundResource(R.mipmap.ic_at_selected);
            } else {
                ((ImageView) holder.getView(R.id.ivSelect)).setBackgroundResource(R.mipmap.ic_at_unselect);
            }

        }

    }
