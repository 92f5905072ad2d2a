/*
 * Fetches one ReservationDetailBean through the ServiceRepository endpoint getAppointNodeDetail
 * for a fixed int id and wraps it as a NetworkBoundResource.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.homeservice.bean.ReservationDetailBean;

public final class ReservationDetailLoader extends NetworkBoundResource<ReservationDetailBean, RequestResult<ReservationDetailBean>> {
    public final ServiceRepository repository;
    public final int requestId;

    public ReservationDetailLoader(ServiceRepository repository, int requestId) {
        this.repository = repository;
        this.requestId = requestId;
    }

    /**
     * The id is passed unchanged, and the repository's api is read here on each invocation rather
     * than once at construction.
     */
    @Override
    public LiveData<RequestResult<ReservationDetailBean>> createCall() {
        return repository.api.getAppointNodeDetail(requestId);
    }
}
