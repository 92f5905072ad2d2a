/*
 * Wraps the inviteCodeV2 endpoint. The caller supplies the encoded body, and createCall posts it
 * through the repository's AuthApi, giving a LiveData whose result carries a TokenResult.
 */
package app.login.request;

import androidx.lifecycle.LiveData;

import com.garvefen.common.bean.TokenResult;
import com.garvefen.common.network.model.RequestResult;

import app.network.NetworkBoundResource;
import okhttp3.RequestBody;

public final class InviteCodeRequest extends
    NetworkBoundResource<TokenResult, RequestResult<TokenResult>> {

    public final AuthRepository repository;
    public final RequestBody request;

    public InviteCodeRequest(AuthRepository repository, RequestBody request) {
        this.repository = repository;
        this.request = request;
    }

    @Override
    public LiveData<RequestResult<TokenResult>> createCall() {
        return this.repository.api.inviteCode(request);
    }
}
