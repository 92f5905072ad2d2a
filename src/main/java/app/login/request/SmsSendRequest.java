/*
 * Sends an SMS through the sendv4 path for one stored phone number; createCall returns the
 * LiveData result with an untyped payload.
 */
package app.login.request;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;

import app.network.NetworkBoundResource;

public final class SmsSendRequest extends NetworkBoundResource<Object, RequestResult<Object>> {

    public final AuthRepository repository;
    public final String phone;

    public SmsSendRequest(AuthRepository repository, String phone) {
        this.repository = repository;
        this.phone = phone;
    }

    @Override
    public LiveData<RequestResult<Object>> createCall() {
        return this.repository.api.sendSms(phone);
    }

}
