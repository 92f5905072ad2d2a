/*
 * Wraps the shop category list call for NetworkBoundResource. createCall takes no arguments and
 * returns the LiveData from the ShopModule service's getCategoryList.
 */
package app.shop.request;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.obratra.bean.ShopCategoryBean;

import java.util.List;

import app.network.NetworkBoundResource;

/**
 * 商品分类
 * */
public final class ShopCategoryRequest extends NetworkBoundResource<List<ShopCategoryBean>, RequestResult<List<ShopCategoryBean>>> {
    public final ShopModule shopModule;

    public ShopCategoryRequest(ShopModule shopModule) {
        this.shopModule = shopModule;
    }

    @Override
    public LiveData<RequestResult<List<ShopCategoryBean>>> createCall() {
        // A fresh call is created on each invocation from the module's current service field.
        return shopModule.service.getCategoryList();
    }
}
