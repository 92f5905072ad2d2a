package app.healthrecord.source;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.healthRecord.bean.HealthCheckProNetBean;

import java.util.List;

import r1.i0;

/**
 * Fetches a list of check items for the request body; the list may be empty.
 */
public final class HealthCheckListSource extends NetworkBoundResource<List<? extends HealthCheckProNetBean>, RequestResult<List<? extends HealthCheckProNetBean>>> {
    public final HealthRecordApiProvider apiHolder;
    public final i0 request;

    public HealthCheckListSource(HealthRecordApiProvider apiHolder, i0 request) {
        this.apiHolder = apiHolder;
        this.request = request;
    }

    @Override
    public LiveData<RequestResult<List<HealthCheckProNetBean>>> createCall() {
        // The declared result uses a wildcard element type, while the API returns a plain List of
        // beans.
        return this.apiHolder.api.queryItemList(request);
    }
}
