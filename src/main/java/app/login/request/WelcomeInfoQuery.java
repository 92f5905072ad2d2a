/*
 * Loads WelcomeInfo from the welcome info endpoint; the query takes no parameters, so only the
 * repository is stored, and createCall returns the LiveData result.
 */
package app.login.request;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.splash.bean.WelcomeInfo;

import app.network.NetworkBoundResource;

public final class WelcomeInfoQuery extends
    NetworkBoundResource<WelcomeInfo, RequestResult<WelcomeInfo>> {

    public final AuthRepository repository;

    public WelcomeInfoQuery(AuthRepository repository) {
        this.repository = repository;
    }

    @Override
    public LiveData<RequestResult<WelcomeInfo>> createCall() {
        return this.repository.api.getWelcomeInfo();
    }
}
