package app.intention.upload;

import android.widget.TextView;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.intention.act.UploadInformationActivity;
import com.garvefen.healthmgr.intention.bean.ServiceCustomerInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the address field on the upload information screen from a region pick and stores the code
 * and name on the view model's customer info.
 */
public final class UploadInformationRegionListener implements
    s.k.b.b.a.f {

  public final UploadInformationActivity activity;

  public UploadInformationRegionListener(UploadInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(s.k.b.b.b.i province, s.k.b.b.b.b city, s.k.b.b.b.d county) {
    UploadInformationActivity this$0 = this.activity;
    Intrinsics.e(this$0, "this$0");
    String address =
        province.b + '/' + city.b + '/' + county.b;
    ((TextView) this$0.findViewById(R.id.tvAddress)).setText(address);
    ServiceCustomerInfo serviceCustomerInfo = this$0.viewModel.getServiceCustomerInfo();
    if (serviceCustomerInfo != null) {
      String str = county.a_4;
      Intrinsics.d(str, "county.code");
      // parseInt throws if the county code is empty or not a decimal integer, before the name is
      // stored.
      serviceCustomerInfo.setLocationId(Integer.parseInt(str));
    }
    ServiceCustomerInfo serviceCustomerInfo2 = this$0.viewModel.getServiceCustomerInfo();
    if (serviceCustomerInfo2 == null) {
      return;
    }
    // Saved name matches the shown text, such as "A/B/C".
    serviceCustomerInfo2.setLocationName(province.b + '/' + city.b + '/' + county.b);
  }
}
