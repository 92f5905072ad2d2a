/*
 * Handles the two exits of OpenVipStatusFragment: mode 0 finishes the activity hosting the
 * fragment, and mode 1 pops the fragment off its QMUI back stack, leaving the activity in place.
 * Other modes throw NullPointerException.
 */
package unnamed;

import android.view.View;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.garvefen.healthmgr.homeservice.fragment.OpenVipStatusFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenVipStatusClickListener extends Lambda implements Function1 {
    public final Object host;
    public final int mode;

    public OpenVipStatusClickListener(int i, Object obj) {
        super(1);
        this.mode = i;
        this.host = obj;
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
            QMUIFragment qMUIFragment = (OpenVipStatusFragment) host;
            int i2 = OpenVipStatusFragment.EMPTY_FLAG;
            qMUIFragment.popBackStack();
            return unit;
        }
        // requireActivity throws IllegalStateException if the fragment has been detached, so
        // finish is reached only while it is attached.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        ((OpenVipStatusFragment) host).requireActivity().finish();
        return unit;
    }
}
