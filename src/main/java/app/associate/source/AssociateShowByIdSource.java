/*
 * Passes a string key, fixed at construction, to the service's addAssociateFriend and exposes the
 * reply as LiveData of a RequestResult with an AssociateShowBean, the same bean type the
 * request-body show source returns.
 */
package app.associate.source;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;

import com.garvefen.common.bean.AssociateShowBean;
import com.garvefen.common.network.model.RequestResult;

public final class AssociateShowByIdSource extends NetworkBoundResource<AssociateShowBean, RequestResult<AssociateShowBean>> {
    public final String key;
    public final ServiceHolder repository;

    public AssociateShowByIdSource(ServiceHolder serviceHolder, String str) {
        this.repository = serviceHolder;
        this.key = str;
    }

    @Override // app.network.NetworkBoundResource
    public LiveData<RequestResult<AssociateShowBean>> createCall() {
        return this.repository.service.addAssociateFriend(this.key);
    }
}
