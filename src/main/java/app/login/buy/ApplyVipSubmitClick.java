/*
 * Handles the submit button on the apply-VIP form. It reads the code, name and phone fields and
 * validates them in order. When all checks pass, it posts them as a JSON body through an
 * InviteCodeRequest and makes that request's result the source of loginVM.loginData.
 */
package app.login.buy;

import android.view.View;
import android.widget.EditText;

import app.login.request.AuthRepository;
import app.login.request.InviteCodeRequest;
import app.network.JsonRequestBody;

import com.garvefen.common.bean.TokenResult;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.login.act.ApplyVipActivity;
import com.garvefen.healthmgr.login.viewmodel.LoginVM;

import java.util.HashMap;

import okhttp3.RequestBody;

public final class ApplyVipSubmitClick implements View.OnClickListener {

    public final ApplyVipActivity activity;

    public ApplyVipSubmitClick(ApplyVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ApplyVipActivity activity = this.activity;
        String code = ((EditText) activity.findViewById(R$id.et_vercode)).getText().toString();
        int nameId = R$id.et_name;
        String name = ((EditText) activity.findViewById(nameId)).getText().toString();
        String phoneInput = ((EditText) activity.findViewById(R$id.etPhone)).getText().toString();
        // The phone is stored on the activity before validation, so the later read of
        // activity.phone sees the same value that was checked.
        activity.phone = phoneInput;
        // When checkPhone returns false, nothing else in this method runs.
        if (activity.checkPhone(phoneInput)) {
            boolean valid;
            // The checks run in order and stop at the first failure: empty code, code shorter than
            // 6 characters, then empty name. For example, code "12345" with any name shows only
            // the second toast.
            if (code == null || code.length() == 0) {
                activity.showToast("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
                valid = false;
            } else if (code.length() < 6) {
                activity.showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u9a8c\u8bc1\u7801");
                valid = false;
            } else if (!(name == null || name.length() == 0)) {
                valid = true;
            } else {
                activity.showToast("\u8bf7\u8f93\u5165\u60a8\u7684\u59d3\u540d");
                valid = false;
            }
            if (valid) {
                if (((EditText) activity.findViewById(nameId)).getText().toString().length() == 0) {
                    activity.showToast("\u8bf7\u8f93\u5165\u771f\u5b9e\u59d3\u540d");
                } else {
                    LoginVM loginVM = activity.loginVM;
                    String phone = activity.phone;
                    String userName = ((EditText) activity.findViewById(nameId)).getText().toString();
                    String inviteCode = ((EditText) activity.findViewById(R$id.et_invite_code)).getText().toString();
                    // The map keys are the request's field names, and the invite code is sent even
                    // when it is empty.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("telNum", phone);
                    map.put("smdCode", code);
                    map.put("userName", userName);
                    map.put("inviteCode", inviteCode);
                    SingleSourceLiveData<Resource<TokenResult>> applyVipLiveData = loginVM.loginData;
                    AuthRepository repository = loginVM.getRepository();
                    RequestBody body = JsonRequestBody.toRequestBody(map);
                    // Setting the source passes this request's result LiveData to loginData.
                    applyVipLiveData.setSource(new InviteCodeRequest(repository, body).result);
                }
            }
        }
    }
}
