/*
 * Loads one EvaluateResultBean through the ServiceRepository endpoint getEvaluateByAppointOrder,
 * keyed by an int id, as a NetworkBoundResource.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.homeservice.bean.EvaluateResultBean;

public final class EvaluateResultLoader extends NetworkBoundResource<EvaluateResultBean, RequestResult<EvaluateResultBean>> {
    public final ServiceRepository repository;
    public final int requestId;

    public EvaluateResultLoader(ServiceRepository repository, int requestId) {
        this.repository = repository;
        this.requestId = requestId;
    }

    /**
     * The api client is read from the repository at this point, so the loader follows any later
     * change to repository.api.
     */
    @Override
    public LiveData<RequestResult<EvaluateResultBean>> createCall() {
        return repository.api.getEvaluateByAppointOrder(requestId);
    }
}
