/*
 * Binds one Doctor to a list row. It loads the head portrait into the image view through
 * ImageViewExtKt.load, which is also given the default avatar resource, and it sets the row's name
 * text.
 */
package app.chat.ui;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.widget.ImageView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R$id;
import com.garvefen.common.R$mipmap;
import com.garvefen.common.im.bean.Doctor;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DoctorItemBinder extends Lambda implements Function3 {
    /**
     * The binder holds no state, so the one shared INSTANCE serves every row.
     */
    public static final DoctorItemBinder INSTANCE = new DoctorItemBinder();

    public DoctorItemBinder() {
        super(3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        invoke((ViewHolder) p1, (Doctor) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ViewHolder viewHolder, Doctor doctor, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(doctor, "t");
        ImageViewExtKt.load((ImageView) viewHolder.getView(R$id.image), doctor.getHeadPortrait(), 0, R$mipmap.ic_default_avatar, true, false, 0, true, false);
        String doctorName = doctor.getDoctorName();
        // A null name is shown as an empty string, so the text is always set on each binding.
        viewHolder.setText(R$id.name, doctorName == null ? "" : doctorName);
    }
}
