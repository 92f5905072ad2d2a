/*
 * Applies a picked province/city/county on the upload information screen, mirroring the temporary
 * upload listener: joined names go to the address view, and existing customer info receives the
 * county code as location id and the joined names as location name.
 */
package app.intention.upload;

import android.widget.TextView;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.intention.act.UploadInformationActivity;
import com.garvefen.healthmgr.intention.bean.ServiceCustomerInfo;

import kotlin.jvm.internal.Intrinsics;

public final class UploadInformationRegionListener implements
    com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener {

  public final UploadInformationActivity activity;

  public UploadInformationRegionListener(UploadInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAddressPicked(com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity province, com.github.gzuliyujiang.wheelpicker.entity.CityEntity city, com.github.gzuliyujiang.wheelpicker.entity.CountyEntity county) {
    UploadInformationActivity this$0 = this.activity;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // For example, names A, B and C display as "A/B/C".
    String address =
        province.getName() + '/' + city.getName() + '/' + county.getName();
    ((TextView) this$0.findViewById(R.id.tvAddress)).setText(address);
    ServiceCustomerInfo serviceCustomerInfo = this$0.postBean.getServiceCustomerInfo();
    if (serviceCustomerInfo != null) {
      String str = county.getCode();
      Intrinsics.checkNotNullExpressionValue(str, "county.code");
      // A county code that is not a decimal integer makes parseInt throw after the address text
      // has already changed.
      serviceCustomerInfo.setLocationId(Integer.parseInt(str));
    }
    ServiceCustomerInfo serviceCustomerInfo2 = this$0.postBean.getServiceCustomerInfo();
    if (serviceCustomerInfo2 == null) {
      return;
    }
    serviceCustomerInfo2.setLocationName(province.getName() + '/' + city.getName() + '/' + county.getName());
  }
}
