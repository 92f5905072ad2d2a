/*
 * Wraps the ServiceRepository endpoint addNeedsContent, carrying a caller-built RequestBody, as a
 * NetworkBoundResource whose data is a plain Object.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import okhttp3.RequestBody;

public final class ObjectResourceLoader extends NetworkBoundResource<Object, RequestResult<Object>> {
    public final ServiceRepository repository;
    public final RequestBody request;

    public ObjectResourceLoader(ServiceRepository repository, RequestBody request) {
        this.repository = repository;
        this.request = request;
    }

    /**
     * ObjectCancelLoader sends the same kind of body to appendNeedsContent instead, so choosing
     * between the two loaders selects the endpoint.
     */
    @Override
    public LiveData<RequestResult<Object>> createCall() {
        return repository.api.addNeedsContent(request);
    }
}
