/*
 * Wraps the ServiceRepository endpoint createOrder, sending a prepared RequestBody, as a
 * NetworkBoundResource whose data is a WxPayDataBean.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;
import com.garvefen.common.bean.WxPayDataBean;
import com.garvefen.common.network.model.RequestResult;
import okhttp3.RequestBody;

public final class WxPayDataLoader extends NetworkBoundResource<WxPayDataBean, RequestResult<WxPayDataBean>> {
    public final ServiceRepository repository;
    public final RequestBody request;

    public WxPayDataLoader(ServiceRepository repository, RequestBody request) {
        this.repository = repository;
        this.request = request;
    }

    /**
     * The body is passed untouched, so everything the order needs must already be encoded in it by
     * the caller.
     */
    @Override
    public LiveData<RequestResult<WxPayDataBean>> createCall() {
        return repository.api.createOrder(request);
    }
}
