/*
 * Loads a TaskOrderCreateDetailBean through the TaskRepository endpoint getTicketPz for a fixed
 * int id, wrapped as a NetworkBoundResource.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderCreateDetailBean;

public final class TaskOrderCreateDetailLoader extends NetworkBoundResource<TaskOrderCreateDetailBean, RequestResult<TaskOrderCreateDetailBean>> {
    public final TaskRepository repository;
    public final int requestId;

    public TaskOrderCreateDetailLoader(TaskRepository repository, int requestId) {
        this.repository = repository;
        this.requestId = requestId;
    }

    /**
     * The loader neither validates nor transforms the id, and reads the TaskApi client from the
     * repository on each invocation.
     */
    @Override
    public LiveData<RequestResult<TaskOrderCreateDetailBean>> createCall() {
        return repository.api.getTicketPz(requestId);
    }
}
