/*
 * Wraps the TaskRepository endpoint getServiceReportSummary for one int id as a
 * NetworkBoundResource whose data is a String.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;

public final class StringIdLoader extends NetworkBoundResource<String, RequestResult<String>> {
    public final TaskRepository repository;
    public final int requestId;

    public StringIdLoader(TaskRepository repository, int requestId) {
        this.repository = repository;
        this.requestId = requestId;
    }

    /**
     * The request goes through TaskRepository's TaskApi client, which is looked up at call time.
     */
    @Override
    public LiveData<RequestResult<String>> createCall() {
        return repository.api.getServiceReportSummary(requestId);
    }
}
