/*
 * Activation callback that, for any status but 1, builds a product summary from a GoodsDetailBean
 * and opens ProSinglePayFragment inside AppointServiceDetailActivity with a SimpleGoodsBean
 * parcel. Status 1 only shows a toast and onProceed does nothing, so the pay screen opens only
 * from onStatus.
 */
package app.homeservice.listener;

import kotlin.collections.CollectionsKt;
import android.os.Bundle;

import vipcenter.activation.ActivationController.ActivationCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.homeservice.act.ProIntroduceActivity;
import com.garvefen.healthmgr.homeservice.bean.SimpleGoodsBean;
import com.garvefen.healthmgr.homeservice.fragment.ProSinglePayFragment;
import com.garvefen.healthmgr.obratra.bean.GoodsDetailBean;
import com.garvefen.healthmgr.obratra.bean.Product;

import kotlin.jvm.internal.Intrinsics;

public final class ServicePayLauncher implements ActivationCallback {
    public final GoodsDetailBean bean;
    public final ProIntroduceActivity activity;

    public ServicePayLauncher(GoodsDetailBean goodsDetailBean, ProIntroduceActivity proIntroduceActivity) {
        this.bean = goodsDetailBean;
        this.activity = proIntroduceActivity;
    }

    @Override
    public void onStatus(int status) {
        if (1 == status) {
            ToastUtils.showShort("激活成功");
            return;
        }
        Bundle bundle = new Bundle();
        String productDesc = "";
        Iterable<Product> productList = bean.getProductList();
        if (productList != null) {
            int i = 0;
            for (Product product : productList) {
                int nextIndex = i + 1;
                // Guards the counter against int overflow; it can only turn negative after more
                // than Integer.MAX_VALUE products.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Each product adds 含, its name, *, its count and its unit, with 、 between entries
                // and none after the last, so two products A*1 and B*2 give "含A*1…、含B*2…"; the
                // size of the product list is read again for every entry.
                productDesc = Intrinsics.stringPlus(new StringBuilder().append(productDesc).append('含').append(product.getProductName()).append('*').append(product.getNum()).append(product.getUnitName()).toString(), (i == bean.getProductList().size() + -1) ? "" : "、");
                i = nextIndex;
            }
        }
        // Several SimpleGoodsBean arguments are fixed here (0, 0, "", true, 3) instead of coming
        // from the bean.
        bundle.putParcelable("SimpleGoodsBean", new SimpleGoodsBean(bean.getCommodityId(), bean.getCommodityName(), bean.getHeadPicture(), 0, bean.getOriginalPrice(), bean.getPresentPrice(), 0, "", true, 3, bean.getPurchaseTips(), productDesc));
        this.activity.startActivity(QMUIFragmentActivity.intentOf(this.activity, AppointServiceDetailActivity.class, ProSinglePayFragment.class, bundle));
    }

    @Override
    public void onProceed() {
    }
}
