/*
 * Gives NetworkBoundResource the check item detail lookup, which puts archiveIds into the request
 * path and yields a HealthCheckProDetailBean.
 */
package app.healthrecord.source;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.healthRecord.bean.HealthCheckProDetailBean;

public final class HealthCheckDetailSource extends NetworkBoundResource<HealthCheckProDetailBean, RequestResult<HealthCheckProDetailBean>> {
    public final HealthRecordApiProvider apiHolder;
    /**
     * The value is sent as given: nothing here joins, trims or checks it before it reaches the
     * path.
     */
    public final String archiveIds;

    public HealthCheckDetailSource(HealthRecordApiProvider apiHolder, String archiveIds) {
        this.apiHolder = apiHolder;
        this.archiveIds = archiveIds;
    }

    @Override
    public LiveData<RequestResult<HealthCheckProDetailBean>> createCall() {
        return this.apiHolder.api.queryItemDetail(archiveIds);
    }
}
