package app.service.api;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.homeservice.bean.InquiryPlanLogList;
import com.garvefen.healthmgr.homeservice.bean.TaskEvaluate;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderCreateDetailBean;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderDetailBean;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderNodeListBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 任务相关接口
 */
public interface TaskApi {

    /**
     * 工单详情
     */
    @GET("new/api/needs/service/ticket/detail/{id}")
    LiveData<RequestResult<TaskOrderDetailBean>> getTicketDetail(@Path(value = "id") int id);

    /**
     * 工单服务评价详情
     */
    @GET("new/api/customerEvaluate/getByAppointOrderId/{appointOrderId}")
    LiveData<RequestResult<TaskEvaluate>> getTaskEvaluate(@Path(value = "appointOrderId") int appointOrderId);

    /**
     * 处理任务
     */
    @POST("new/api/needs/wf/task/deal")
    LiveData<RequestResult<Object>> dealTask(@Body RequestBody body);

    /**
     * 获取任务列表
     */
    @GET("new/api/needs/wf/task/list")
    LiveData<RequestResult<List<TaskOrderNodeListBean>>> getTaskList(@Query("ticketId") int ticketId);

    /**
     * 问诊计划
     */
    @GET("new/api/needs/service/ticket/pz/get/{id}")
    LiveData<RequestResult<TaskOrderCreateDetailBean>> getTicketPz(@Path(value = "id") int id);

    /**
     * 获取需求对应的医生
     */
    @GET("new/api/doctor/getForNeed/{id}")
    LiveData<RequestResult<TaskOrderDetailBean>> getDoctorForNeed(@Path(value = "id") int id);

    /**
     * 方案记录
     */
    @GET("new/api/needs/service/ticket/pz/plan/log/{id}")
    LiveData<RequestResult<List<InquiryPlanLogList>>> getPlanLog(@Path(value = "id") int id);

    /**
     * 服务报告摘要信息
     */
    @GET("new/api/customer/serviceReport/summary/{id}")
    LiveData<RequestResult<String>> getServiceReportSummary(@Path(value = "id") int id);

}
