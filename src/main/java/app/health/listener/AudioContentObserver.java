/*
 * Applies a project-detail load to the audio player screen. On a Resource whose status is the
 * first enum constant, it appends the project's associated content to the activity's contentList
 * and picks the entry whose id matches the opened content. It then shows that entry and marks its
 * adapter row as current and playing. The activity owns all of the shared state (contentList,
 * content, adapter), and this observer only changes it, so the adapter's data must hold the same
 * entries in the same order.
 */
package app.health.listener;

import androidx.lifecycle.Observer;

import com.garvefen.common.bean.WebContentDetailBean;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.healthProject.act.AudioPlayActivity;
import com.garvefen.healthmgr.healthProject.bean.ProjectDetailBean;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class AudioContentObserver implements Observer {
    public final AudioPlayActivity activity;
    public final WebContentDetailBean contentDetail;

    /**
     * contentDetail may be null, and then the activity's current content is left as it was.
     */
    public AudioContentObserver(AudioPlayActivity activity, WebContentDetailBean contentDetail) {
        this.activity = activity;
        this.contentDetail = contentDetail;
    }

    @Override
    public final void onChanged(Object it) {
        AudioPlayActivity activity = this.activity;
        WebContentDetailBean contentDetail = this.contentDetail;
        Resource res = (Resource) it;
        int defaultIndex = AudioPlayActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (res.getStatus().ordinal() == 0) {
            ProjectDetailBean projectDetailBean = (ProjectDetailBean) res.getData();
            if (projectDetailBean != null) {
                // Appends rather than replaces, so every successful emission grows contentList.
                activity.contentList.addAll(projectDetailBean.getAssociationContentList());
                if (contentDetail != null) {
                    Iterator it2 = activity.contentList.iterator();

                    ProjectDetailBean.AssociationContent content;
                    // Linear search by id. For example, ids [3, 7, 9] with detail id 7 stop at the
                    // second entry, and no match leaves content null.
                    do {
                        if (!it2.hasNext()) {
                            content = null;
                            break;
                        }

                        content = (ProjectDetailBean.AssociationContent) it2.next();
                    } while (content.getId() != contentDetail.getId());

                    activity.content = content;
                }

                // Index lookup assumes the adapter data lines up position for position with
                // contentList.
                if (activity.content != null) {
                    activity.showAudioContent();
                    int index = kotlin.collections.CollectionsKt.indexOf(activity.contentList, activity.content);
                    // playState 1 is the same playing value the next and previous listeners set
                    // when a row becomes current.
                    activity.getAdapter().getData().get(index).setCurrentPlay(true);
                    activity.getAdapter().getData().get(index).setPlayState(1);
                    activity.getAdapter().notifyItemChanged(index);
                }
            }
        }
    }
}
