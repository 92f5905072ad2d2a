/*
 * Player callback for the audio screen. When a track finishes, it sets the play button image and
 * marks the current content's adapter row as current but not playing. onPrepared only checks its
 * arguments.
 */
package app.health.listener;

import android.widget.ImageView;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthProject.act.AudioPlayActivity;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class AudioVideoCallback extends GSYSampleCallBack {
    public final AudioPlayActivity activity;

    public AudioVideoCallback(AudioPlayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAutoComplete(String url, Object... object) {
        // checkNotNullParameter throws if the player passes a null url or a null argument array.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(object, "objects");
        Arrays.copyOf(object, object.length);
        ((ImageView) this.activity.findViewById(R.id.btnAudioPlay)).setImageResource(2131231223);
        // The row index is the content's position in contentList, so the adapter data must follow
        // that order.
        int index = kotlin.collections.CollectionsKt.indexOf(this.activity.contentList, this.activity.content);
        this.activity.getAdapter().getData().get(index).setCurrentPlay(true);
        this.activity.getAdapter().getData().get(index).setPlayState(0);
        this.activity.getAdapter().notifyItemChanged(index);
    }

    @Override
    public void onPrepared(String url, Object... object) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(object, "objects");
        Arrays.copyOf(object, object.length);
    }
}
