/*
 * Binds the current VIP info to the membership card in the fragment's view. It acts only on a
 * resource with status ordinal 0 and non-null data. It records the membership id in
 * ActivationState, then styles and fills the card name, level badge and upgrade button, and
 * attaches a membership click listener. Last, it picks the date text and the button's action from
 * the card state. Every lookup goes through the fragment's current view, so this must run while
 * that view exists.
 */
package app.vipcenter.callback2;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.vipcenter.bean.CurrentVipInfoBean;
import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.TimeUtils;
import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import app.support.UiHelper;
import app.ui.view.ViewExtKt;
import unnamed.FragmentRenewClick;
import vipcenter.activation.ActivationState;

/**
 * VIP卡绑定器
 */
public final class VipCardBinder implements Observer {
    /**
     * Fragment whose view and resources are used here and which is passed into each click
     * listener.
     */
    public final NewMyFragment fragment;

    public VipCardBinder(NewMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewMyFragment this$0 = fragment;
        Resource resource = (Resource) obj;
        int defaultTabId = NewMyFragment.DEFAULT_TAB_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only status ordinal 0 binds; any other status leaves the card showing what was last
        // bound.
        if (resource.getStatus().ordinal() != 0) {
            return;
        }
        CurrentVipInfoBean data = (CurrentVipInfoBean) resource.getData();
        if (data == null) {
            return;
        }
        // Stored in a static field before any view work, so this id is already set even if a later
        // lookup throws.
        ActivationState.membershipId = data.getCustomerMembershipId();
        // The typeface is loaded from assets on every emission, and createFromAsset fails if that
        // font file is missing from the app's assets.
        View view = this$0.getView();
        ((TextView) (view == null ? null : view.findViewById(R.id.tvCardName))).setTypeface(Typeface.createFromAsset(this$0.getResources().getAssets(), "fonts/DingTalk_JinBuTi_Regular.ttf"));
        View view2 = this$0.getView();
        ((TextView) (view2 == null ? null : view2.findViewById(R.id.tvCardName))).setText(data.getMembershipName());
        View view3 = this$0.getView();
        TextView tvLevel = (TextView) (view3 == null ? null : view3.findViewById(R.id.tvLevel));
        // The level badge gets a ShapeBuilder background, with a color resource and corner radii,
        // which is applied to the TextView.
        ShapeBuilder builder = new ShapeBuilder(UiHelper.contextOfTextView(tvLevel, "context", "context"), null);
        // Rounded 9dp except the bottom-right corner, which stays square.
        builder.backgroundColor = 2131100301;
        builder.setRadius(9, 9, 9, 0);
        builder.applyTo(tvLevel);
        tvLevel.setText(data.getGradeName());
        tvLevel.setTypeface(Typeface.createFromAsset(tvLevel.getResources().getAssets(), "fonts/DingTalk_JinBuTi_Regular.ttf"));
        View view5 = this$0.getView();
        TextView tvUp = (TextView) (view5 == null ? null : view5.findViewById(R.id.tvUp));
        // The upgrade button gets a gradient from two color resources at angle 180. Its text
        // starts as the grade name, and the state switch below may overwrite it.
        ShapeBuilder upBuilder = new ShapeBuilder(UiHelper.contextOfTextView(tvUp, "context", "context"), null);
        TagDrawable.ShapeConfigBuilder gradient = UiHelper.newColoredBuilder(UiHelper.contextOfTextView(tvUp, "context", "context"), -1, null, 2131099905, 2131099901);
        gradient.setAngle(180);
        upBuilder.gradient = gradient.build();
        upBuilder.applyTo(tvUp);
        tvUp.setText(data.getGradeName());
        View view7 = this$0.getView();
        View cardMemShip = view7 == null ? null : view7.findViewById(R.id.cardMemShip);
        Intrinsics.checkNotNullExpressionValue(cardMemShip, "cardMemShip");
        // Tapping the card hands this emission's data to the listener; a new listener is built
        // each time, so it holds the latest bean.
        ViewExtKt.onClickWithView(cardMemShip, new MembershipClickListener(this$0, data));
        // 按会员卡状态更新有效期文字和按钮
        switch (data.getState()) {
            // State 0 shows the not-activated label and makes the button visible as an activation
            // action bound to this data.
            case 0: {
                View view9 = this$0.getView();
                ((TextView) (view9 == null ? null : view9.findViewById(R.id.tvCardDate))).setText("未激活");
                View view10 = this$0.getView();
                ((TextView) (view10 == null ? null : view10.findViewById(R.id.tvUp))).setVisibility(View.VISIBLE);
                View view11 = this$0.getView();
                ((TextView) (view11 == null ? null : view11.findViewById(R.id.tvUp))).setText("立即激活");
                View view12 = this$0.getView();
                View upView = view12 == null ? null : view12.findViewById(R.id.tvUp);
                Intrinsics.checkNotNullExpressionValue(upView, "tvUp");
                ViewExtKt.onClickWithView(upView, new ActivateMembershipClickListener(this$0, data));
                break;
            }
            // States 1 and 2 share one branch. The end day, in milliseconds, is formatted as
            // yyyy.MM.dd after the prefix, and the button renews through FragmentRenewClick with
            // argument 0.
            case 1:
            case 2: {
                String validUntil = Intrinsics.stringPlus("有效期至", TimeUtils.millis2String(data.getEndDay(), "yyyy.MM.dd"));
                View view9 = this$0.getView();
                ((TextView) (view9 == null ? null : view9.findViewById(R.id.tvCardDate))).setText(validUntil);
                View view10 = this$0.getView();
                ((TextView) (view10 == null ? null : view10.findViewById(R.id.tvUp))).setVisibility(View.VISIBLE);
                View view11 = this$0.getView();
                ((TextView) (view11 == null ? null : view11.findViewById(R.id.tvUp))).setText("续费/升级");
                View view12 = this$0.getView();
                View upView = view12 == null ? null : view12.findViewById(R.id.tvUp);
                Intrinsics.checkNotNullExpressionValue(upView, "tvUp");
                ViewExtKt.onClickWithView(upView, new FragmentRenewClick(0, this$0));
                break;
            }
            // State 3 updates only the date text, with a period after the prefix. The button keeps
            // its visibility and listener from earlier bindings, and its text stays as the grade
            // name set above.
            case 3: {
                String validUntil = Intrinsics.stringPlus("有效期至.", TimeUtils.millis2String(data.getEndDay(), "yyyy.MM.dd"));
                View view9 = this$0.getView();
                ((TextView) (view9 == null ? null : view9.findViewById(R.id.tvCardDate))).setText(validUntil);
                break;
            }
            // Like states 1 and 2, but the button reads 续费 alone and passes 1 to
            // FragmentRenewClick.
            case 4: {
                String validUntil = Intrinsics.stringPlus("有效期至", TimeUtils.millis2String(data.getEndDay(), "yyyy.MM.dd"));
                View view9 = this$0.getView();
                ((TextView) (view9 == null ? null : view9.findViewById(R.id.tvCardDate))).setText(validUntil);
                View view10 = this$0.getView();
                ((TextView) (view10 == null ? null : view10.findViewById(R.id.tvUp))).setVisibility(View.VISIBLE);
                View view11 = this$0.getView();
                ((TextView) (view11 == null ? null : view11.findViewById(R.id.tvUp))).setText("续费");
                View view12 = this$0.getView();
                View upView = view12 == null ? null : view12.findViewById(R.id.tvUp);
                Intrinsics.checkNotNullExpressionValue(upView, "tvUp");
                ViewExtKt.onClickWithView(upView, new FragmentRenewClick(1, this$0));
                break;
            }
            // State 5 hides the button but still sets its text and the date. Any listener attached
            // earlier stays on the hidden view.
            case 5: {
                View view9 = this$0.getView();
                ((TextView) (view9 == null ? null : view9.findViewById(R.id.tvUp))).setVisibility(View.GONE);
                View view10 = this$0.getView();
                ((TextView) (view10 == null ? null : view10.findViewById(R.id.tvUp))).setText("续费/升级");
                String validUntil = Intrinsics.stringPlus("有效期至", TimeUtils.millis2String(data.getEndDay(), "yyyy.MM.dd"));
                View view11 = this$0.getView();
                ((TextView) (view11 == null ? null : view11.findViewById(R.id.tvCardDate))).setText(validUntil);
                break;
            }
            // Other states keep only the common steps above, and the date text and button
            // visibility stay as before.
            default:
                break;
        }
    }
}
