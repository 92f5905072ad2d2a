/*
 * Handles the page detail result for the common recommend fragment. On the status with ordinal 0
 * and non-null data, it stores the detail in pageDetail, shows a used/total counter and loads the
 * commodity intro image. It then requests invite records at the fragment's current pageNumber.
 * pageDetail is stored before that request because InviteUserObserver and
 * RecommendItemClickListener read it without a fallback.
 */
package app.recommend.dialog2;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.recommend.bean.RecommendPageDetailBean;
import com.garvefen.healthmgr.recommend.fragment.CommonRecommendFragment;

import app.support.UiHelper;

/**
 *  页面详情
 */
public final class RecommendDetailObserver implements Observer {
    public final CommonRecommendFragment fragment;

    public RecommendDetailObserver(CommonRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        Resource resource = (Resource) t;
        int i = CommonRecommendFragment.ZERO;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (resource.getStatus().ordinal() == 0) {
            RecommendPageDetailBean data2 = (RecommendPageDetailBean) resource.getData();
            if (data2 != null) {
                fragment.pageDetail = data2;
                CommonRecommendFragment commonRecommendFragment = fragment;
                // The counter text is 已推荐 followed by used/total. For example, 2 used out of 5
                // gives 已推荐2/5.
                View view = commonRecommendFragment.getView();
                View view2 = null;
                ((TextView) (view == null ? null : view.findViewById(R.id.tvRecommendInfo)))
                        .setText(UiHelper.newBuilderFromString("已推荐").append(data2.getUsedEquityTimes()).append('/')
                        .append(data2.getTotalEquityTimes()).toString());
                View view3 = commonRecommendFragment.getView();
                if (view3 != null) {
                    view2 = view3.findViewById(R.id.imRecIntro);
                }
                // Throws if the view or imRecIntro is missing, so null never reaches the image
                // loader.
                Intrinsics.checkNotNullExpressionValue(view2, "imRecIntro");
                // The intro image URL comes from the detail. The remaining arguments are fixed
                // literals passed to the image loader.
                ImageViewExtKt.load((ImageView) view2, data2.getCommodityIntroImage(), 0, 0, false, false, 0, false, false);
                // The records load is chained here, so the invite list is requested only after a
                // detail arrives. It uses the same page size of 10 as LoadMoreListener.
                fragment.mViewModel.loadInviteRecords(fragment.pageNumber, 10, fragment.pageType);
            }
        }
    }
}
