/*
 * Declares the Retrofit endpoints for customer annexes, archives, check items and service reports.
 * Each method returns LiveData wrapping a RequestResult, so the Retrofit client that builds this
 * interface needs a call adapter that turns calls into LiveData. Each source class in the
 * healthrecord.source package wraps one of these methods in its createCall. The paths are relative
 * and resolve against the client's base URL.
 */
package app.healthrecord.api;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.healthRecord.bean.ArchivesNetBean;
import com.garvefen.healthmgr.healthRecord.bean.HealthCheckProDetailBean;
import com.garvefen.healthmgr.healthRecord.bean.HealthCheckProNetBean;
import com.garvefen.healthmgr.healthRecord.bean.OriginSourceNetBean;
import com.garvefen.healthmgr.healthRecord.bean.QueryConfigBean;
import com.garvefen.healthmgr.healthRecord.bean.ServiceReportDetailBean;
import com.garvefen.healthmgr.healthRecord.bean.ServiceReportListBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface HealthRecordApi {
    @POST("new/api/customerAnnex/addOrUpdate")
    LiveData<RequestResult<Object>> addOrUpdateAnnex(@Body RequestBody request);

    /**
     * The summary comes back as a plain String inside RequestResult, not as a bean.
     */
    @GET("new/api/customer/serviceReport/summary/{id}")
    LiveData<RequestResult<String>> fetchServiceSummary(@Path("id") int id);

    @POST("new/api/customerAnnex/pageList")
    LiveData<RequestResult<OriginSourceNetBean>> queryAnnexList(@Body RequestBody request);

    @POST("new/api/customerArchives/yearMonth/pageList")
    LiveData<RequestResult<ArchivesNetBean>> queryArchivesByMonth(@Body RequestBody request);

    @GET("new/api/customerArchives/allCheckItemList")
    LiveData<RequestResult<QueryConfigBean>> queryAllCheckItems();

    /**
     * The archiveIds string fills one path segment. Retrofit URL-encodes path values by default,
     * so a slash inside it is escaped rather than adding a path level.
     */
    @GET("new/api/customerArchives/itemDetail/{archiveIds}")
    LiveData<RequestResult<HealthCheckProDetailBean>> queryItemDetail(@Path("archiveIds") String archiveIds);

    @POST("new/api/customerArchives/itemList")
    LiveData<RequestResult<List<HealthCheckProNetBean>>> queryItemList(@Body RequestBody request);

    /**
     * Looks a report up by its own id. The next method returns the same detail type looked up by
     * order id, and ServiceReportDetailSource chooses between the two.
     */
    @GET("new/api/customer/serviceReport/{id}")
    LiveData<RequestResult<ServiceReportDetailBean>> queryServiceReport(@Path("id") int id);

    @GET("new/api/customer/serviceReport/getByOrderId/{orderId}")
    LiveData<RequestResult<ServiceReportDetailBean>> queryServiceReportByOrder(@Path("orderId") int orderId);

    @POST("new/api/customer/serviceReport/briefPageList")
    LiveData<RequestResult<ServiceReportListBean>> queryServiceReportList(@Body RequestBody request);
}
