/*
 * Wraps the needs-node detail request as a NetworkBoundResource. createCall passes detailId to
 * ServiceApi.getNeedsNodeDetail and returns its LiveData of RequestResult<ReservationDetailBean>.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.homeservice.bean.ReservationDetailBean;

/**
 * 需求节点详情
 */
public final class ReservationDetailSource extends NetworkBoundResource<ReservationDetailBean, RequestResult<ReservationDetailBean>> {
    public final ServiceRepository repository;
    public final int detailId;

    public ReservationDetailSource(ServiceRepository repository, int detailId) {
        super();
        this.repository = repository;
        this.detailId = detailId;
    }

    @Override
    public LiveData<RequestResult<ReservationDetailBean>> createCall() {
        // detailId fills the {needsId} path segment of GET new/api/needs/overview/node/detail, not
        // the appoint-node detail endpoint that returns the same bean type.
        return repository.api.getNeedsNodeDetail(detailId);
    }
}
