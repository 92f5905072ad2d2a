/*
 * Exposes network results to screens through four SingleSourceLiveData fields. submitIntention and
 * loadHistory each build a JSON request body and wrap it in a repository-backed live data. That
 * result is set as the source of submitLiveData or historyLiveData, whose observers receive
 * Resource values. The repository is created lazily on first use through ServiceFactory.
 */
package com.garvefen.healthmgr.intention.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.intention.bean.HistoryBean;
import com.garvefen.healthmgr.intention.bean.IntentionDetailBean;
import com.garvefen.healthmgr.intention.bean.IntentionPostBean;
import com.garvefen.healthmgr.intention.bean.SimpleMemberShipInfo;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.network.JsonRequestBody;
import app.intention.data.RawRequestLiveData;
import app.intention.data.HistoryLiveData;
import app.intention.data.IntentionRepository;

public final class IntentionViewModel extends AndroidViewModel {
    public final SingleSourceLiveData<Resource<SimpleMemberShipInfo>> memberShipLiveData;
    public final SingleSourceLiveData<Resource<Object>> submitLiveData;
    public final Lazy repository$delegate;
    public final SingleSourceLiveData<Resource<HistoryBean>> historyLiveData;
    public final SingleSourceLiveData<Resource<IntentionDetailBean>> detailLiveData;

    public IntentionViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.historyLiveData = new SingleSourceLiveData<>();
        this.detailLiveData = new SingleSourceLiveData<>();
        this.submitLiveData = new SingleSourceLiveData<>();
        this.memberShipLiveData = new SingleSourceLiveData<>();
        // kotlin.lazy with ServiceFactory defers creating IntentionRepository until getRepository
        // is first called, then reuses that one instance.
        this.repository$delegate = kotlin.LazyKt.lazy(ServiceFactory.INSTANCE);
    }

    public final IntentionRepository getRepository() {
        return (IntentionRepository) repository$delegate.getValue();
    }

    public final void submitIntention(IntentionPostBean params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Gson serializes the whole bean, and the body is sent with a UTF-8 JSON media type.
        RequestBody body = RequestBody.Companion.create(new Gson().toJson(params), MediaType.Companion.parse("application/json;charset=UTF-8"));
        SingleSourceLiveData<Resource<Object>> liveData = this.submitLiveData;
        IntentionRepository repository = getRepository();
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(body, "body");
        // Each call builds a fresh RawRequestLiveData and hands its result to submitLiveData.
        liveData.setSource(new RawRequestLiveData(repository, body).result);
    }

    public final void loadHistory(int page) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("page", page);
        // Page size is fixed at 30; for page 2 the map holds page=2 and pageSize=30 before
        // JsonRequestBody turns it into the request body.
        paramMap.put("pageSize", 30);
        SingleSourceLiveData<Resource<HistoryBean>> liveData = this.historyLiveData;
        IntentionRepository repository = getRepository();
        RequestBody body = JsonRequestBody.toRequestBody(paramMap);
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(body, "body");
        // historyLiveData receives the result of a new HistoryLiveData for each page requested.
        liveData.setSource(new HistoryLiveData(repository, body).result);
    }
}
