/*
 * Checks a phone number against the customer repeatCheck endpoint: createCall puts the stored
 * number into the path and returns a LiveData carrying a Boolean result.
 */
package app.login.request;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;

import app.network.NetworkBoundResource;

public final class PhoneRepeatCheck extends
    NetworkBoundResource<Boolean, RequestResult<Boolean>> {

    public final AuthRepository repository;
    public final String phone;

    public PhoneRepeatCheck(AuthRepository repository, String phone) {
        this.repository = repository;
        this.phone = phone;
    }

    @Override
    public LiveData<RequestResult<Boolean>> createCall() {
        return this.repository.api.checkPhoneRepeat(phone);
    }
}
