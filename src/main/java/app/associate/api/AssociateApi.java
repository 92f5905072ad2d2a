package app.associate.api;

import androidx.lifecycle.LiveData;

import com.garvefen.common.bean.AssociateGetBean;
import com.garvefen.common.bean.AssociatePageBean;
import com.garvefen.common.bean.AssociateShowBean;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.homeservice.bean.CommodityCardBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 代理相关API
 */
public interface AssociateApi {

    /** 查询代理信息
     * @param registerId 注册Id
     */
    @FormUrlEncoded
    @POST("new/api/associate/get")
    LiveData<RequestResult<AssociateGetBean>> getAssociateInfo(@Field("registerId") final long registerId);


    /**
     * 设置代理关系
     */
    @POST("new/api/associate/set")
    LiveData<RequestResult<String>> setAssociate(@Body final RequestBody requestParams);

    /**
     * 分页查询代理关系
     */
    @POST("new/api/associate/page")
    LiveData<RequestResult<AssociatePageBean>> getAssociatePage(@Body final RequestBody requestParams);

    /**
     * 查询代理客户的商品卡片列表
     */
    @GET("api/onShow/commodity/associateCustomer/cardList")
    LiveData<RequestResult<List<CommodityCardBean>>> getCommodityCardList();


    /**
     * 获取代理展示信息
     */
    @POST("new/api/associate/show")
    LiveData<RequestResult<AssociateShowBean>> getAssociateShow(@Body final RequestBody requestParams);
    
    /**
     * 根据好友Id获取代理展示信息
     * @param friendId 好友Id
     */
    @FormUrlEncoded
    @POST("new/api/associate/friend")
    LiveData<RequestResult<AssociateShowBean>> addAssociateFriend(@Field("friendId") final String friendId);
    
    /**
     * 发送代理请求
     */
    @POST("new/api/associate/send")
    LiveData<RequestResult<String>>
    sendAssociate(@Body final RequestBody requestParams);

}
