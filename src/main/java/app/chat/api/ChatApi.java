package app.chat.api;

import androidx.lifecycle.LiveData;

import com.garvefen.common.im.bean.ChatTimeBean;
import com.garvefen.common.im.bean.ConsultStateBean;
import com.garvefen.common.im.bean.Doctor;
import com.garvefen.common.im.bean.ImGroupBean;
import com.garvefen.common.im.bean.ImProjectInfoBean;
import com.garvefen.common.network.model.RequestResult;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 在线咨询 / IM 会话接口
 */
public interface ChatApi {

    /**
     * 日常咨询剩余次数
     */
    @GET("new/api/customerChat/chatTimes")
    LiveData<RequestResult<ChatTimeBean>> getChatTimes();

    /**
     * 开启日常咨询
     */
    @GET("new/api/customerChat/startChat")
    LiveData<RequestResult<Boolean>> startChat();

    /**
     * 按会话组开启咨询(项目群聊)
     */
    @GET("new/api/customerChat/startChat/{groupId}")
    LiveData<RequestResult<Boolean>> startChatByGroupId(@Path("groupId") String groupId);

    /**
     * 完结本次咨询
     */
    @GET("new/api/customerChat/endChat/{groupId}")
    LiveData<RequestResult<Boolean>> endChat(@Path("groupId") String groupId);

    /**
     * 完结本次项目咨询
     */
    @GET("new/api/customerProject/endChat/{groupId}")
    LiveData<RequestResult<Boolean>> endProjectChat(@Path("groupId") String groupId);

    /**
     * 咨询服务状态
     */
    @GET("new/api/customerChat/endStatus/{groupId}")
    LiveData<RequestResult<ConsultStateBean>> getChatEndStatus(@Path("groupId") String groupId);

    /**
     * 项目咨询服务状态
     */
    @GET("new/api/customerProject/endStatus/{groupId}")
    LiveData<RequestResult<ConsultStateBean>> getProjectChatEndStatus(@Path("groupId") String groupId);

    /**
     * 项目群聊信息及剩余咨询次数
     */
    @GET("new/api/customerProject/chatTimes/{groupId}")
    LiveData<RequestResult<ImProjectInfoBean>> getChatTimesByGroupId(@Path("groupId") String groupId);

    /**
     * 根据会话组id获取会话
     */
    @GET("new/api/customerDoctorGroup/byGroupId/{groupId}")
    LiveData<RequestResult<ImGroupBean>> getCustomerDoctorGroup(@Path("groupId") int groupId);

    /**
     * 按类型获取医生列表
     */
    @GET("new/api/doctor/list/{type}")
    LiveData<RequestResult<List<Doctor>>> getDoctorListByType(@Path("type") int type);

    /**
     * 按会员及类型获取医生列表
     */
    @GET("new/api/doctor/list/{customerId}/{type}")
    LiveData<RequestResult<List<Doctor>>> getDoctorListByCustomer(@Path("customerId") String customerId, @Path("type") int type);

    /**
     * 医生详情
     */
    @GET("new/api/doctor/detail/{doctorId}")
    LiveData<RequestResult<Doctor>> getDoctor(@Path("doctorId") String doctorId);

    /**
     * 上报发送失败的消息
     */
    @POST("new/api/customerChat/imFail")
    LiveData<RequestResult<Boolean>> notifyImFail(@Body RequestBody body);
}
