/*
 * Turns each edit of a row's count field into a number on the row's bean, then hands that bean to
 * the adapter's onBeanChanged callback right after every change.
 */
package account.associate;

import android.text.Editable;
import android.text.TextWatcher;

import com.garvefen.healthmgr.account.adapter.AccountAddAdapter;
import com.garvefen.healthmgr.bean.AssociateServiceUiBean;

/**
 * Keeps a row's entered count in its bean (empty or non-numeric text counts as 0) and reports the
 * bean through the adapter's onBeanChanged.
 */
public final class AssociateTextWatcher implements TextWatcher {
    public final AssociateServiceUiBean bean;
    public final AccountAddAdapter adapter;

    public AssociateTextWatcher(AssociateServiceUiBean bean, AccountAddAdapter adapter) {
        this.bean = bean;
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int value;
        try {
            // Trimming first lets " 12 " parse as 12. Empty text, letters or a number beyond int
            // range throw here and become 0.
            value = Integer.parseInt(editable.toString().trim());
        } catch (NumberFormatException e) {
            value = 0;
        }
        bean.setInputNumVal(value);
        adapter.getOnBeanChanged().invoke(bean);
    }
}
