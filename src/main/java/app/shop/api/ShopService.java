/*
 * Declares the shop's Retrofit endpoints: the category list, the products of a module, and one
 * commodity's detail. Each returns LiveData wrapping a RequestResult, and path placeholders are
 * filled from int parameters.
 */
package app.shop.api;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.obratra.bean.GoodsDetailBean;
import com.garvefen.healthmgr.obratra.bean.ProductBean;
import com.garvefen.healthmgr.obratra.bean.ShopCategoryBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * 商城相关API
 */
public interface ShopService {
    @GET("new/api/shop/categoryList")
    LiveData<RequestResult<List<ShopCategoryBean>>> getCategoryList();

    /**
     * The moduleId argument fills the {categoryId} segment, so passing 7 requests
     * new/api/shop/moduleList/7.
     */
    @GET("new/api/shop/moduleList/{categoryId}")
    LiveData<RequestResult<List<ProductBean>>> getModuleProducts(@Path("categoryId") int moduleId);

    @GET("new/api/commodity/product/{commodityId}")
    LiveData<RequestResult<GoodsDetailBean>> getGoodsDetail(@Path("commodityId") int goodsId);
}
