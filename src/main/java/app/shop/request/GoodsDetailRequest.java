/*
 * Wraps the goods detail call for NetworkBoundResource. createCall asks the ShopModule's service
 * for the detail of the goods id stored at construction and returns that LiveData.
 */
package app.shop.request;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.obratra.bean.GoodsDetailBean;

import app.network.NetworkBoundResource;

/**
 * 获取商品详情
 */
public final class GoodsDetailRequest extends NetworkBoundResource<GoodsDetailBean, RequestResult<GoodsDetailBean>> {
    public final ShopModule shopModule;
    public final int goodsId;

    /**
     * Both values are final, so each request object always fetches the same goods id.
     */
    public GoodsDetailRequest(ShopModule shopModule, int goodsId) {
        this.shopModule = shopModule;
        this.goodsId = goodsId;
    }

    @Override
    public LiveData<RequestResult<GoodsDetailBean>> createCall() {
        return shopModule.service.getGoodsDetail(goodsId);
    }
}
