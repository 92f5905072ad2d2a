/*
 * Posts a prepared RequestBody to the ServiceRepository endpoint buyAppoint and exposes the reply
 * as a NetworkBoundResource of Object.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import okhttp3.RequestBody;

public final class ObjectRequestLoader extends NetworkBoundResource<Object, RequestResult<Object>> {
    public final ServiceRepository repository;
    public final RequestBody request;

    public ObjectRequestLoader(ServiceRepository repository, RequestBody request) {
        this.repository = repository;
        this.request = request;
    }

    /**
     * Callers receive the data typed only as Object, so reading any field of the reply needs a
     * cast.
     */
    @Override
    public LiveData<RequestResult<Object>> createCall() {
        return repository.api.buyAppoint(request);
    }
}
