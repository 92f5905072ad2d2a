package app.associate.source;

import app.associate.api.AssociateApi;
import app.network.RetrofitClient;

/**
 * Builds the AssociateApi from the shared Retrofit client once per holder instance.
 */
public final class ServiceHolder {
    public AssociateApi service = ((AssociateApi) RetrofitClient.createService$default(RetrofitClient.holder.getInstance(), AssociateApi.class, null, 2));
}
