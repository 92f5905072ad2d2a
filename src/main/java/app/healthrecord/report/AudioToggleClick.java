/*
 * Click handler that starts, pauses or resumes the detail screen's shared audioPlayer according to
 * its current state, and always returns Unit. audioPlayer must be set before the click, or
 * checkNotNull throws.
 */
package app.healthrecord.report;

import com.garvefen.common.record.AudioPlayer;
import com.garvefen.healthmgr.healthRecord.act.HealthServiceReportDetailActivity;

import app.media.AudioPlayer2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AudioToggleClick extends Lambda implements Function1 {

    public final HealthServiceReportDetailActivity activity;

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it,"it");
        AudioPlayer player = this.activity.audioPlayer;
        Intrinsics.checkNotNull(player);
        AudioPlayer2.State status = player.getStatus();
        // A null state, or any state not listed below, leaves the player untouched, so the click
        // does nothing.
        if (status != null) {
            switch (status) {
                // Prepared and completed both start playback from the beginning.
                case PREPARED:
                case COMPLETED:
                    player.start();
                    break;
                // Playing pauses and paused resumes, so repeated clicks alternate between the two.
                case STARTED:
                    player.pause();
                    break;
                case PAUSED:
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
