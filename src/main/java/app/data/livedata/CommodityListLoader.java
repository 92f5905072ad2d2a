/*
 * Exposes the no-argument ServiceRepository endpoint getCommodityList as a NetworkBoundResource
 * whose data is a list of CommodityBean.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.homeservice.bean.CommodityBean;

import java.util.List;

public final class CommodityListLoader extends NetworkBoundResource<List<? extends CommodityBean>, RequestResult<List<? extends CommodityBean>>> {
    public final ServiceRepository repository;

    public CommodityListLoader(ServiceRepository repository) {
        this.repository = repository;
    }

    /**
     * No request state is kept, so instances differ only in which repository they read api from.
     */
    @Override
    public LiveData<RequestResult<List<CommodityBean>>> createCall() {
        return repository.api.getCommodityList();
    }
}
