/*
 * Wraps the ServiceRepository endpoint getProductDetail for a fixed int id as a
 * NetworkBoundResource holding one ServiceProDetailBean.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.homeservice.bean.ServiceProDetailBean;

public final class ServiceProDetailLoader extends NetworkBoundResource<ServiceProDetailBean, RequestResult<ServiceProDetailBean>> {
    public final ServiceRepository repository;
    public final int requestId;

    public ServiceProDetailLoader(ServiceRepository repository, int requestId) {
        this.repository = repository;
        this.requestId = requestId;
    }

    /**
     * The id set at construction is sent unchanged; showing a different product needs a new loader
     * because the field is final.
     */
    @Override
    public LiveData<RequestResult<ServiceProDetailBean>> createCall() {
        return repository.api.getProductDetail(requestId);
    }
}
