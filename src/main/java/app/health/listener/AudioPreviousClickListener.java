/*
 * Moves the audio player to the previous entry of contentList on click. The old adapter row is
 * marked stopped and the new one current and playing. The position comes from the current content,
 * or 0 when none is set, so an unset content shows the first-item toast.
 */
package app.health.listener;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.healthmgr.healthProject.act.AudioPlayActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AudioPreviousClickListener implements View.OnClickListener {
    public final AudioPlayActivity activity;

    public AudioPreviousClickListener(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        AudioPlayActivity activity = this.activity;
        int defaultIndex = AudioPlayActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int index = activity.content != null ? kotlin.collections.CollectionsKt.indexOf(activity.contentList, activity.content) : 0;
        // Index 0 only toasts, and a negative index from content missing from the list does
        // nothing.
        if (index == 0) {
            ToastUtils.showShort("这是第一条");
        } else if (index > 0) {
            // A predecessor whose id is 0 counts as the start of the list. For example, index 2
            // whose entry 1 has id 0 only toasts.
            if (activity.contentList.get(index - 1).getId() != 0) {
                activity.content = activity.contentList.get(index - 1);
                activity.showAudioContent();
                activity.getAdapter().getData().get(index).setCurrentPlay(false);
                activity.getAdapter().getData().get(index).setPlayState(0);
                activity.getAdapter().getData().get(index - 1).setCurrentPlay(true);
                activity.getAdapter().getData().get(index - 1).setPlayState(1);
                activity.getAdapter().notifyItemChanged(index);
                activity.getAdapter().notifyItemChanged(index - 1);
            } else {
                ToastUtils.showShort("这是第一条");
            }
        }

    }
}
