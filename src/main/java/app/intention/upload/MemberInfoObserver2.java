/*
 * Observer that fills the upload screen's member header from a SimpleMemberShipInfo resource. Only
 * a status with ordinal 0 and non-null data updates the views; other statuses and null data leave
 * them as they are. It sets the member name, the ID line and the welcome title, then shows and
 * styles the card-name label when a membership name exists or hides it otherwise.
 */
package app.intention.upload;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.intention.act.UploadInformationActivity;
import com.garvefen.healthmgr.intention.bean.SimpleMemberShipInfo;

import com.garvefen.common.widget.shape.ShapeBuilder;
import app.ui.view.ViewExtKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MemberInfoObserver2 implements Observer {

  public final UploadInformationActivity activity;

  public MemberInfoObserver2(UploadInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object it) {
    UploadInformationActivity this$0 = this.activity;
    Resource resource = (Resource) it;
    int i = UploadInformationActivity.flag;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (resource.getStatus().ordinal() != 0) {
      return;
    }
    SimpleMemberShipInfo t = (SimpleMemberShipInfo) resource.getData();
    if (t == null) {
      return;
    }
    ((TextView) this$0.findViewById(R.id.tvMemberName)).setText(t.getCustomerRealName());
    // For example, customer code 1024 gives "会员ID:1024"; stringPlus renders a null code as "null".
    String cardId = Intrinsics.stringPlus("会员ID:", t.getCustomerCode());
    ((TextView) this$0.findViewById(R.id.tvMemberCardId)).setText(cardId);
    String title = "您好，尊敬的会员" + t.getCustomerRealName()
        + "，欢迎使用青禾医疗！";
    ((TextView) this$0.findViewById(R.id.tvUploadTitle)).setText(title);
    // unit stays null only when membershipName is null, which is the signal to hide the card-name
    // label below.
    Unit unit = null;
    TextView textView = (TextView) this$0.findViewById(R.id.tvCardName);
    String memberShipName = t.getMembershipName();
    if (memberShipName != null) {
      Intrinsics.checkNotNullExpressionValue(textView, "");
      ViewExtKt.show(textView);
      textView.setText(memberShipName);
      Intrinsics.checkNotNullParameter(this$0, "context");
      ShapeBuilder shapeBuilder = new ShapeBuilder(this$0, null);
      shapeBuilder.setRadius(9, 0, 0, 9);
      shapeBuilder.setStroke(1, 2131099775);
      shapeBuilder.applyTo(textView);
      unit = Unit.INSTANCE;
    }
    if (unit != null) {
      return;
    }
    Intrinsics.checkNotNullExpressionValue(textView, "");
    ViewExtKt.hide(textView);
  }
}
