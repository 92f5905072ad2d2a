/*
 * Declares the Retrofit endpoints for the recommendation feature: posters, invite records, a
 * pageable recommendation list, submitting a recommendation, the share link, the commodity list, a
 * detail record and a rule page. Every method returns LiveData of a RequestResult, so the Retrofit
 * client that builds this interface needs a call adapter that produces LiveData. Each of the eight
 * calls is wrapped by one data source class in the repository package. POST calls other than
 * posters send a RequestBody the caller builds, and GET calls put an int into the URL path.
 */
package app.recommend.api;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.recommend.bean.InviteUserInfoBean;
import com.garvefen.healthmgr.recommend.bean.PosterInfo;
import com.garvefen.healthmgr.recommend.bean.RecommendPageDetailBean;
import com.garvefen.healthmgr.recommend.bean.RecommendProBean;
import com.garvefen.healthmgr.recommend.bean.SuperRecommendBean;
import com.garvefen.healthmgr.recommend.bean.SuperRecommendDetailBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RecommendApi {

    /**
     * Form-encoded, so the position travels as a displayPosition form field in the POST body,
     * unlike the other POST calls, which send a ready-made RequestBody.
     */
    @FormUrlEncoded
    @POST(value = "api/banner/list_v1_4")
    LiveData<RequestResult<List<PosterInfo>>> fetchPosters(@Field("displayPosition") int position);

    /**
     * 超人推荐-邀请好友数据
     */
    @POST(value = "new/api/contract/pageList")
    LiveData<RequestResult<InviteUserInfoBean>> fetchInviteUsers(@Body RequestBody body);

    /**
     * 获取超人推荐列表(可分页)
     */
    @POST(value = "new/api/superRecommend/pageList")
    LiveData<RequestResult<SuperRecommendBean>> fetchSuperRecommendPage(@Body RequestBody body);

    /**
     * 提交推荐
     */
    @POST(value = "new/api/superRecommend/recommend")
    LiveData<RequestResult<String>> submitRecommend(@Body RequestBody body);

    /**
     * 获取分享链接源码和字符
     */
    @GET(value = "new/api/contract/shareLink/{type}")
    LiveData<RequestResult<String>> fetchShareLink(@Path(value = "type") int type);

    /**
     * 超人商品列表
     */
    @GET(value = "new/api/superRecommend/commodityList/{type}")
    LiveData<RequestResult<List<RecommendProBean>>> fetchCommodityList(@Path(value = "type") int type);

    /**
     * 查看超人推荐详情
     */
    @GET(value = "new/api/superRecommend/detail/{id}")
    LiveData<RequestResult<SuperRecommendDetailBean>> fetchSuperRecommendDetail(@Path(value = "id") int id);

    /**
     * 超级推荐规则
     */
    @GET(value = "new/api/contract/pageDetail/{type}")
    LiveData<RequestResult<RecommendPageDetailBean>> fetchRecommendPageDetail(@Path(value = "type") int type);
}
