/*
 * Declares the Retrofit POST that fetches one page of messages, sending a prebuilt request body
 * and returning the result wrapped as LiveData.
 */
package sysmsg.api;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.sysMsg.bean.InnerMessageListBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessageApi {
    @POST("new/api/businessMessageLog/mail/pageList ")
    LiveData<RequestResult<InnerMessageListBean>> fetchMessagePage(@Body RequestBody s);
}
