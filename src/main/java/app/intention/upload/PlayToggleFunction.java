/*
 * Click handler for one audio row's play button. It reads the player's state and, through the
 * ordinal table in WhenMappings, picks an action. It either pauses this player, or pauses every
 * other started player listed by the activity and then starts or resumes this one. A null state,
 * or any state not in the table, does nothing, and the function always returns Unit.
 */
package app.intention.upload;

import android.view.View;

import com.garvefen.common.record.AudioPlayer;
import com.garvefen.healthmgr.intention.act.IntentionScheduleDetailActivity;

import java.util.Iterator;

import app.media.AudioPlayer2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// class 播放开关
public final class PlayToggleFunction extends Lambda implements Function1 {
    public final AudioPlayer player;
    public final IntentionScheduleDetailActivity activity;

    public PlayToggleFunction(AudioPlayer player, IntentionScheduleDetailActivity activity) {
        super(1);
        this.player = player;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object arg) {
        View it = (View) arg;
        final AudioPlayer2.State started = AudioPlayer2.State.STARTED;
        Intrinsics.checkNotNullParameter(it, "it");
        AudioPlayer2.State state = this.player.getStatus();
        // A null state maps to -1 and unmapped ordinals read 0, so both fall through the switch
        // with no case.
        int branch = state == null ? -1 : WhenMappings.$SwitchMap$app$media$AudioPlayer2$State[state.ordinal()];
        switch (branch) {
            case 2:
                this.player.pause();
                break;
            case 1:
            case 4:
                // Before starting, each player in activity.audioPlayers whose status is STARTED is
                // paused, so no other listed player stays STARTED.
                Iterator iterator = this.activity.audioPlayers.iterator();

                while (iterator.hasNext()) {
                    AudioPlayer p = (AudioPlayer) iterator.next();
                    if (p.getStatus() == started) {
                        p.pause();
                    }
                }

                this.player.start();
                break;
            case 3:
                iterator = this.activity.audioPlayers.iterator();

                while (iterator.hasNext()) {
                    AudioPlayer p = (AudioPlayer) iterator.next();
                    if (p.getStatus() == started) {
                        p.pause();
                    }
                }

                // Case 3 differs from cases 1 and 4 only by resuming instead of starting.
                this.player.resume();
        }

        return Unit.INSTANCE;
    }

    /**
     * 播放状态序号到分支编号的映射
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$app$media$AudioPlayer2$State;

        static {
            AudioPlayer2.State.values();
            // Ordinals 2, 3, 4 and 6 map to branches 1, 2, 3 and 4, and every other slot stays 0.
            int[] mapping = new int[7];
            mapping[2] = 1;
            mapping[3] = 2;
            mapping[4] = 3;
            mapping[6] = 4;
            $SwitchMap$app$media$AudioPlayer2$State = mapping;
        }
    }
}
