/*
 * Fetches a list of InquiryPlanLogList through the TaskRepository endpoint getPlanLog for one int
 * id and exposes it as a NetworkBoundResource.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.homeservice.bean.InquiryPlanLogList;

import java.util.List;

public final class InquiryPlanLogListLoader extends NetworkBoundResource<List<? extends InquiryPlanLogList>, RequestResult<List<? extends InquiryPlanLogList>>> {
    /**
     * This loader takes a TaskRepository, not a ServiceRepository, so the request goes through the
     * TaskApi client.
     */
    public final TaskRepository repository;
    public final int requestId;

    public InquiryPlanLogListLoader(TaskRepository repository, int requestId) {
        this.repository = repository;
        this.requestId = requestId;
    }

    @Override
    public LiveData<RequestResult<List<InquiryPlanLogList>>> createCall() {
        return repository.api.getPlanLog(requestId);
    }
}
