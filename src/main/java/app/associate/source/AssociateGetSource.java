/*
 * Fetches associate info for one id: the long id captured at construction goes to the holder's
 * service getAssociateInfo, whose LiveData carries a RequestResult wrapping an AssociateGetBean.
 */
package app.associate.source;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;

import com.garvefen.common.bean.AssociateGetBean;
import com.garvefen.common.network.model.RequestResult;

public final class AssociateGetSource extends NetworkBoundResource<AssociateGetBean, RequestResult<AssociateGetBean>> {
    public final long id;
    public final ServiceHolder repository;

    public AssociateGetSource(ServiceHolder serviceHolder, long j) {
        this.repository = serviceHolder;
        this.id = j;
    }

    @Override // app.network.NetworkBoundResource
    public LiveData<RequestResult<AssociateGetBean>> createCall() {
        return this.repository.service.getAssociateInfo(this.id);
    }
}
