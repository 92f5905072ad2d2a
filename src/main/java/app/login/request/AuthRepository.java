/*
 * Holds one AuthApi implementation, built from RetrofitClient when the repository is constructed,
 * for the request classes to call.
 */
package app.login.request;

import app.login.api.AuthApi;
import app.network.RetrofitClient;
import app.network.misc.Placeholder;

public final class AuthRepository extends Placeholder {
    public AuthApi api = (AuthApi) RetrofitClient.Companion.getInstance().createService(AuthApi.class);
}
