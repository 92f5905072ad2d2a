/*
 * Loads a list of SimpleGoodsBean through the ServiceRepository endpoint getSingleProduct for one
 * int id and wraps it as a NetworkBoundResource.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.homeservice.bean.SimpleGoodsBean;

import java.util.List;

public final class SimpleGoodsListLoader extends NetworkBoundResource<List<? extends SimpleGoodsBean>, RequestResult<List<? extends SimpleGoodsBean>>> {
    public final ServiceRepository repository;
    public final int requestId;

    public SimpleGoodsListLoader(ServiceRepository repository, int requestId) {
        this.repository = repository;
        this.requestId = requestId;
    }

    /**
     * A list comes back even though the endpoint is keyed by a single id, so callers should expect
     * any number of elements, including none.
     */
    @Override
    public LiveData<RequestResult<List<SimpleGoodsBean>>> createCall() {
        return repository.api.getSingleProduct(requestId);
    }
}
