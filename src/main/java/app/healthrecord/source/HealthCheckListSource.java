/*
 * Gives NetworkBoundResource the check item list query. It posts the stored request body, and the
 * result is a plain list of HealthCheckProNetBean rather than a paged wrapper bean.
 */
package app.healthrecord.source;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.healthRecord.bean.HealthCheckProNetBean;

import java.util.List;

import okhttp3.RequestBody;

public final class HealthCheckListSource extends NetworkBoundResource<List<HealthCheckProNetBean>, RequestResult<List<HealthCheckProNetBean>>> {
    public final HealthRecordApiProvider apiHolder;
    public final RequestBody request;

    public HealthCheckListSource(HealthRecordApiProvider apiHolder, RequestBody request) {
        this.apiHolder = apiHolder;
        this.request = request;
    }

    @Override
    public LiveData<RequestResult<List<HealthCheckProNetBean>>> createCall() {
        // Passes the same stored body on every time createCall is invoked.
        return this.apiHolder.api.queryItemList(request);
    }
}
