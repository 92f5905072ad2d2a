/*
 * Fills TempUploadActivity's member header from a membership info resource. Only a SUCCESS
 * resource with non-null data changes anything, so loading, error and empty results leave the
 * previous text in place. It sets the member's name, the labelled customer code and a greeting
 * title that embeds the name. It then shows or hides the card-name badge depending on whether a
 * membership name exists.
 */
package app.intention.upload;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.intention.act.TempUploadActivity;
import com.garvefen.healthmgr.intention.bean.SimpleMemberShipInfo;

import com.garvefen.common.widget.shape.ShapeBuilder;
import app.support.UiHelper;
import app.ui.view.ViewExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class MemberInfoObserver implements Observer {
    public final TempUploadActivity activity;

    public MemberInfoObserver(TempUploadActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object r) {
        int i = TempUploadActivity.emptyFlag;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if(((Resource)r).getStatus()==app.network.Status.SUCCESS){
            SimpleMemberShipInfo simpleMemberInfo = (SimpleMemberShipInfo) ((Resource)r).getData();
            if (simpleMemberInfo != null) {
                ((TextView) activity.findViewById(R.id.tvMemberName)).setText(simpleMemberInfo.getCustomerRealName());
                ((TextView) activity.findViewById(R.id.tvMemberCardId)).setText("会员ID:" + simpleMemberInfo.getCustomerCode());
                ((TextView) activity.findViewById(R.id.tvUploadTitle)).setText(UiHelper.newBuilderFromString("您好，尊敬的会员").append(simpleMemberInfo.getCustomerRealName()).append("，欢迎使用示例应用！").toString());


                // The badge view is looked up once and used by both branches below.
                TextView view = activity.findViewById( R.id.tvCardName);


                String membershipName = simpleMemberInfo.getMembershipName();
                // With a membership name, the badge is shown, filled in and given a stroked shape
                // background built by ShapeBuilder; without one it is hidden, so no empty badge
                // remains.
                if (membershipName != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "");
                    ViewExtKt.show(view);
                    view.setText(membershipName);
                    Intrinsics.checkNotNullParameter(activity, "context");
                    ShapeBuilder builder = new ShapeBuilder(activity, null);
                    builder.setRadius(9, 0, 0, 9);
                    builder.setStroke(1, 2131099775);
                    builder.applyTo(view);
                } else {
                    Intrinsics.checkNotNullExpressionValue(view, "");
                    ViewExtKt.hide(view);
                }

            }
        }
    }
}
