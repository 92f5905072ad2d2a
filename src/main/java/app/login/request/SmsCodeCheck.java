/*
 * Posts a body the caller has built to the SMS check endpoint; createCall returns a LiveData whose
 * Boolean result answers the check for that code.
 */
package app.login.request;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;

import app.network.NetworkBoundResource;
import okhttp3.RequestBody;

public final class SmsCodeCheck extends NetworkBoundResource<Boolean, RequestResult<Boolean>> {

    public final AuthRepository repository;
    public final RequestBody request;

    public SmsCodeCheck(AuthRepository repository, RequestBody request) {
        this.repository = repository;
        this.request = request;
    }

    @Override
    public LiveData<RequestResult<Boolean>> createCall() {
        return this.repository.api.checkSmsCode(request);
    }

}
