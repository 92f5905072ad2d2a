/*
 * Performs wx login with a body the caller has already encoded; createCall posts it through the
 * repository's AuthApi and returns a LiveData carrying a TokenResult.
 */
package app.login.request;

import androidx.lifecycle.LiveData;

import com.garvefen.common.bean.TokenResult;
import com.garvefen.common.network.model.RequestResult;

import app.network.NetworkBoundResource;
import okhttp3.RequestBody;

public final class WxLoginRequest extends
    NetworkBoundResource<TokenResult, RequestResult<TokenResult>> {

    public final AuthRepository repository;
    public final RequestBody request;

    public WxLoginRequest(AuthRepository authRepository, RequestBody request) {
        repository = authRepository;
        this.request = request;
    }


    @Override
    public LiveData<RequestResult<TokenResult>> createCall() {
        return repository.api.wxLogin(request);
    }
}
