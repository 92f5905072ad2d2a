/*
 * Wraps the queryOrderByPhone endpoint. It stores the repository and a body the caller has built,
 * and createCall posts that body, returning a LiveData whose result holds a WxPayCbDataBean.
 */
package app.login.request;

import androidx.lifecycle.LiveData;

import com.garvefen.common.bean.WxPayCbDataBean;
import com.garvefen.common.network.model.RequestResult;

import app.network.NetworkBoundResource;
import okhttp3.RequestBody;

public final class QueryOrderRequest extends
    NetworkBoundResource<WxPayCbDataBean, RequestResult<WxPayCbDataBean>> {

    public final AuthRepository repository;
    public final RequestBody request;

    public QueryOrderRequest(
        AuthRepository repository,
        RequestBody request
    ) {
        this.repository = repository;
        this.request = request;
    }

    @Override
    public LiveData<RequestResult<WxPayCbDataBean>> createCall() {
        return this.repository.api.queryOrder(request);
    }
}
