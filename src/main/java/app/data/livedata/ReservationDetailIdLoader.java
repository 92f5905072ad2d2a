/*
 * Wraps the ServiceRepository endpoint getNeedsAppointDetail for one int id as a
 * NetworkBoundResource of ReservationDetailBean.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.homeservice.bean.ReservationDetailBean;

public final class ReservationDetailIdLoader extends NetworkBoundResource<ReservationDetailBean, RequestResult<ReservationDetailBean>> {
    public final ServiceRepository repository;
    public final int requestId;

    public ReservationDetailIdLoader(ServiceRepository repository, int requestId) {
        this.repository = repository;
        this.requestId = requestId;
    }

    /**
     * ReservationDetailLoader takes the same int id and bean type but calls getAppointNodeDetail,
     * so the two loaders cannot be swapped.
     */
    @Override
    public LiveData<RequestResult<ReservationDetailBean>> createCall() {
        return repository.api.getNeedsAppointDetail(requestId);
    }
}
