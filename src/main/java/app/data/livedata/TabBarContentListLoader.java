/*
 * Fetches a list of TabBarContent through the ServiceRepository endpoint getTabBarDetail for a
 * fixed int id and exposes it as a NetworkBoundResource.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.homeservice.bean.TabBarContent;

import java.util.List;

public final class TabBarContentListLoader extends NetworkBoundResource<List<? extends TabBarContent>, RequestResult<List<? extends TabBarContent>>> {
    public final ServiceRepository repository;
    public final int requestId;

    public TabBarContentListLoader(ServiceRepository repository, int requestId) {
        this.repository = repository;
        this.requestId = requestId;
    }

    /**
     * The id from construction is passed unchanged, and repository.api is read at this point, so a
     * client replaced on the repository is used.
     */
    @Override
    public LiveData<RequestResult<List<TabBarContent>>> createCall() {
        return repository.api.getTabBarDetail(requestId);
    }
}
