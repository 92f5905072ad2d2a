/*
 * Posts a caller-built RequestBody to the ServiceRepository endpoint getAppointBriefPage and
 * exposes the reply as a NetworkBoundResource of ReservationBean.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.homeservice.bean.ReservationBean;
import okhttp3.RequestBody;

public final class ReservationCreateLoader extends NetworkBoundResource<ReservationBean, RequestResult<ReservationBean>> {
    public final ServiceRepository repository;
    public final RequestBody request;

    public ReservationCreateLoader(ServiceRepository repository, RequestBody request) {
        this.repository = repository;
        this.request = request;
    }

    /**
     * ReservationRequestLoader yields the same ReservationBean type but calls getNeedsBriefPage,
     * so the chosen loader decides which endpoint is used.
     */
    @Override
    public LiveData<RequestResult<ReservationBean>> createCall() {
        return repository.api.getAppointBriefPage(request);
    }
}
