/*
 * Sends a prepared RequestBody to the TaskRepository endpoint dealTask and exposes the reply as a
 * NetworkBoundResource of Object.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import okhttp3.RequestBody;

public final class ObjectTaskLoader extends NetworkBoundResource<Object, RequestResult<Object>> {
    public final TaskRepository repository;
    public final RequestBody request;

    public ObjectTaskLoader(TaskRepository repository, RequestBody request) {
        this.repository = repository;
        this.request = request;
    }

    /**
     * The request goes through TaskRepository's TaskApi client rather than ServiceApi, and the
     * result is typed only as Object.
     */
    @Override
    public LiveData<RequestResult<Object>> createCall() {
        return repository.api.dealTask(request);
    }
}
