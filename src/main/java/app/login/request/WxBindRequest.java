/*
 * Binds a wx openId together with a phone number and code. The fields are held until createCall,
 * which builds a JSON body from them and posts it to the wx bind endpoint for a TokenResult.
 */
package app.login.request;

import androidx.lifecycle.LiveData;

import com.garvefen.common.bean.TokenResult;
import com.garvefen.common.network.model.RequestResult;

import app.network.JsonRequestBody;
import app.network.NetworkBoundResource;

import java.util.HashMap;

public final class WxBindRequest extends
    NetworkBoundResource<TokenResult, RequestResult<TokenResult>> {

    public final String phone;
    public final String code;
    public final String openId;
    public final AuthRepository repository;

    public WxBindRequest(String phone, String code, String openId, AuthRepository repository) {
        this.phone = phone;
        this.code = code;
        this.openId = openId;
        this.repository = repository;
    }


    @Override
    public LiveData<RequestResult<TokenResult>> createCall() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("openId", openId);
        // Type is sent as the string "0", not a number, in every request this class makes,
        // alongside the three values the caller gives.
        params.put(
            "type",
            "0"
        );
        return repository.api.wxBind(JsonRequestBody.toRequestBody(params));
    }

}
