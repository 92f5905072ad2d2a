/*
 * Loads a ProjectChatInfoBean through the ServiceRepository endpoint getChatInfoByGroup using a
 * String key, as a NetworkBoundResource.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.homeservice.bean.ProjectChatInfoBean;

public final class ProjectChatInfoKeyLoader extends NetworkBoundResource<ProjectChatInfoBean, RequestResult<ProjectChatInfoBean>> {
    public final ServiceRepository repository;
    public final String key;

    public ProjectChatInfoKeyLoader(ServiceRepository repository, String key) {
        this.repository = repository;
        this.key = key;
    }

    /**
     * The key is passed on exactly as given, with no null or empty check here, so such values
     * reach the endpoint as they are.
     */
    @Override
    public LiveData<RequestResult<ProjectChatInfoBean>> createCall() {
        return repository.api.getChatInfoByGroup(key);
    }
}
