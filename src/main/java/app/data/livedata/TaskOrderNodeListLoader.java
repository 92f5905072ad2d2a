/*
 * Fetches a list of TaskOrderNodeListBean through the TaskRepository endpoint getTaskList for a
 * fixed int id and exposes it as a NetworkBoundResource.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderNodeListBean;

import java.util.List;

public final class TaskOrderNodeListLoader extends NetworkBoundResource<List<? extends TaskOrderNodeListBean>, RequestResult<List<? extends TaskOrderNodeListBean>>> {
    public final TaskRepository repository;
    public final int requestId;

    public TaskOrderNodeListLoader(TaskRepository repository, int requestId) {
        this.repository = repository;
        this.requestId = requestId;
    }

    /**
     * The final id is sent unchanged on each call, so loading another task's nodes needs a new
     * loader, and the list may hold any number of entries.
     */
    @Override
    public LiveData<RequestResult<List<TaskOrderNodeListBean>>> createCall() {
        return repository.api.getTaskList(requestId);
    }
}
