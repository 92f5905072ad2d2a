/*
 * Gives NetworkBoundResource the request for all check items, which takes no parameters and yields
 * a QueryConfigBean.
 */
package app.healthrecord.source;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.healthRecord.bean.QueryConfigBean;

public final class QueryConfigSource extends NetworkBoundResource<QueryConfigBean, RequestResult<QueryConfigBean>> {
    public final HealthRecordApiProvider apiHolder;

    public QueryConfigSource(HealthRecordApiProvider apiHolder) {
        this.apiHolder = apiHolder;
    }

    @Override
    public LiveData<RequestResult<QueryConfigBean>> createCall() {
        // No input is stored, so every instance issues the same GET.
        return this.apiHolder.api.queryAllCheckItems();
    }
}
