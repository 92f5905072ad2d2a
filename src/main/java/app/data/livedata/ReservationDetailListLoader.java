/*
 * Wraps the parameterless ServiceRepository endpoint getAppointNodeDetails as a
 * NetworkBoundResource holding a list of ReservationDetailBean.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.homeservice.bean.ReservationDetailBean;

import java.util.List;

public final class ReservationDetailListLoader extends NetworkBoundResource<List<? extends ReservationDetailBean>, RequestResult<List<? extends ReservationDetailBean>>> {
    public final ServiceRepository repository;
    
    public ReservationDetailListLoader(ServiceRepository repository) {
        this.repository = repository;
    }
    
    /**
     * Without an id, each call sends the same request; ReservationDetailLoader fetches a single
     * node by id instead.
     */
    @Override
    public LiveData<RequestResult<List<ReservationDetailBean>>> createCall() {
        return repository.api.getAppointNodeDetails();
    }
}
