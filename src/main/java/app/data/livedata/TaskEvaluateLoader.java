/*
 * Wraps the TaskRepository endpoint getTaskEvaluate for one int id as a NetworkBoundResource
 * carrying a TaskEvaluate.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.homeservice.bean.TaskEvaluate;

public final class TaskEvaluateLoader extends NetworkBoundResource<TaskEvaluate, RequestResult<TaskEvaluate>> {
    public final TaskRepository repository;
    public final int requestId;

    public TaskEvaluateLoader(TaskRepository repository, int requestId) {
        this.repository = repository;
        this.requestId = requestId;
    }

    /**
     * The call goes through TaskApi rather than ServiceApi, and the id is sent exactly as given at
     * construction.
     */
    @Override
    public LiveData<RequestResult<TaskEvaluate>> createCall() {
        return repository.api.getTaskEvaluate(requestId);
    }
}
