/*
 * Handles a tap on one audio item's play control in TempUploadActivity, driving the activity's
 * single shared ZegoMediaPlayer. If the tapped bean is the activity's currentAudio, the tap
 * toggles playback according to the player's present state. Otherwise the player is stopped and
 * this bean's local file is loaded in its place, with AudioLoadCallback receiving the load result.
 */
package app.intention.upload;

import android.view.View;

import com.garvefen.common.record.AudioBean;
import com.garvefen.healthmgr.intention.act.TempUploadActivity;

import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.entity.ZegoMediaPlayerResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AudioControlListener extends Lambda<Unit> implements Function1<View,Unit> {
    public final TempUploadActivity activity;

    public final AudioBean audio;

    public AudioControlListener(TempUploadActivity activity, AudioBean audio) {
        super(1);
        this.activity = activity;
        this.audio = audio;
    }


    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Beans are matched by id, not by reference, so a different bean object with the same id
        // counts as the current one.
        if (activity.currentAudio != null && audio.getId() == activity.currentAudio.getId()) {
            //转变正在播放
            ZegoMediaPlayerState state = activity.getZegoMediaPlayer().getCurrentState();
            if(state!=null){
                // A null state leaves playback untouched, and states not listed fall to the no-op
                // default.
                switch (state){

                    case NO_PLAY:
                    case PLAY_ENDED:
                        activity.getZegoMediaPlayer().start();
                        break;
                    case PLAYING:
                        activity.getZegoMediaPlayer().pause();
                        break;
                    case PAUSING:
                        activity.getZegoMediaPlayer().resume();
                        break;
                    default:
                        break;
                }
            }

        } else if(activity.currentAudio == null || audio.getId() != activity.currentAudio.getId()){
            activity.getZegoMediaPlayer().stop();
            ZegoMediaPlayerResource resource = new ZegoMediaPlayerResource();
            resource.filePath = audio.getFileLocalPath();
            // Loading resumes from the bean's stored play time rather than from the start.
            resource.startPosition = audio.getPlayTime();
            activity.getZegoMediaPlayer().loadResourceWithConfig(resource, new AudioLoadCallback(audio,activity));
        }
        return Unit.INSTANCE;
    }
}
