/*
 * Wraps the createOrderByPhone endpoint as a NetworkBoundResource. It keeps the repository and a
 * body the caller has built, and createCall sends that body each time it runs, returning a
 * LiveData of the order's pay data.
 */
package app.login.request;

import androidx.lifecycle.LiveData;

import com.garvefen.common.bean.WxPayDataBean;
import com.garvefen.common.network.model.RequestResult;

import app.network.NetworkBoundResource;
import okhttp3.RequestBody;

public final class CreateOrderRequest extends
    NetworkBoundResource<WxPayDataBean, RequestResult<WxPayDataBean>> {

    public final AuthRepository repository;
    public final RequestBody request;

    public CreateOrderRequest(AuthRepository repository, RequestBody request) {
        this.repository = repository;
        this.request = request;
    }

    @Override
    public LiveData<RequestResult<WxPayDataBean>> createCall() {
        return repository.api.createOrder(request);
    }

}
