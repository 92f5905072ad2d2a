/*
 * Wraps the ServiceRepository endpoint getChatInfoByProject, keyed by an int id, as a
 * NetworkBoundResource of ProjectChatInfoBean.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.homeservice.bean.ProjectChatInfoBean;

public final class ProjectChatInfoIdLoader extends NetworkBoundResource<ProjectChatInfoBean, RequestResult<ProjectChatInfoBean>> {
    public final ServiceRepository repository;
    public final int requestId;

    public ProjectChatInfoIdLoader(ServiceRepository repository, int requestId) {
        this.repository = repository;
        this.requestId = requestId;
    }

    /**
     * ProjectChatInfoKeyLoader returns the same bean through getChatInfoByGroup with a String key;
     * pick the loader that matches the identifier you have.
     */
    @Override
    public LiveData<RequestResult<ProjectChatInfoBean>> createCall() {
        return repository.api.getChatInfoByProject(requestId);
    }
}
