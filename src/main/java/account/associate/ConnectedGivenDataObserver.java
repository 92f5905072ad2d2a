/*
 * Fills the give-service screen from an AssociateShowBean when the status ordinal is 0 and data is
 * present. It starts a Glide load of the head portrait into HeadPortraitTarget and sets the name
 * and the bottom intro image. It then shows or hides the points row, the consultation row and the
 * service list, depending on whether each amount is positive or each list is non-empty. Shown
 * amounts are copied into mAvailableScore and mAvailableTimes. Special services are copied into
 * serviceList and bound row by row through ServiceItemBinder.
 */
package account.associate;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.App;
import com.garvefen.common.bean.AssociateServiceBean;
import com.garvefen.common.bean.AssociateShowBean;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.account.act.ConnectedAccountGivenActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.ui.view.ViewExtKt;
import app.support.UiHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectedGivenDataObserver implements Observer {
    public final ConnectedAccountGivenActivity activity;

    public ConnectedGivenDataObserver(ConnectedAccountGivenActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ConnectedAccountGivenActivity activity2 = this.activity;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        int ordinal = resource.getStatus().ordinal();
        // z becomes true only when the special-service list is non-null and non-empty. The double
        // negation further down then takes the list branch.
        boolean z = false;
        if (ordinal == 0) {
            AssociateShowBean associateShowBean = (AssociateShowBean) resource.getData();
            if (associateShowBean != null) {
                String headPortrait = associateShowBean.getHeadPortrait();
                Integer gender = associateShowBean.getGender();
                // the fallback image depends on the gender
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(App.getContext()).load(headPortrait);
                // Gender 2 picks one fallback resource, and any other value, including null, picks
                // the other. HeadPortraitTarget shows that fallback if the load is cleared.
                request.into(new HeadPortraitTarget(activity2, associateShowBean, gender == null || gender.intValue() != 2 ? 2131689592 : 2131689593));
                ((TextView) activity2.findViewById(R.id.tv_user_name)).setText(associateShowBean.getCustomerName());
                ImageView imageView = (ImageView) activity2.findViewById(R.id.iv_bot);
                Intrinsics.checkNotNullExpressionValue(imageView, "iv_bot");
                ImageViewExtKt.load(imageView, associateShowBean.getSendServiceIntroImage(), 0, 0, false, false, 0, false, false);
                // A score of zero or less hides the row but does not reset mAvailableScore, so any
                // value set by an earlier emission is kept. The same holds for mAvailableTimes
                // below.
                if (associateShowBean.getCustomerScore() > 0) {
                    RelativeLayout findViewById = (RelativeLayout) activity2.findViewById(R.id.rl_total_score);
                    Intrinsics.checkNotNullExpressionValue(findViewById, "rl_total_score");
                    ViewExtKt.show(findViewById);
                    activity2.mAvailableScore = associateShowBean.getCustomerScore();
                    ((TextView) activity2.findViewById(R.id.tv_total_score)).setText(Intrinsics.stringPlus("我的可转积分:  ", Integer.valueOf(associateShowBean.getCustomerScore())));
                } else {
                    RelativeLayout findViewById2 = (RelativeLayout) activity2.findViewById(R.id.rl_total_score);
                    Intrinsics.checkNotNullExpressionValue(findViewById2, "rl_total_score");
                    ViewExtKt.hide(findViewById2);
                }
                if (associateShowBean.getCustomerImLimitTimes() > 0) {
                    RelativeLayout findViewById3 = (RelativeLayout) activity2.findViewById(R.id.rl_consultative);
                    Intrinsics.checkNotNullExpressionValue(findViewById3, "rl_consultative");
                    ViewExtKt.show(findViewById3);
                    activity2.mAvailableTimes = associateShowBean.getCustomerImLimitTimes();
                    ((TextView) activity2.findViewById(R.id.tv_consultative)).setText(UiHelper.newBuilderFromString("可转日常咨询次数:  ").append(associateShowBean.getCustomerImLimitTimes()).append('次').toString());
                } else {
                    RelativeLayout findViewById4 = (RelativeLayout) activity2.findViewById(R.id.rl_consultative);
                    Intrinsics.checkNotNullExpressionValue(findViewById4, "rl_consultative");
                    ViewExtKt.hide(findViewById4);
                }
                Collection customerSpecialServiceTimes = associateShowBean.getCustomerSpecialServiceTimes();
                if (customerSpecialServiceTimes != null && !customerSpecialServiceTimes.isEmpty()) {
                    z = true;
                }
                if (!(!z)) {
                    // The list is cleared before copying so it reflects only the latest data. The
                    // not-null check passes, because z was set only after the getter returned a
                    // non-null list.
                    activity2.serviceList.clear();
                    ArrayList<AssociateServiceBean> arrayList = activity2.serviceList;
                    List<AssociateServiceBean> customerSpecialServiceTimes2 = associateShowBean.getCustomerSpecialServiceTimes();
                    Intrinsics.checkNotNull(customerSpecialServiceTimes2);
                    arrayList.addAll(customerSpecialServiceTimes2);
                    RecyclerView recyclerView = (RecyclerView) activity2.findViewById(R.id.rv_service);
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_service");
                    ViewExtKt.show(recyclerView);
                    RecyclerView recyclerView2 = (RecyclerView) activity2.findViewById(R.id.rv_service);
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "rv_service");
                    // The view is laid out vertically and bound to serviceList with a row layout
                    // resource, and ServiceItemBinder fills each row. The return that follows
                    // skips the hide step below.
                    RecyclerViewExtKt.vertical(recyclerView2, 0, false);
                    RecyclerViewExtKt.bindData(recyclerView2, activity2.serviceList, 2131558606, new ServiceItemBinder(activity2));
                    return;
                }
                // This point is reached only when there are no special services, so the list view
                // is hidden.
                RecyclerView recyclerView4 = (RecyclerView) activity2.findViewById(R.id.rv_service);
                Intrinsics.checkNotNullExpressionValue(recyclerView4, "rv_service");
                ViewExtKt.hide(recyclerView4);
            }
        }
    }
}
