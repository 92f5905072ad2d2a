/*
 * Requests a page of associates: the RequestBody given at construction is sent through the
 * service's getAssociatePage, and the answer arrives as LiveData of a RequestResult wrapping an
 * AssociatePageBean. The same stored body is passed on every createCall.
 */
package app.associate.source;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;

import com.garvefen.common.bean.AssociatePageBean;
import com.garvefen.common.network.model.RequestResult;

import okhttp3.RequestBody;

public final class AssociatePageSource extends NetworkBoundResource<AssociatePageBean, RequestResult<AssociatePageBean>> {
    public final RequestBody request;
    public final ServiceHolder repository;

    public AssociatePageSource(ServiceHolder serviceHolder, RequestBody requestParams) {
        this.repository = serviceHolder;
        this.request = requestParams;
    }

    @Override // app.network.NetworkBoundResource
    public LiveData<RequestResult<AssociatePageBean>> createCall() {
        return this.repository.service.getAssociatePage(this.request);
    }
}
