/*
 * Wraps the ServiceRepository endpoint cancelCollect for one fixed int id as a
 * NetworkBoundResource whose data type is Boolean.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;

public final class BooleanIdLoader extends NetworkBoundResource<Boolean, RequestResult<Boolean>> {
    public final ServiceRepository repository;
    public final int requestId;

    public BooleanIdLoader(ServiceRepository repository, int requestId) {
        this.repository = repository;
        this.requestId = requestId;
    }

    /**
     * repository.api is looked up here, not in the constructor, so the captured id goes to
     * whatever client the repository holds when the call is made.
     */
    @Override
    public LiveData<RequestResult<Boolean>> createCall() {
        return repository.api.cancelCollect(requestId);
    }
}
