/*
 * Applies a project-detail load to the video player screen. On a Resource whose status is the
 * first enum constant, it appends the associated content to the activity's videoList and picks the
 * entry whose id matches the opened content. It then shows that entry and marks its adapter row as
 * current and playing. A null contentDetail keeps whatever content the activity already had.
 */
package app.health.listener;

import androidx.lifecycle.Observer;

import com.garvefen.common.bean.WebContentDetailBean;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.healthProject.act.VideoPlayActivity;
import com.garvefen.healthmgr.healthProject.bean.ProjectDetailBean;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class VideoContentObserver implements Observer {
    public final VideoPlayActivity activity;
    public final WebContentDetailBean contentDetail;

    public VideoContentObserver(VideoPlayActivity activity, WebContentDetailBean contentDetail) {
        this.activity = activity;
        this.contentDetail = contentDetail;
    }

    @Override
    public final void onChanged(Object it) {
        VideoPlayActivity activity = this.activity;
        WebContentDetailBean contentDetail = this.contentDetail;
        Resource res = (Resource) it;
        int defaultFlag = VideoPlayActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (res.getStatus().ordinal() == 0) {
            ProjectDetailBean projectDetailBean = (ProjectDetailBean) res.getData();
            if (projectDetailBean != null) {
                // Appends rather than replaces, so every successful emission grows videoList.
                activity.videoList.addAll(projectDetailBean.getAssociationContentList());
                if (contentDetail != null) {
                    Iterator it2 = activity.videoList.iterator();

                    ProjectDetailBean.AssociationContent content;
                    // Linear search by id. For example, ids [4, 8] with detail id 8 select the
                    // second entry, and no match sets content to null.
                    do {
                        if (!it2.hasNext()) {
                            content = null;
                            break;
                        }

                        content = (ProjectDetailBean.AssociationContent) it2.next();
                    } while (content.getId() != contentDetail.getId());

                    activity.content = content;
                }

                // Index lookup assumes adapter rows follow videoList order exactly.
                if (activity.content != null) {
                    activity.showVideoContent();
                    int index = kotlin.collections.CollectionsKt.indexOf(activity.videoList, activity.content);
                    activity.getAdapter().getData().get(index).setCurrentPlay(true);
                    // playState 1 is the same value VideoPlayerCallback hands to updatePlayState
                    // on start and resume clicks.
                    activity.getAdapter().getData().get(index).setPlayState(1);
                    activity.getAdapter().notifyItemChanged(index);
                }
            }
        }
    }
}
