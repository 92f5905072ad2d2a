/*
 * Moves the audio player to the next entry of contentList on click. The old adapter row is marked
 * stopped and the new row current and playing. The position comes from the current content, or 0
 * when none is set, and the adapter rows must match contentList position for position.
 */
package app.health.listener;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.healthmgr.healthProject.act.AudioPlayActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AudioNextClickListener implements View.OnClickListener {
    public final AudioPlayActivity activity;

    public AudioNextClickListener(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AudioPlayActivity activity = this.activity;
        int defaultIndex = AudioPlayActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int index = activity.content != null ? kotlin.collections.CollectionsKt.indexOf(activity.contentList, activity.content) : 0;
        // Only a position that has a successor enters here. With three entries, index 1 advances
        // to 2, while index 2 falls to the else branch.
        if (index >= 0 && index < activity.contentList.size() - 1) {
            // A successor whose id is 0 counts as the end of the list and only shows the last-item
            // toast.
            if (activity.contentList.get(index + 1).getId() != 0) {
                activity.content = activity.contentList.get(index + 1);
                activity.showAudioContent();
                activity.getAdapter().getData().get(index).setCurrentPlay(false);
                activity.getAdapter().getData().get(index).setPlayState(0);
                activity.getAdapter().getData().get(index + 1).setCurrentPlay(true);
                activity.getAdapter().getData().get(index + 1).setPlayState(1);
                activity.getAdapter().notifyItemChanged(index);
                activity.getAdapter().notifyItemChanged(index + 1);
            } else {
                ToastUtils.showShort("这是最后一条");
            }
        } else {
            // Out of range, only the final position shows the toast; -1 for content missing from a
            // non-empty list does nothing.
            if (index != activity.contentList.size() - 1) {
                return;
            }

            ToastUtils.showShort("这是最后一条");
        }

    }
}
