/*
 * Wraps the ServiceRepository endpoint getAppointTimes for one int id as a NetworkBoundResource
 * carrying a single CommodityTimeBean.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.homeservice.bean.CommodityTimeBean;

public final class CommodityTimeLoader extends NetworkBoundResource<CommodityTimeBean, RequestResult<CommodityTimeBean>> {
    public final ServiceRepository repository;
    public final int requestId;

    public CommodityTimeLoader(ServiceRepository repository, int requestId) {
        this.repository = repository;
        this.requestId = requestId;
    }

    /**
     * The id from construction is passed straight through; this class neither checks nor
     * transforms it, so zero or negative ids reach the endpoint.
     */
    @Override
    public LiveData<RequestResult<CommodityTimeBean>> createCall() {
        return repository.api.getAppointTimes(requestId);
    }
}
