/*
 * Posts the RequestBody given at construction to the service's getAssociateShow and hands back
 * LiveData of a RequestResult holding an AssociateShowBean. It reaches the service through the
 * ServiceHolder passed in, so sources built with one holder share one service object.
 */
package app.associate.source;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;

import com.garvefen.common.bean.AssociateShowBean;
import com.garvefen.common.network.model.RequestResult;

import okhttp3.RequestBody;

public final class AssociateShowSource extends NetworkBoundResource<AssociateShowBean, RequestResult<AssociateShowBean>> {
    public final RequestBody request;
    public final ServiceHolder repository;

    public AssociateShowSource(ServiceHolder serviceHolder, RequestBody requestParams) {
        this.repository = serviceHolder;
        this.request = requestParams;
    }

    @Override // app.network.NetworkBoundResource
    public LiveData<RequestResult<AssociateShowBean>> createCall() {
        return this.repository.service.getAssociateShow(this.request);
    }
}
