/*
 * Gives NetworkBoundResource the service summary request, which yields the summary as a String.
 */
package app.healthrecord.source;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;

import com.garvefen.common.network.model.RequestResult;

public final class ServiceSummarySource extends NetworkBoundResource<String, RequestResult<String>> {
    public final HealthRecordApiProvider apiHolder;
    public final int reportId;

    public ServiceSummarySource(HealthRecordApiProvider apiHolder, int reportId) {
        this.apiHolder = apiHolder;
        this.reportId = reportId;
    }

    @Override
    public LiveData<RequestResult<String>> createCall() {
        // The stored reportId fills the id path segment of the summary endpoint.
        return this.apiHolder.api.fetchServiceSummary(reportId);
    }
}
