package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.bean.CollectArticle;
import r1.i0;

/**
 * Fetches a page of collected articles through getCollectPage using a request body fixed at
 * construction.
 */
public final class CollectArticleLoader extends NetworkBoundResource<CollectArticle, RequestResult<CollectArticle>> {
    public final ServiceRepository repository;
    public final i0 request;

    public CollectArticleLoader(ServiceRepository repository, i0 request) {
        this.repository = repository;
        this.request = request;
    }

    @Override
    public LiveData<RequestResult<CollectArticle>> createCall() {
        // Each createCall sends the same stored body, so another page needs a new loader.
        return repository.api.getCollectPage(request);
    }
}
