/*
 * Adapts the ServiceRepository endpoint addEvaluate to a NetworkBoundResource that yields Boolean,
 * sending a RequestBody the caller has already built.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import okhttp3.RequestBody;

public final class BooleanRequestLoader extends NetworkBoundResource<Boolean, RequestResult<Boolean>> {
    public final ServiceRepository repository;
    /**
     * The body is stored as given and passed on untouched, so the caller sets its content and
     * media type.
     */
    public final RequestBody request;

    public BooleanRequestLoader(ServiceRepository repository, RequestBody request) {
        this.repository = repository;
        this.request = request;
    }

    @Override
    public LiveData<RequestResult<Boolean>> createCall() {
        return repository.api.addEvaluate(request);
    }
}
