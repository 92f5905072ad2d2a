/*
 * Acts as the item-click callback of a doctor list and opens DoctorDetailActivity for the clicked
 * entry, with its doctorId as the only extra. The untyped three-argument invoke, called through
 * Function3, casts its arguments, hands them to the typed invoke and returns Unit.
 */
package app.chat.ui;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.act.DoctorDetailActivity;
import com.garvefen.common.im.bean.Doctor;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DoctorClickHandler extends Lambda implements Function3 {
    public final ChatActivity activity;

    public DoctorClickHandler(ChatActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The position arrives boxed, and any Number is accepted and narrowed to int.
        invoke((List<Doctor>) (List) p1, (RecyclerView.ViewHolder) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(List<Doctor> data, RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(holder, "$noName_1");
        // The activity serves as the Context that builds and starts the intent.
        Context context = this.activity;
        Pair[] pairs = new Pair[1];
        // position must be a valid index into data, or get throws. The view holder is checked for
        // null but not otherwise used.
        Long doctorId = ((Doctor) data.get(position)).getDoctorId();
        pairs[0] = new Pair<>("doctorId", doctorId);
        Intent intent = new Intent(context, DoctorDetailActivity.class);
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
        }
        Bundle bundle = CommonExtKt.toBundle(pairs);
        Intrinsics.checkNotNull(bundle);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
