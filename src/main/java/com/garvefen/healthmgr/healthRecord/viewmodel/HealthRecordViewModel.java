/*
 * Android view model that turns health-record queries into network requests and exposes the
 * results as observable Resource streams. Each query method builds an OkHttp request body and gets
 * the lazily created HealthRecordApiProvider from getRepository. It wraps both in a source object
 * and points the matching SingleSourceLiveData field at that source's result. Callers observe the
 * public live-data fields, and each new query call hands its field a fresh source.
 */
package com.garvefen.healthmgr.healthRecord.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.healthRecord.bean.ArchivesNetBean;
import com.garvefen.healthmgr.healthRecord.bean.HealthCheckProDetailBean;
import com.garvefen.healthmgr.healthRecord.bean.HealthCheckProNetBean;
import com.garvefen.healthmgr.healthRecord.bean.OriginSourceNetBean;
import com.garvefen.healthmgr.healthRecord.bean.QueryConfigBean;
import com.garvefen.healthmgr.healthRecord.bean.QueryParamsBean;
import com.garvefen.healthmgr.healthRecord.bean.ServiceReportDetailBean;
import com.garvefen.healthmgr.healthRecord.bean.ServiceReportListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.network.JsonRequestBody;
import app.healthrecord.source.ArchivesNetSource;
import app.healthrecord.source.HealthRecordApiProvider;
import app.healthrecord.source.ServiceReportListSource;

public final class HealthRecordViewModel extends AndroidViewModel {
    /**
     * Kotlin lazy runs RepositoryFactory on the first getValue only, so one
     * HealthRecordApiProvider is built per view model and every query shares it.
     */
    public final Lazy repository = kotlin.LazyKt.lazy(RepositoryFactory.INSTANCE);
    /**
     * One live-data field per result type for the UI to observe; in this class queryArchives feeds
     * archivesLiveData and queryServiceReports feeds serviceReportListLiveData.
     */
    public final SingleSourceLiveData<Resource<Object>> genericResult = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<ArchivesNetBean>> archivesLiveData = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<QueryConfigBean>> queryConfigLiveData = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<List<HealthCheckProNetBean>>> healthCheckProListLiveData = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<HealthCheckProDetailBean>> healthCheckProDetailLiveData = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<OriginSourceNetBean>> originSourceLiveData = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<ServiceReportListBean>> serviceReportListLiveData = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<String>> stringLiveData = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<ServiceReportDetailBean>> serviceReportDetailLiveData = new SingleSourceLiveData<>();

    public HealthRecordViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void queryArchives(QueryParamsBean queryParamsBean) {
        Intrinsics.checkNotNullParameter(queryParamsBean, "params");
        RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
        // Gson serializes the params bean to JSON text, which becomes the request body sent with a
        // JSON media type in UTF-8.
        String json = new Gson().toJson(queryParamsBean);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(params)");
        MediaType.Companion mediaTypeCompanion = MediaType.Companion;
        RequestBody body = requestBodyCompanion.create(json, MediaType.Companion.parse("application/json;charset=UTF-8"));
        SingleSourceLiveData<Resource<ArchivesNetBean>> singleSourceLiveData = this.archivesLiveData;
        HealthRecordApiProvider apiProvider = getRepository();
        Objects.requireNonNull(apiProvider);
        Intrinsics.checkNotNullParameter(body, "body");
        // ArchivesNetSource issues the request with the provider and body, and its result live
        // data becomes the source of archivesLiveData, so observers receive each Resource it
        // emits.
        singleSourceLiveData.setSource(new ArchivesNetSource(apiProvider, body).result);
    }

    /**
     * The first call builds the provider through the lazy; later calls return that same instance.
     */
    public final HealthRecordApiProvider getRepository() {
        return (HealthRecordApiProvider) this.repository.getValue();
    }

    /**
     * Paging goes into the request body, not the URL; for example page 2 with pageSize 20 gives a
     * map with page=2 and pageSize=20, which JsonRequestBody turns into the body.
     */
    public final void queryServiceReports(int page, int pageSize) {
        HashMap hashMap = new HashMap();
        hashMap.put("page", Integer.valueOf(page));
        hashMap.put("pageSize", Integer.valueOf(pageSize));
        SingleSourceLiveData<Resource<ServiceReportListBean>> singleSourceLiveData = this.serviceReportListLiveData;
        HealthRecordApiProvider apiProvider = getRepository();
        JsonRequestBody jsonRequestBody = JsonRequestBody.INSTANCE;
        RequestBody body = JsonRequestBody.toRequestBody(hashMap);
        Objects.requireNonNull(apiProvider);
        Intrinsics.checkNotNullParameter(body, "body");
        // The report-list source's result feeds serviceReportListLiveData in the same way that
        // archives results feed archivesLiveData.
        singleSourceLiveData.setSource(new ServiceReportListSource(apiProvider, body).result);
    }
}
