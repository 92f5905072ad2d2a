package app.service.api;

import androidx.lifecycle.LiveData;

import com.garvefen.common.bean.WxPayDataBean;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.bean.CollectArticle;
import com.garvefen.healthmgr.bean.ServiceProBean;
import com.garvefen.healthmgr.healthProject.bean.NetProjectListBean;
import com.garvefen.healthmgr.healthProject.bean.ProjectDetailBean;
import com.garvefen.healthmgr.homeservice.bean.CommodityBean;
import com.garvefen.healthmgr.homeservice.bean.CommodityCardBean;
import com.garvefen.healthmgr.homeservice.bean.CommodityTimeBean;
import com.garvefen.healthmgr.homeservice.bean.EvaluateResultBean;
import com.garvefen.healthmgr.homeservice.bean.ProjectChatInfoBean;
import com.garvefen.healthmgr.homeservice.bean.ReservationBean;
import com.garvefen.healthmgr.homeservice.bean.ReservationDetailBean;
import com.garvefen.healthmgr.homeservice.bean.ServiceProDetailBean;
import com.garvefen.healthmgr.homeservice.bean.SimpleGoodsBean;
import com.garvefen.healthmgr.homeservice.bean.TabBarContent;
import com.garvefen.healthmgr.recommend.bean.PosterInfo;
import com.garvefen.healthmgr.obratra.bean.WaitConfirmServiceBean;
import com.garvefen.healthmgr.vipcenter.bean.HistoryOrderBean;
import com.garvefen.healthmgr.vipcenter.bean.HistoryOrderDetailBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 服务接口
 */
public interface ServiceApi {
    /**
     * 获取商品列表
     */
    @GET("api/onShow/commodity/list")
    LiveData<RequestResult<List<CommodityBean>>> getCommodityList();

    /**
     * 购买商品
     */
    @POST("api/onShow/commodity/buy")
    LiveData<RequestResult<Object>> buyCommodity(@Body RequestBody body);

    /**
     * 获取当前服务
     */
    @GET("new/api/customerProduct/currentV419")
    LiveData<RequestResult<List<ServiceProBean>>> getCurrentProducts();

    /**
     * 获取轮播图
     */
    @FormUrlEncoded
    @POST("api/banner/list_v1_4")
    LiveData<RequestResult<List<PosterInfo>>> getBannerList(@Field(value = "displayPosition") int displayPosition);

    /**
     * 获取项目列表
     */
    @POST("new/api/customerProject/pageList")
    LiveData<RequestResult<NetProjectListBean>> getProjectPage(@Body RequestBody body);

    /**
     * 获取商品详情
     */
    @GET("new/api/customerProduct/detail/{productId}")
    LiveData<RequestResult<ServiceProDetailBean>> getProductDetail(@Path(value = "productId") int productId);

    /**
     * 获取商品详情列表
     */
    @POST("new/api/customerProduct/detailList")
    LiveData<RequestResult<List<ServiceProBean>>> getProductDetailList(@Body RequestBody body);

    /**
     * 收藏文章
     * @param id 文章
     */
    @POST("new/api/article/collect/{id}")
    LiveData<RequestResult<Boolean>> collectArticle(@Path(value = "id") int id);

    /**
     * 添加服务评价
     */
    @POST("new/api/customerEvaluate/add")
    LiveData<RequestResult<Boolean>> addEvaluate(@Body RequestBody body);

    /**
     * 获取评价结果
     */
    @GET("new/api/customerEvaluate/getByAppointOrderId/{appointOrderId}")
    LiveData<RequestResult<EvaluateResultBean>> getEvaluateByAppointOrder(@Path(value = "appointOrderId") int appointOrderId);

    /**
     * 获取服务订单详情
     */
    @GET("new/api/serviceOrder/detail/{orderId}")
    LiveData<RequestResult<HistoryOrderDetailBean>> getOrderDetail(@Path(value = "orderId") int orderId);

    /**
     * 取消订单
     */
    @GET("api/service/order/cancel/{orderId}")
    LiveData<RequestResult<HistoryOrderDetailBean>> cancelOrderDetail(@Path(value = "orderId") int orderId);

    /**
     * 根据项目id获取会话
     */
    @GET("new/api/customerDoctorGroup/byProjectId/{projectId}")
    LiveData<RequestResult<ProjectChatInfoBean>> getChatInfoByProject(@Path(value = "projectId") int projectId);

    /**
     * 根据会话组id获取会话
     */
    @GET("new/api/customerDoctorGroup/byGroupId/{groupId}")
    LiveData<RequestResult<ProjectChatInfoBean>> getChatInfoByGroup(@Path(value = "groupId") String groupId);

