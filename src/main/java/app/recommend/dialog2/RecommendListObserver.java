/*
 * Keeps the common recommend fragment's posters list in step with the latest poster list result.
 * Only the status with ordinal 0 and non-null data changes it.
 */
package app.recommend.dialog2;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.recommend.fragment.CommonRecommendFragment;

import java.util.List;

public final class RecommendListObserver implements Observer {
    public final CommonRecommendFragment fragment;

    public RecommendListObserver(CommonRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        Resource resource = (Resource) t;
        int i = CommonRecommendFragment.ZERO;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (resource.getStatus().ordinal() == 0) {
            List list = (List) resource.getData();
            if (list != null) {
                // clear followed by addAll replaces the contents in place, so anything holding
                // this same list object sees the new entries. An empty result empties the list.
                fragment.posters.clear();
                fragment.posters.addAll(list);
            }
        }
    }
}
