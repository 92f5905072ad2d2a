/*
 * Wraps the ServiceRepository endpoint getProjectFile for a fixed int id as a NetworkBoundResource
 * carrying one ProjectDetailBean.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.healthProject.bean.ProjectDetailBean;

public final class ProjectDetailLoader extends NetworkBoundResource<ProjectDetailBean, RequestResult<ProjectDetailBean>> {
    public final ServiceRepository repository;
    public final int requestId;

    public ProjectDetailLoader(ServiceRepository repository, int requestId) {
        this.repository = repository;
        this.requestId = requestId;
    }

    /**
     * The repository's api is read on each invocation, so the id is sent through the ServiceApi
     * client that is current at that moment.
     */
    @Override
    public LiveData<RequestResult<ProjectDetailBean>> createCall() {
        return repository.api.getProjectFile(requestId);
    }
}
