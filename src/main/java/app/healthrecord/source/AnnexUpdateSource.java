/*
 * Gives NetworkBoundResource the add-or-update annex call, built from the request body given at
 * construction, with untyped Object data.
 */
package app.healthrecord.source;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;

import com.garvefen.common.network.model.RequestResult;

import okhttp3.RequestBody;

public final class AnnexUpdateSource extends NetworkBoundResource<Object, RequestResult<Object>> {
    public final HealthRecordApiProvider apiHolder;
    public final RequestBody request;

    public AnnexUpdateSource(HealthRecordApiProvider apiHolder, RequestBody request) {
        this.apiHolder = apiHolder;
        this.request = request;
    }

    @Override
    public LiveData<RequestResult<Object>> createCall() {
        // Sends the stored body through the api held by the provider. The body is built by the
        // caller and is not changed here.
        return this.apiHolder.api.addOrUpdateAnnex(request);
    }
}
