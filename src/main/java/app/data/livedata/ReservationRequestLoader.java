/*
 * Sends a prepared RequestBody to the ServiceRepository endpoint getNeedsBriefPage and exposes the
 * reply as a NetworkBoundResource of ReservationBean.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.homeservice.bean.ReservationBean;
import okhttp3.RequestBody;

public final class ReservationRequestLoader extends NetworkBoundResource<ReservationBean, RequestResult<ReservationBean>> {
    public final ServiceRepository repository;
    public final RequestBody request;

    public ReservationRequestLoader(ServiceRepository repository, RequestBody request) {
        this.repository = repository;
        this.request = request;
    }

    /**
     * ReservationCreateLoader returns the same type through getAppointBriefPage; only this
     * endpoint call separates the two classes.
     */
    @Override
    public LiveData<RequestResult<ReservationBean>> createCall() {
        return repository.api.getNeedsBriefPage(request);
    }
}
