/*
 * Android view model that holds three single-source live data streams, for shop categories,
 * product lists and goods detail, plus a ShopModule repository. The repository is created lazily
 * on first access. Callers observe the live data fields and reach the repository through
 * getRepository. Nothing in this class attaches a source to the streams.
 */
package com.garvefen.healthmgr.obratra.vm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.shop.request.ShopModule;

import kotlin.LazyKt;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.obratra.bean.GoodsDetailBean;
import com.garvefen.healthmgr.obratra.bean.ProductBean;
import com.garvefen.healthmgr.obratra.bean.ShopCategoryBean;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ShopServiceViewModel extends AndroidViewModel {

    /**
     * Initialised through ShopRepositoryFactory, so the ShopModule is built on the first getValue
     * call and the same instance is returned afterwards.
     */
    public final Lazy lazyRepository = LazyKt.lazy(ShopRepositoryFactory.instance);

    public final SingleSourceLiveData<Resource<List<ShopCategoryBean>>> categoryLiveData;
    public final SingleSourceLiveData<Resource<List<ProductBean>>> productLiveData;
    public final SingleSourceLiveData<Resource<GoodsDetailBean>> goodsDetailLiveData;

    public ShopServiceViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        new SingleSourceLiveData<>();
        this.categoryLiveData = new SingleSourceLiveData<>();
        this.productLiveData = new SingleSourceLiveData<>();
        this.goodsDetailLiveData = new SingleSourceLiveData<>();
    }

    /**
     * The cast holds because the lazy initializer always returns a ShopModule.
     */
    public final ShopModule getRepository() {
        return ((ShopModule) lazyRepository.getValue());
    }

}
