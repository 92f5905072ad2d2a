/*
 * Posts a caller-built RequestBody to the ServiceRepository endpoint getProductDetailList and
 * exposes the resulting list of ServiceProBean as a NetworkBoundResource.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.bean.ServiceProBean;
import okhttp3.RequestBody;

import java.util.List;

public final class ServiceProListRequestLoader extends NetworkBoundResource<List<? extends ServiceProBean>, RequestResult<List<? extends ServiceProBean>>> {
    public final ServiceRepository repository;
    public final RequestBody request;

    public ServiceProListRequestLoader(ServiceRepository repository, RequestBody request) {
        this.repository = repository;
        this.request = request;
    }

    /**
     * ServiceProListLoader yields the same element type from getCurrentProducts without a body;
     * use this one when the request needs parameters in the body.
     */
    @Override
    public LiveData<RequestResult<List<ServiceProBean>>> createCall() {
        return repository.api.getProductDetailList(request);
    }
}
