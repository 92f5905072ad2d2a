/*
 * Handles clicks in the appointment orders list, where the AppointOrdersFragment arrives as item
 * and the clicked entry as host. Mode 0 starts AppointServiceDetailActivity hosting
 * EvaluateFragment, with the Record's appointOrderId as an int extra. Mode 1 starts
 * RoomIntroduceActivity hosting MeetIntroduceFragment, with the VideoRoom's roomId as a long
 * extra. Both build the intent through QMUIFragmentActivity.intentOf. Other modes throw
 * NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.homeservice.bean.Record;
import com.garvefen.healthmgr.homeservice.bean.VideoRoom;
import com.garvefen.healthmgr.homeservice.fragment.AppointOrdersFragment;
import com.garvefen.healthmgr.homeservice.fragment.EvaluateFragment;
import com.garvefen.talverio.call.activity.RoomIntroduceActivity;
import com.garvefen.talverio.call.fragment.MeetIntroduceFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppointOrdersClickListener extends Lambda implements Function1 {
    public final Object item;
    public final Object host;
    public final int mode;

    public AppointOrdersClickListener(int i, Object obj, Object obj2) {
        super(1);
        this.mode = i;
        this.host = obj;
        this.item = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = mode;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            Intrinsics.checkNotNullParameter((View) obj, "it");
            Bundle bundle = new Bundle();
            // The room id goes in with putLong while mode 0 uses putInt, so each target screen
            // must read its key with the matching type.
            bundle.putLong("roomId", ((VideoRoom) host).getRoomId());
            Intent intent = QMUIFragmentActivity.intentOf(((AppointOrdersFragment) item).getMContext(), RoomIntroduceActivity.class, MeetIntroduceFragment.class, bundle);
            ((AppointOrdersFragment) item).startActivity(intent);
            return unit;
        }
        Intrinsics.checkNotNullParameter((View) obj, "it");
        Bundle bundle2 = new Bundle();
        bundle2.putInt("appointOrderId", ((Record) host).getAppointOrderId());
        // requireContext throws IllegalStateException if the fragment is detached; mode 1 instead
        // uses getMContext and starts the activity from the fragment itself.
        Intent intent2 = QMUIFragmentActivity.intentOf(((AppointOrdersFragment) item).requireContext(), AppointServiceDetailActivity.class, EvaluateFragment.class, bundle2);
        ((AppointOrdersFragment) item).requireContext().startActivity(intent2);
        return unit;
    }
}
