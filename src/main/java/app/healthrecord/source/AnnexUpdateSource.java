package app.healthrecord.source;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;

import com.garvefen.common.network.model.RequestResult;

import r1.i0;

/**
 * Adds or updates an annex; the result payload is untyped and only success matters.
 */
public final class AnnexUpdateSource extends NetworkBoundResource<Object, RequestResult<Object>> {
    public final HealthRecordApiProvider apiHolder;
    public final i0 request;

    public AnnexUpdateSource(HealthRecordApiProvider apiHolder, i0 request) {
        this.apiHolder = apiHolder;
        this.request = request;
    }

    @Override
    public LiveData<RequestResult<Object>> createCall() {
        // Each call posts the body again, so repeating it can create a duplicate annex.
        return this.apiHolder.api.addOrUpdateAnnex(request);
    }
}
