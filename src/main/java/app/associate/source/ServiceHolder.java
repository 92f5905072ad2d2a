/*
 * Holds the AssociateApi service built by the RetrofitClient instance when a holder is
 * constructed.
 */
package app.associate.source;

import app.associate.api.AssociateApi;
import app.network.RetrofitClient;

public final class ServiceHolder {
    public AssociateApi service = RetrofitClient.Companion.getInstance().createService(AssociateApi.class);
}
