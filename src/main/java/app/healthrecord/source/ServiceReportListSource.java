/*
 * Gives NetworkBoundResource the brief service report page query, which posts the stored request
 * body and yields a ServiceReportListBean.
 */
package app.healthrecord.source;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.healthRecord.bean.ServiceReportListBean;

import okhttp3.RequestBody;

public final class ServiceReportListSource extends NetworkBoundResource<ServiceReportListBean, RequestResult<ServiceReportListBean>> {
    public final HealthRecordApiProvider apiHolder;
    public final RequestBody request;

    public ServiceReportListSource(HealthRecordApiProvider apiHolder, RequestBody request) {
        this.apiHolder = apiHolder;
        this.request = request;
    }

    @Override
    public LiveData<RequestResult<ServiceReportListBean>> createCall() {
        // The body, including any paging, comes entirely from the caller.
        return this.apiHolder.api.queryServiceReportList(request);
    }
}
