package app.recommend.dialog2;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.recommend.bean.RecommendProBean;
import com.garvefen.healthmgr.recommend.fragment.SuperRecommendFragment;

import java.util.List;

import app.display.Logger;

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
        n1.t.b.j.e(fragment, "this$0");
        if (resource.getStatus().ordinal() == 0) {
            List list = (List) resource.getData();
            // An empty or null list leaves the current selection and commodityId as they are.
            if (list != null && !list.isEmpty()) {
                ((RecommendProBean) list.get(0)).setSelected(true);
                fragment.getProductAdapter().F(list);
                // commodityId is set here, and InviteConfirmListener later sends it.
                Logger.d(n1.t.b.j.k("获取到的商品id", fragment.commodityId = ((RecommendProBean) list.get(0)).getCommodityId()));
                fragment.showProduct((RecommendProBean) list.get(0));
            }
        }
    }
}
