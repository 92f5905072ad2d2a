/*
 * Copies the latest poster list result into the super recommend fragment's posterList. It ignores
 * statuses other than ordinal 0 and ignores null data.
 */
package app.recommend.dialog2;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.recommend.fragment.SuperRecommendFragment;

import java.util.List;

public final class SuperRecommendListObserver implements Observer {
    public final SuperRecommendFragment fragment;

    public SuperRecommendListObserver(SuperRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        Resource resource = (Resource) t;
        int i = SuperRecommendFragment.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (resource.getStatus().ordinal() == 0) {
            List list = (List) resource.getData();
            if (list != null) {
                // The contents are replaced in place rather than the field being reassigned. An
                // empty result therefore clears the previous posters.
                fragment.posterList.clear();
                fragment.posterList.addAll(list);
            }
        }
    }
}
