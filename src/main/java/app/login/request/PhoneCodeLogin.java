/*
 * Logs in with a phone number and code. The constructor stores the three values and the
 * repository, and createCall packs the values into a JSON body for the phone login endpoint.
 */
package app.login.request;

import androidx.lifecycle.LiveData;

import com.garvefen.common.bean.TokenResult;
import com.garvefen.common.network.model.RequestResult;

import app.network.JsonRequestBody;
import app.network.NetworkBoundResource;

import java.util.HashMap;

public final class PhoneCodeLogin extends
    NetworkBoundResource<TokenResult, RequestResult<TokenResult>> {

    public final String phone;
    public final String code;
    public final String enterpriseCode;
    public final AuthRepository repository;

    public PhoneCodeLogin(String phone, String code, String enterpriseCode, AuthRepository repository) {
        this.phone = phone;
        this.code = code;
        this.enterpriseCode = enterpriseCode;
        this.repository = repository;
    }

    @Override
    public LiveData<RequestResult<TokenResult>> createCall() {
        // Each call builds a new map with the keys phone, code and enterpriseCode; HashMap accepts
        // null values, so a null enterpriseCode still becomes an entry.
        HashMap<String, Object> maps =  new HashMap<>();
        maps.put("phone", phone);
        maps.put("code", code);
        maps.put("enterpriseCode", enterpriseCode);
      return repository.api.phoneLogin(JsonRequestBody.toRequestBody(maps));
    }

}
