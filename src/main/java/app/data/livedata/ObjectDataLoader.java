/*
 * Wraps the ServiceRepository endpoint buyCommodity, posting a prepared RequestBody, as a
 * NetworkBoundResource whose data is a plain Object.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import okhttp3.RequestBody;

public final class ObjectDataLoader extends NetworkBoundResource<Object, RequestResult<Object>> {
    public final ServiceRepository repository;
    public final RequestBody request;

    public ObjectDataLoader(ServiceRepository repository, RequestBody request) {
        this.repository = repository;
        this.request = request;
    }

    /**
     * The same body instance is reused if createCall runs again, since the field is final and
     * never rebuilt.
     */
    @Override
    public LiveData<RequestResult<Object>> createCall() {
        return repository.api.buyCommodity(request);
    }
}
