/*
 * Applies an address picked from the province/city/county wheel picker on the temporary upload
 * screen: it shows the joined names in the address view and, when the post bean has customer info,
 * stores the county code as the location id and the joined names as the location name.
 */
package app.intention.upload;

import android.widget.TextView;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.intention.act.TempUploadActivity;
import com.garvefen.healthmgr.intention.bean.ServiceCustomerInfo;

import kotlin.jvm.internal.Intrinsics;

public final class TempUploadRegionListener implements
    com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener {

  public final TempUploadActivity activity;

  public TempUploadRegionListener(TempUploadActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAddressPicked(com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity province, com.github.gzuliyujiang.wheelpicker.entity.CityEntity city, com.github.gzuliyujiang.wheelpicker.entity.CountyEntity county) {
    TempUploadActivity this$0 = this.activity;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // Names are joined with slashes, for example province A, city B and county C give "A/B/C".
    String address =
        province.getName() + '/' + city.getName() + '/' + county.getName();
    ((TextView) this$0.findViewById(R.id.tvAddress)).setText(address);
    ServiceCustomerInfo serviceCustomerInfo = this$0.postBean.getServiceCustomerInfo();
    if (serviceCustomerInfo != null) {
      String str = county.getCode();
      Intrinsics.checkNotNullExpressionValue(str, "county.code");
      // parseInt throws NumberFormatException if the county code is not a decimal integer, after
      // the address view has already been updated.
      serviceCustomerInfo.setLocationId(Integer.parseInt(str));
    }
    ServiceCustomerInfo serviceCustomerInfo2 = this$0.postBean.getServiceCustomerInfo();
    if (serviceCustomerInfo2 == null) {
      return;
    }
    serviceCustomerInfo2.setLocationName(province.getName() + '/' + city.getName() + '/' + county.getName());
  }
}
