/*
 * Fetches a list of PosterInfo through the ServiceRepository endpoint getBannerList for one int id
 * and wraps it as a NetworkBoundResource.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.recommend.bean.PosterInfo;

import java.util.List;

public final class PosterListLoader extends NetworkBoundResource<List<? extends PosterInfo>, RequestResult<List<? extends PosterInfo>>> {
    public final ServiceRepository repository;
    public final int requestId;

    public PosterListLoader(ServiceRepository repository, int requestId) {
        this.repository = repository;
        this.requestId = requestId;
    }

    /**
     * The id fixed at construction is sent unchanged on each call, so loading banners for another
     * id needs a new loader.
     */
    @Override
    public LiveData<RequestResult<List<PosterInfo>>> createCall() {
        return repository.api.getBannerList(requestId);
    }
}
