/*
 * Retrofit service interface for the membership and card endpoints. Each method returns a LiveData
 * that wraps a RequestResult, so the Retrofit instance needs a call adapter that produces
 * LiveData. Paths are relative to the base URL: two are under api/card and the rest under new/api.
 */
package app.vipcenter.api;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.vipcenter.bean.CardDetailBean;
import com.garvefen.healthmgr.vipcenter.bean.CenterCardBean;
import com.garvefen.healthmgr.vipcenter.bean.ConfigLinkBean;
import com.garvefen.healthmgr.vipcenter.bean.CurrentVipInfoBean;
import com.garvefen.healthmgr.vipcenter.bean.MemberShipBean;
import com.garvefen.healthmgr.vipcenter.bean.PowerDetailBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface VipCenterApi {

    @GET("new/api/customerMembership/currentState")
    LiveData<RequestResult<Integer>> getMembershipState();

    @GET("new/api/customerProduct/currentValidTotal")
    LiveData<RequestResult<Integer>> getCurrentValidTotal();

    /**
     * The id is put into the path, and this POST sends no body.
     */
    @POST("new/api/customerMembership/activate/{customerMembershipId}")
    LiveData<RequestResult<Boolean>> activateMembership(@Path("customerMembershipId") int customerMembershipId);

    @GET("new/api/customerMembership/current")
    LiveData<RequestResult<CurrentVipInfoBean>> getCurrentVip();

    /**
     * The request body is passed as a prebuilt RequestBody, so callers must serialize the parameters
     * themselves.
     */
    @POST("new/api/customerMembership/functionPowerList")
    LiveData<RequestResult<List<PowerDetailBean>>> getFunctionPowerList(@Body RequestBody requestParams);

    // 获取用户所属渠道下的会员权益
    @GET("new/api/customerMembership/channelList")
    LiveData<RequestResult<List<MemberShipBean>>> getMemberChannelList();

    // 获取当前有效的卡
    @GET("api/card/valid/info")
    LiveData<RequestResult<CenterCardBean>> getValidCard();

    /**
     * The card order id is a long, while activateMembership takes an int id.
     */
    @GET("api/card/detail/{cardOrderId}")
    LiveData<RequestResult<CardDetailBean>> getCardDetail(@Path("cardOrderId") long cardOrderId);

    /**
     * 获取配置的链接列表
     */
    @GET("new/api/app/config/linkMap")
    LiveData<RequestResult<ConfigLinkBean>> getConfigLinkMap();

}
