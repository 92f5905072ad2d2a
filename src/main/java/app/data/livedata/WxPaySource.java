/*
 * Wraps the order query as a NetworkBoundResource. createCall posts the stored body to
 * ServiceApi.queryOrder (serviceOrder/queryOrder) and returns its LiveData of
 * RequestResult<WxPayDataBean>.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.bean.WxPayDataBean;
import com.garvefen.common.network.model.RequestResult;

import okhttp3.RequestBody;

public final class WxPaySource extends NetworkBoundResource<WxPayDataBean, RequestResult<WxPayDataBean>> {
    public final ServiceRepository repository;
    public final RequestBody body;

    public WxPaySource(ServiceRepository repository, RequestBody body) {
        super();
        this.repository = repository;
        this.body = body;
    }

    @Override
    public LiveData<RequestResult<WxPayDataBean>> createCall() {
        // This only queries an order; creating one goes through ServiceApi.createOrder instead.
        return repository.api.queryOrder(body);
    }
}
