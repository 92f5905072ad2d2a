/*
 * Toggles audio playback on click, then flips the play state of the current content's row. The row
 * is found by comparing ids against the adapter's own data rather than contentList, and when
 * nothing matches, the adapter is left untouched.
 */
package app.health.listener;

import android.view.View;

import com.garvefen.healthmgr.healthProject.act.AudioPlayActivity;
import com.garvefen.healthmgr.healthProject.bean.ProjectDetailBean;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class AudioPlayStateToggleListener implements View.OnClickListener {
    public final AudioPlayActivity activity;

    public AudioPlayStateToggleListener(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        AudioPlayActivity activity = this.activity;
        int defaultIndex = AudioPlayActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Playback toggles even when no content is selected; only the row update depends on
        // content.
        activity.togglePlayback();
        if (activity.content != null) {
            int index = 0;
            Iterator it2 = activity.getAdapter().getData().iterator();

            while (true) {
                if (!it2.hasNext()) {
                    index = -1;
                    break;
                }

                if (((ProjectDetailBean.AssociationContent) it2.next()).getId() == activity.content.getId()) {
                    break;
                }

                ++index;
            }

            if (index != -1) {
                // A playState of 1 becomes 0, and any other value becomes 1.
                activity.getAdapter().getData().get(index).setPlayState(activity.getAdapter().getData().get(index).getPlayState() == 1 ? 0 : 1);
                activity.getAdapter().notifyItemChanged(index);
            }

        }
    }
}
