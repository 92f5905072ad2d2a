/*
 * Sends a login SMS to one phone number: createCall puts the stored number into the login sendSms
 * path and returns the LiveData result, whose payload is untyped.
 */
package app.login.request;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;

import app.network.NetworkBoundResource;

public final class LoginSmsSend extends NetworkBoundResource<Object, RequestResult<Object>> {

    public LoginSmsSend(AuthRepository repository, String phone) {
        this.repository = repository;
        this.phone = phone;
    }

    public final AuthRepository repository;
    public final String phone;

    @Override
    public LiveData<RequestResult<Object>> createCall() {
        return this.repository.api.sendLoginSms(phone);
    }

}
