/*
 * Exposes the ServiceRepository endpoint collectArticle, keyed by an int id, as a
 * NetworkBoundResource with Boolean data.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;

public final class BooleanStatusLoader extends NetworkBoundResource<Boolean, RequestResult<Boolean>> {
    public final ServiceRepository repository;
    public final int requestId;

    public BooleanStatusLoader(ServiceRepository repository, int requestId) {
        this.repository = repository;
        this.requestId = requestId;
    }

    /**
     * The id is final and set once, so collecting a different item needs a new loader instead of
     * changing this one.
     */
    @Override
    public LiveData<RequestResult<Boolean>> createCall() {
        return repository.api.collectArticle(requestId);
    }
}
