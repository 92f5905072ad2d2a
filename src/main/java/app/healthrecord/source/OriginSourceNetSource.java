/*
 * Gives NetworkBoundResource the paged annex list query, which posts the stored request body and
 * yields an OriginSourceNetBean.
 */
package app.healthrecord.source;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.healthRecord.bean.OriginSourceNetBean;

import okhttp3.RequestBody;

public final class OriginSourceNetSource extends NetworkBoundResource<OriginSourceNetBean, RequestResult<OriginSourceNetBean>> {
    public final HealthRecordApiProvider apiHolder;
    public final RequestBody request;

    public OriginSourceNetSource(HealthRecordApiProvider apiHolder, RequestBody request) {
        this.apiHolder = apiHolder;
        this.request = request;
    }

    @Override
    public LiveData<RequestResult<OriginSourceNetBean>> createCall() {
        // The annex page list endpoint is what fills OriginSourceNetBean here.
        return this.apiHolder.api.queryAnnexList(request);
    }
}
