/*
 * Wraps one sendAssociate call: the RequestBody given at construction is passed to the holder's
 * service, and the result comes back as LiveData of a RequestResult holding a String.
 */
package app.associate.source;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;

import com.garvefen.common.network.model.RequestResult;

import okhttp3.RequestBody;

public final class AssociateCodeSource extends NetworkBoundResource<String, RequestResult<String>> {
    public final RequestBody request;
    public final ServiceHolder repository;

    public AssociateCodeSource(ServiceHolder serviceHolder, RequestBody requestParams) {
        this.repository = serviceHolder;
        this.request = requestParams;
    }

    @Override // app.network.NetworkBoundResource
    public LiveData<RequestResult<String>> createCall() {
        return this.repository.service.sendAssociate(this.request);
    }
}
