/*
 * Fetches the current customer's User record: the body the caller supplies is posted to the self
 * endpoint each time createCall runs, and the result arrives through LiveData.
 */
package app.login.request;

import androidx.lifecycle.LiveData;

import com.garvefen.common.bean.User;
import com.garvefen.common.network.model.RequestResult;

import app.network.NetworkBoundResource;
import okhttp3.RequestBody;

public final class UserSelfQuery extends
    NetworkBoundResource<User, RequestResult<User>> {

    public final AuthRepository repository;
    public final RequestBody request;

    public UserSelfQuery(
        AuthRepository authRepository,
        RequestBody request
    ) {
        repository = authRepository;
        this.request = request;
    }

    @Override
    public LiveData<RequestResult<User>> createCall() {
        return repository.api.getSelfUser(request);
    }

}
