/*
 * Applies a product list result to the super recommend fragment. When the result is on the status
 * with ordinal 0 and carries a non-empty list, it marks the first product as selected, gives the
 * whole list to the fragment's adapter, stores that product's commodity id in the fragment's
 * productId and binds that product. InviteConfirmListener later reads the productId set here.
 */
package app.recommend.dialog2;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.recommend.bean.RecommendProBean;
import com.garvefen.healthmgr.recommend.fragment.SuperRecommendFragment;

import java.util.List;

import com.blankj.utilcode.util.LogUtils;

/**
 * 第一个商品
 */
public final class FirstProductObserver implements Observer {
    public final SuperRecommendFragment fragment;

    public FirstProductObserver(SuperRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        Resource resource = (Resource) t;
        int i = SuperRecommendFragment.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (resource.getStatus().ordinal() == 0) {
            List list = (List) resource.getData();
            // A null or empty list changes nothing. The first item is flagged as selected before
            // setList, so the adapter gets it already selected.
            if (list != null && !list.isEmpty()) {
                ((RecommendProBean) list.get(0)).setSelected(true);
                fragment.mAdapter.setList(list);
                // The assignment inside the log call is the only place productId is stored.
                // Deleting this log line would also drop that assignment.
                LogUtils.d(Intrinsics.stringPlus("获取到的商品id", fragment.productId = ((RecommendProBean) list.get(0)).getCommodityId()));
                fragment.bindRecommendPro((RecommendProBean) list.get(0));
            }
        }
    }
}
