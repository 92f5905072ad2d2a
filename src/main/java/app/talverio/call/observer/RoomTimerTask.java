/*
 * Shows the elapsed call time as hours, minutes and seconds in the room_time text view. It counts
 * from activity.roomId, which is taken as a start value in uptime milliseconds.
 */
package app.talverio.call.observer;

import android.os.SystemClock;
import android.widget.TextView;

import com.garvefen.talverio.R;
import com.garvefen.talverio.call.activity.TalveRioActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

//计时器任务
public final class RoomTimerTask implements Runnable {
    public final TalveRioActivity activity;

    public RoomTimerTask(TalveRioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TalveRioActivity activity = this.activity;
        int i = TalveRioActivity.DEFAULT_INT;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // With 3,725,000 ms elapsed, this gives 3725 s: 5 s left over, 62 min, then 1 h and 2 min,
        // for "01:02:05". Hours are not wrapped, so 100 hours prints three digits.
        long uptimeMillis = SystemClock.uptimeMillis() - activity.roomId;
        long j = 1000;
        long j2 = uptimeMillis / j;
        long j3 = 60;
        long j4 = j2 % j3;
        long j5 = j2 / j3;
        long j6 = j5 / j3;
        String text = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j6), Long.valueOf(j5 % j3), Long.valueOf(j4)}, 3));
        Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
        ((TextView) activity.findViewById(R.id.room_time)).setText(text);
        // The task is re-posted a second later, so the elapsed time updates once a second.
        activity.handler.postDelayed(activity.updateRunnable, 1000L);
    }
}