    /**
     * 预约下单
     */
    @POST("new/api/appointOrder/appoint/buy")
    LiveData<RequestResult<Object>> buyAppoint(@Body RequestBody body);

    /**
     * 获取预约节点列表
     */
    @GET("new/api/appointOrder/appoint/node/detailList")
    LiveData<RequestResult<List<ReservationDetailBean>>> getAppointNodeDetails();

    /**
     * 获取预约节点详情
     */
    @GET("new/api/appointOrder/appoint/node/detail/{appointOrderId}")
    LiveData<RequestResult<ReservationDetailBean>> getAppointNodeDetail(@Path(value = "appointOrderId") int appointOrderId);

    /**
     * 获取预约时间
     */
    @GET("new/api/appointOrder/{productId}/appointTime")
    LiveData<RequestResult<CommodityTimeBean>> getAppointTimes(@Path(value = "productId") int productId);

    /**
     * 获取tab下内容
     */
    @GET("new/api/app/tabBar/detail/{tabBarId}")
    LiveData<RequestResult<List<TabBarContent>>> getTabBarDetail(@Path(value = "tabBarId") int tabBarId);


    /**
     * 查询订单
     */
    @POST("new/api/serviceOrder/queryOrder")
    LiveData<RequestResult<WxPayDataBean>> queryOrder(@Body RequestBody body);

    /**
     * 创建订单
     */
    @POST("new/api/serviceOrder/createOrder")
    LiveData<RequestResult<WxPayDataBean>> createOrder(@Body RequestBody body);

    /**
     * 服务订单分页列表
     */
    @POST("new/api/serviceOrder/briefPageList")
    LiveData<RequestResult<HistoryOrderBean>> getOrderBriefPage(@Body RequestBody body);

    /**
     * 获取预约分页列表
     */
    @POST("new/api/appointOrder/appoint/brief/pageList")
    LiveData<RequestResult<ReservationBean>> getAppointBriefPage(@Body RequestBody body);


    /**
     * 上传需求内容
     */
    @POST("new/api/needs/overview/content/add")
    LiveData<RequestResult<Object>> addNeedsContent(@Body RequestBody body);

    /**
     * 追加需求内容
     */
    @POST("new/api/needs/overview/content/append")
    LiveData<RequestResult<Object>> appendNeedsContent(@Body RequestBody body);


    /**
     * 获取需求节点详情
     */
    @GET("new/api/needs/overview/node/detail/{needsId}")
    LiveData<RequestResult<ReservationDetailBean>> getNeedsNodeDetail(@Path(value = "needsId") int needsId);

    /**
     * 需求单分页列表
     */
    @POST("new/api/needs/overview/brief/pageList")
    LiveData<RequestResult<ReservationBean>> getNeedsBriefPage(@Body RequestBody body);

    /**
     * 取消收藏
     */
    @POST("new/api/cancel/collect/{id}")
    LiveData<RequestResult<Boolean>> cancelCollect(@Path(value = "id") int id);

    /**
     * 获取收藏
     */
    @POST("new/api/collect/pageList")
    LiveData<RequestResult<CollectArticle>> getCollectPage(@Body RequestBody body);

    /**
     * 获取会员卡列表
     */
    @GET("new/api/commodity/saleMembershipList")
    LiveData<RequestResult<List<CommodityCardBean>>> getSaleMembershipList();

    /**
     * 需求预约提交
     */
    @POST("new/api/needs/overview/appoint/submit")
    LiveData<RequestResult<Object>> submitNeedsAppoint(@Body RequestBody body);

    /**
     * 获取需求预约详情
     */
    @GET("new/api/needs/overview/appoint/detail/{needsId}")
    LiveData<RequestResult<ReservationDetailBean>> getNeedsAppointDetail(@Path(value = "needsId") int needsId);

    /**
     * 获取等待确认服务列表
     */
    @POST("new/api/intentionOrder/waitConfirmList")
    LiveData<RequestResult<WaitConfirmServiceBean>> getWaitConfirmList(@Body RequestBody body);

    /**
     * 商品详情
     */
    @GET("new/api/commodity/singleProduct/{productId}")
    LiveData<RequestResult<List<SimpleGoodsBean>>> getSingleProduct(@Path(value = "productId") int productId);

    /**
     * 获取项目文件
     */
    @GET("new/api/channel/h5/projectFile/{id}")
    LiveData<RequestResult<ProjectDetailBean>> getProjectFile(@Path(value = "id") int id);
}
