/*
 * Turns the ServiceRepository endpoint getCollectPage into a NetworkBoundResource of
 * CollectArticle, using a caller-built RequestBody as the request payload.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.bean.CollectArticle;
import okhttp3.RequestBody;

public final class CollectArticleLoader extends NetworkBoundResource<CollectArticle, RequestResult<CollectArticle>> {
    public final ServiceRepository repository;
    public final RequestBody request;

    public CollectArticleLoader(ServiceRepository repository, RequestBody request) {
        this.repository = repository;
        this.request = request;
    }

    /**
     * The api field is read on each invocation, so a client swapped into the repository afterwards
     * is the one used.
     */
    @Override
    public LiveData<RequestResult<CollectArticle>> createCall() {
        return repository.api.getCollectPage(request);
    }
}
