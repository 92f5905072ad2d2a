/*
 * Click handler for the start-service button on the reception page. It records a tracking event
 * tagged with the record's product id, then asks the fragment's power interceptor to observe
 * status, passing a ServiceRecordCallback built from the same record and fragment.
 */
package app.homeservice.ui;

import android.view.View;

import app.vm.coroutine.AppSession;

import com.garvefen.healthmgr.homeservice.fragment.ServiceControlCenterFragment;
import com.garvefen.healthmgr.obratra.bean.Record;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StartServiceClickAction
  extends Lambda<Unit>
  implements Function1<View, Unit>
{
  public final ServiceControlCenterFragment fragment;
  public final Record record;
  
  public StartServiceClickAction(Record paramRecord, ServiceControlCenterFragment paramServiceControlCenterFragment)
  {
    super(1);
    this.record = paramRecord;
    this.fragment = paramServiceControlCenterFragment;
  }
  
  @Override
  public Unit invoke(View paramView)
  {
    // The extra JSON holds the product id directly; for example, product 7 gives {"productId":7}.
    AppSession.INSTANCE.trackBuriedPoint("start_service_click", 2, "reception_first_page", "{\"productId\":" + this.record.getProductId() + '}');
    // The interceptor receives the callback with flag 0, after the tracking event has been
    // recorded.
    this.fragment.getPowerInterceptor().observeStatus(new ServiceRecordCallback(this.record, this.fragment), 0);
    return Unit.INSTANCE;
  }
}
