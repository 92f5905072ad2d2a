package app.healthrecord.report;

import com.garvefen.common.record.AudioPlayer;
import com.garvefen.healthmgr.healthRecord.act.HealthServiceReportDetailActivity;

import app.media.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Play button handler that moves the player on from its current state.
 */
public final class AudioToggleClick extends Lambda implements Function1 {

    public final HealthServiceReportDetailActivity activity;

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it,"it");
        AudioPlayer player = this.activity.audioPlayer;
        // The activity's player must exist; a null player throws here.
        Intrinsics.checkNotNull(player);
        State status = player.getStatus();
        if (status != null) {
            switch (status) {
                // Idle and Error both start playback from the beginning.
                case Idle:
                case Error:
                    player.start();
                    break;
                case Playing:
                    player.pause();
                    break;
                // Paused resumes rather than restarts; other states are ignored.
                case Paused:
                    player.resume();
                    break;
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }

    public AudioToggleClick(HealthServiceReportDetailActivity activity) {
        super(1);
        this.activity = activity;
    }
}
