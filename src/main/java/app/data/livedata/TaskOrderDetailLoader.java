/*
 * Wraps the TaskRepository endpoint getDoctorForNeed for one int id as a NetworkBoundResource of
 * TaskOrderDetailBean.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderDetailBean;

public final class TaskOrderDetailLoader extends NetworkBoundResource<TaskOrderDetailBean, RequestResult<TaskOrderDetailBean>> {
    public final TaskRepository repository;
    public final int requestId;

    public TaskOrderDetailLoader(TaskRepository repository, int requestId) {
        this.repository = repository;
        this.requestId = requestId;
    }

    /**
     * TaskOrderDetailIdLoader returns the same bean through getTicketDetail; the two classes
     * differ only in this endpoint call.
     */
    @Override
    public LiveData<RequestResult<TaskOrderDetailBean>> createCall() {
        return repository.api.getDoctorForNeed(requestId);
    }
}
