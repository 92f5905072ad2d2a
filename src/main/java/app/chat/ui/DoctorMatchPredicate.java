/*
 * Tests whether a doctor has the same id as the doctor at a fixed index in a captured list. The
 * list entry is read again on each call, so later changes to the list change the result, and an
 * index outside the list throws.
 */
package app.chat.ui;

import com.garvefen.common.im.bean.Doctor;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DoctorMatchPredicate extends Lambda implements Function1 {
        public DoctorMatchPredicate(List<Doctor> doctors,int index) {
            super(1);
            this.doctors = doctors;
            this.index = index;
        }

        @Override
        public Object invoke(Object value) {
            return invoke((Doctor)value);
        }

        public final boolean invoke(Doctor it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return Intrinsics.areEqual(it.getDoctorId(), ((Doctor)doctors.get(index)).getDoctorId());
        }

        public final List<Doctor> doctors;
          public final int index;




    }
