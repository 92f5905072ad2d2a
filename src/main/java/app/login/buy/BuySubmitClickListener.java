/*
 * Checks the phone, verification code and optional name on the buy screen, then starts an SMS code
 * check through LoginVM. The phone text is stored on the activity before any check, so it holds
 * the latest typed value even when validation fails. The code must be non-empty and at least six
 * characters long, and each failure shows a toast and stops. The request is a JSON body of phone
 * and code, wrapped in SmsCodeCheck and set as the source of LoginVM.resultData.
 */
package app.login.buy;

import android.view.View;
import android.widget.EditText;

import com.garvefen.common.androidktx.widget.ShapeLinearLayout;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.login.act.LoginBuyActivity;
import com.garvefen.healthmgr.login.viewmodel.LoginVM;

import app.network.JsonRequestBody;
import app.login.request.AuthRepository;
import app.login.request.SmsCodeCheck;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Objects;

public final class BuySubmitClickListener implements View.OnClickListener {
    public final LoginBuyActivity activity;

    public BuySubmitClickListener(LoginBuyActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginBuyActivity activity = this.activity;
        int i = LoginBuyActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String phoneText = ((EditText) activity.findViewById(R.id.etPhone)).getText().toString();
        Intrinsics.checkNotNullParameter(phoneText, "<set-?>");
        activity.phone = phoneText;
        String code = ((EditText) activity.findViewById(R.id.et_vercode)).getText().toString();
        boolean ok = true;
        // validateInput decides whether the phone is acceptable; when it returns false nothing
        // further runs here.
        if (activity.validateInput(activity.phone)) {
            if (code == null || code.length() == 0) {
                activity.showToast("请输入验证码");
                ok = false;
            } else if (code.length() < 6) {
                activity.showToast("请输入正确的验证码");
                ok = false;
            }
            if (ok) {
                // the name field is only required while it is shown
                if (((ShapeLinearLayout) activity.findViewById(R.id.parent_et_name)).getVisibility() == 0) {
                    ok = true;
                } else {
                    ok = false;
                }
                // With the name container visible and the name left empty, the method returns with
                // no toast and no request; a hidden container skips this check.
                if (ok && ((EditText) activity.findViewById(R.id.et_name)).getText().toString().length() == 0) {
                    return;
                }
                LoginVM loginVM = activity.getLoginVM();
                String phone = activity.phone;
                Intrinsics.checkNotNullParameter(phone, "phone");
                Intrinsics.checkNotNullParameter(code, "code");
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("phone", phone);
                hashMap.put("code", code);
                SingleSourceLiveData<Resource<Boolean>> singleSourceLiveData = loginVM.resultData;
                AuthRepository authRepository = loginVM.getRepository();
                JsonRequestBody jsonRequestBody = JsonRequestBody.INSTANCE;
                RequestBody requestBody = JsonRequestBody.toRequestBody(hashMap);
                Objects.requireNonNull(authRepository);
                Intrinsics.checkNotNullParameter(requestBody, "body");
                // The name is not part of this request; BuyResultObserver reads it from the screen
                // after a successful check.
                singleSourceLiveData.setSource(new SmsCodeCheck(authRepository, requestBody).result);
                return;
            }
        }
    }
}
