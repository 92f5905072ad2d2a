/*
 * Builds one ApiService from the shared RetrofitClient instance when a holder is constructed and
 * exposes it as a public, reassignable field.
 */
package app.di;

import app.api.ApiService;
import app.network.RetrofitClient;

public final class ApiHolder  {

    public ApiService apiService;

    public ApiHolder() {
        this.apiService = RetrofitClient.Companion.getInstance().createService(ApiService.class);
    }
}
