/*
 * Declares a Retrofit interface of HTTP endpoints for SMS codes, phone and wx login, registration
 * by invite code, the customer's own profile, welcome info, and creating and querying orders by
 * phone. Each method returns a LiveData of RequestResult. Path-style methods take the phone number
 * directly. Body-style methods take an OkHttp RequestBody that is already encoded, so the caller
 * builds the JSON, as the request classes in this package do.
 */
package app.login.api;

import androidx.lifecycle.LiveData;

import com.garvefen.common.bean.TokenResult;
import com.garvefen.common.bean.User;
import com.garvefen.common.bean.WxPayCbDataBean;
import com.garvefen.common.bean.WxPayDataBean;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.splash.bean.WelcomeInfo;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AuthApi {

    /**
     * Retrofit puts the phone value into the {phone} segment and URL-encodes it by default; the
     * relative path resolves against the Retrofit instance's base URL.
     */
    @GET("new/api/customerLogin/sendSms/{phone}")
    LiveData<RequestResult<Object>> sendLoginSms(@Path("phone") String str);

    @GET("new/api/customerRegister/sendSms/{phone}")
    LiveData<RequestResult<Object>> sendRegisterSms(@Path("phone") String str);

    /**
     * Differs from the two sends above only in path; all three return an untyped Object payload.
     */
    @GET("api/sms/sendv4/{phone}")
    LiveData<RequestResult<Object>> sendSms(@Path("phone") String str);

    @POST("api/sms/sendv4/check")
    LiveData<RequestResult<Boolean>> checkSmsCode(@Body RequestBody request);

    @GET("api/register/customer/repeatCheck/{phone}")
    LiveData<RequestResult<Boolean>> checkPhoneRepeat(@Path("phone") String str);


    @POST("new/api/customerRegister/inviteCodeV2")
    LiveData<RequestResult<TokenResult>> inviteCode(@Body RequestBody request);

    @POST("new/api/customerLogin/wx")
    LiveData<RequestResult<TokenResult>> wxLogin(
        @Body RequestBody request);

    @POST("new/api/customerLogin/wx/bind")
    LiveData<RequestResult<TokenResult>> wxBind(@Body RequestBody requestBody);


    @POST("new/api/customerLogin/phone")
    LiveData<RequestResult<TokenResult>> phoneLogin(@Body RequestBody requestBody);

    /**
     * Fetches the profile by POST with a body rather than by GET.
     */
    @POST("api/customer/self")
    LiveData<RequestResult<User>> getSelfUser(
        @Body RequestBody request);

    @GET("api/customer/welcome/info")
    LiveData<RequestResult<WelcomeInfo>> getWelcomeInfo();

    @POST("new/api/serviceOrder/createOrderByPhone")
    LiveData<RequestResult<WxPayDataBean>> createOrder(@Body RequestBody request);

    @POST("new/api/serviceOrder/queryOrderByPhone")
    LiveData<RequestResult<WxPayCbDataBean>> queryOrder(@Body RequestBody request);
}
