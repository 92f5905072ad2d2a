/*
 * Sends a registration SMS for one phone number: createCall puts the stored number into the
 * register sendSms path and returns the untyped LiveData result.
 */
package app.login.request;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;

import app.network.NetworkBoundResource;

public final class RegisterSmsSend extends NetworkBoundResource<Object, RequestResult<Object>> {

    public final AuthRepository repository;
    public final String phone;

    public RegisterSmsSend(AuthRepository repository, String phone) {
        this.repository = repository;
        this.phone = phone;
    }

    @Override
    public LiveData<RequestResult<Object>> createCall() {
        return this.repository.api.sendRegisterSms(phone);
    }

}
