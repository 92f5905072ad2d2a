/*
 * Gives NetworkBoundResource the monthly archive page query, which posts the request body given at
 * construction and yields an ArchivesNetBean.
 */
package app.healthrecord.source;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.healthRecord.bean.ArchivesNetBean;

import okhttp3.RequestBody;

public final class ArchivesNetSource extends NetworkBoundResource<ArchivesNetBean, RequestResult<ArchivesNetBean>> {
    public final HealthRecordApiProvider apiHolder;
    /**
     * The caller builds the body and this class only passes it on, so any filter or paging values
     * must already be in it.
     */
    public final RequestBody request;

    public ArchivesNetSource(HealthRecordApiProvider apiHolder, RequestBody request) {
        this.apiHolder = apiHolder;
        this.request = request;
    }

    @Override
    public LiveData<RequestResult<ArchivesNetBean>> createCall() {
        return this.apiHolder.api.queryArchivesByMonth(request);
    }
}
