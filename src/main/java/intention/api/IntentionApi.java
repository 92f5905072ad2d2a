/*
 * Declares the HTTP endpoints for customer intentions and a membership summary for Retrofit. Each
 * method returns a LiveData of RequestResult rather than a direct call. The two POST methods take
 * a prebuilt RequestBody, while the detail lookup puts its integer id into the URL path.
 */
package intention.api;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.intention.bean.HistoryBean;
import com.garvefen.healthmgr.intention.bean.IntentionDetailBean;
import com.garvefen.healthmgr.intention.bean.SimpleMemberShipInfo;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IntentionApi {
    @POST("new/api/intention/addOrUpdate")
    LiveData<RequestResult<Object>> addOrUpdateIntention(@Body RequestBody requestParams);

    @POST("new/api/intention/customer/pageList")
    LiveData<RequestResult<HistoryBean>> getHistoryPage(@Body RequestBody requestParams);

    /**
     * The argument fills the {id} segment, so id 42 requests new/api/intention/customer/42.
     */
    @GET("new/api/intention/customer/{id}")
    LiveData<RequestResult<IntentionDetailBean>> getIntentionDetail(@Path("id") int i);

    @GET("new/api/customerMembership/brief")
    LiveData<RequestResult<SimpleMemberShipInfo>> getMemberShipBrief();
}
