/*
 * Loads the commodity card list with no parameters: createCall just asks the holder's service for
 * getCommodityCardList, giving LiveData of a RequestResult with a list of CommodityCardBean.
 */
package app.associate.source;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.homeservice.bean.CommodityCardBean;

import java.util.List;

public final class CommodityCardSource extends NetworkBoundResource<List<CommodityCardBean>, RequestResult<List<CommodityCardBean>>> {
    public final ServiceHolder repository;

    public CommodityCardSource(ServiceHolder serviceHolder) {
        this.repository = serviceHolder;
    }

    @Override // app.network.NetworkBoundResource
    public LiveData<RequestResult<List<CommodityCardBean>>> createCall() {
        return this.repository.service.getCommodityCardList();
    }
}
