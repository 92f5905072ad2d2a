/*
 * Same gender handling for the upload information screen: the popup's label fills the gender field
 * and the index, shifted to a 1-based code, is stored on the post bean's customer info.
 */
package app.intention.upload;

import com.lxj.xpopup.interfaces.OnSelectListener;
import android.widget.TextView;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.intention.act.UploadInformationActivity;
import com.garvefen.healthmgr.intention.bean.ServiceCustomerInfo;

import kotlin.jvm.internal.Intrinsics;

public final class UploadInformationGenderListener implements
    OnSelectListener {

  public final UploadInformationActivity activity;

  public UploadInformationGenderListener(UploadInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSelect(int item, String text) {
    UploadInformationActivity this$0 = this.activity;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    ((TextView) this$0.findViewById(R.id.etServiceGender)).setText(text);
    ServiceCustomerInfo serviceCustomerInfo = this$0.postBean.getServiceCustomerInfo();
    // Missing customer info leaves only the displayed label changed.
    if (serviceCustomerInfo == null) {
      return;
    }
    // Index 0 maps to gender 1, index 1 to 2.
    serviceCustomerInfo.setGender(item + 1);
  }
}
