/*
 * Wraps the module product list call for NetworkBoundResource. createCall asks the ShopModule's
 * service for the products under the category id given at construction and returns that LiveData.
 */
package app.shop.request;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.obratra.bean.ProductBean;

import java.util.List;

import app.network.NetworkBoundResource;

/**
 * 通过分类id获取模块商品列表
 */
public final class ProductListRequest extends NetworkBoundResource<List<ProductBean>, RequestResult<List<ProductBean>>> {
    public final ShopModule shopModule;
    public final int categoryId;

    public ProductListRequest(ShopModule shopModule, int categoryId) {
        this.shopModule = shopModule;
        this.categoryId = categoryId;
    }

    @Override
    public LiveData<RequestResult<List<ProductBean>>> createCall() {
        // The category id is passed as the moduleList path segment, for example id 3 gives
        // moduleList/3.
        return shopModule.service.getModuleProducts(categoryId);
    }
}
