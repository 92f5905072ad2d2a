/*
 * Records how many times of one service the user types into its row. On each text change it stores
 * the trimmed number in the activity's selectedServiceMap under the service id, or removes that
 * entry when the field becomes empty. It then calls updateSubmitState.
 */
package account.associate;

import kotlin.text.StringsKt;
import android.text.Editable;
import android.text.TextWatcher;

import com.garvefen.common.bean.AssociateServiceBean;
import com.garvefen.healthmgr.account.act.ConnectedAccountGivenActivity;

public final class ServiceScoreTextWatcher implements TextWatcher {
    public final ConnectedAccountGivenActivity activity;
    public final AssociateServiceBean bean;

    public ServiceScoreTextWatcher(ConnectedAccountGivenActivity activity, AssociateServiceBean associateServiceBean) {
        this.activity = activity;
        this.bean = associateServiceBean;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        boolean z = false;
        if (charSequence == null || charSequence.length() == 0) {
            z = true;
        }
        if (!z) {
            // Input made only of spaces trims to empty and leaves the map unchanged, and
            // non-numeric text makes Integer.parseInt throw NumberFormatException. For example, "
            // 12 " stores a copy of the bean with 12 times.
            String obj = StringsKt.trim(charSequence.toString()).toString();
            if (!(obj == null || obj.length() == 0)) {
                this.activity.selectedServiceMap.put(Integer.valueOf(this.bean.getServiceId()), new AssociateServiceBean(this.bean.getServiceId(), this.bean.getServiceName(), Integer.parseInt(obj)));
            }
        } else {
            // an emptied field drops the service from the selection
            this.activity.selectedServiceMap.remove(Integer.valueOf(this.bean.getServiceId()));
        }
        // This runs on every change, including whitespace-only edits that leave the map unchanged.
        ConnectedAccountGivenActivity.updateSubmitState(this.activity);
    }
}
