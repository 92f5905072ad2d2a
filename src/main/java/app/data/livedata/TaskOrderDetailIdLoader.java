/*
 * Wraps the TaskRepository endpoint getTicketDetail for one int id as a NetworkBoundResource of
 * TaskOrderDetailBean.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderDetailBean;

public final class TaskOrderDetailIdLoader extends NetworkBoundResource<TaskOrderDetailBean, RequestResult<TaskOrderDetailBean>> {
    public final TaskRepository repository;
    public final int requestId;

    public TaskOrderDetailIdLoader(TaskRepository repository, int requestId) {
        this.repository = repository;
        this.requestId = requestId;
    }

    /**
     * TaskOrderDetailLoader yields the same bean type but calls getDoctorForNeed, so the loader
     * picked determines which endpoint fills it.
     */
    @Override
    public LiveData<RequestResult<TaskOrderDetailBean>> createCall() {
        return repository.api.getTicketDetail(requestId);
    }
}
