/*
 * Applies a gender chosen from a selection popup on the temporary upload screen: the chosen label
 * fills the gender field and a 1-based code goes into the post bean's customer info.
 */
package app.intention.upload;

import com.lxj.xpopup.interfaces.OnSelectListener;
import android.widget.TextView;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.intention.act.TempUploadActivity;
import com.garvefen.healthmgr.intention.bean.ServiceCustomerInfo;

import kotlin.jvm.internal.Intrinsics;

public final class TempUploadGenderListener implements
    OnSelectListener {

  public final TempUploadActivity activity;

  public TempUploadGenderListener(TempUploadActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSelect(int item, String text) {
    TempUploadActivity this$0 = this.activity;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    ((TextView) this$0.findViewById(R.id.etServiceGender)).setText(text);
    ServiceCustomerInfo serviceCustomerInfo = this$0.postBean.getServiceCustomerInfo();
    // Without customer info the field still shows the label but nothing is stored.
    if (serviceCustomerInfo == null) {
      return;
    }
    // Item index 0 becomes gender 1, index 1 becomes 2.
    serviceCustomerInfo.setGender(item + 1);
  }
}
