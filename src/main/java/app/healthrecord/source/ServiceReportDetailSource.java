/*
 * Gives NetworkBoundResource a service report detail call, choosing by report id or by order id
 * depending on whether reportId is the marker -1.
 */
package app.healthrecord.source;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.healthRecord.bean.ServiceReportDetailBean;

public final class ServiceReportDetailSource extends NetworkBoundResource<ServiceReportDetailBean, RequestResult<ServiceReportDetailBean>> {
    public final HealthRecordApiProvider apiHolder;
    public final int orderId;
    public final int reportId;

    /**
     * The parameter order is reportId, provider, orderId, which differs from the field order, so
     * callers must pass the two ints in this order.
     */
    public ServiceReportDetailSource(int reportId, HealthRecordApiProvider apiHolder, int orderId) {
        this.reportId = reportId;
        this.apiHolder = apiHolder;
        this.orderId = orderId;
    }

    /**
     * For example, reportId -1 with orderId 42 calls queryServiceReportByOrder(42), while reportId
     * 7 calls queryServiceReport(7) and does not use orderId.
     */
    @Override
    public LiveData<RequestResult<ServiceReportDetailBean>> createCall() {
        // A report id of -1 means the report is looked up by its order
        return this.reportId == -1 ? this.apiHolder.api.queryServiceReportByOrder(orderId) : this.apiHolder.api.queryServiceReport(this.reportId);
    }
}
