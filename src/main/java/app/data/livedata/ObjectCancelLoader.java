/*
 * Sends a caller-built RequestBody to the ServiceRepository endpoint appendNeedsContent, wrapped
 * as a NetworkBoundResource whose data is typed only as Object.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import okhttp3.RequestBody;

public final class ObjectCancelLoader extends NetworkBoundResource<Object, RequestResult<Object>> {
    public final ServiceRepository repository;
    public final RequestBody request;

    public ObjectCancelLoader(ServiceRepository repository, RequestBody request) {
        this.repository = repository;
        this.request = request;
    }

    /**
     * The Object result type means observers get no typed payload and must cast whatever data
     * arrives.
     */
    @Override
    public LiveData<RequestResult<Object>> createCall() {
        return repository.api.appendNeedsContent(request);
    }
}
