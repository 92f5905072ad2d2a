/*
 * Fills the header on MyFragment from each customer-center update. It calls k() on the refresh
 * layout, loads the avatar with a placeholder picked by gender, sets the name, and sets the tv_up
 * text and click handler from the guest and card-remind flags. It also writes the card number and
 * the last login time. Each view is looked up again through getView() at the point of use. The
 * repeated checkNotNull calls on getSelf() mean a payload without a self user throws rather than
 * drawing part of the header.
 */
package app.vipcenter.callback2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.view.ViewExtKt;
import com.just.agentweb.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.bean.CustomerCenterData;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.vipcenter.fragment.MyFragment;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MemberClickListener;

public final class CustomerInfoObserver implements Observer {
    public final MyFragment fragment;

    public CustomerInfoObserver(MyFragment myFragment) {
        this.fragment = myFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MyFragment myFragment = this.fragment;
        CustomerCenterData customerCenterData = (CustomerCenterData) obj;
        // k() on homeRefresh runs before any data is checked, so it runs even for a null payload,
        // which then fails at the checkNotNull below.
        View view = myFragment.getView();
        ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.homeRefresh))).k();
        User user = customerCenterData == null ? null : customerCenterData.getSelf();
        Intrinsics.checkNotNull(user);
        Integer gender = user.getGender();
        // Gender 2 picks the second placeholder resource, and null or any other value picks the
        // first. For example, gender 1 gives the first placeholder and gender 2 the second.
        int avatarPlaceholder = gender == null || gender.intValue() != 2 ? 2131689589 : 2131689618;
        View view2 = myFragment.getView();
        ImageView imageView = (ImageView) (view2 == null ? null : view2.findViewById(R.id.ivAvatar));
        User self = customerCenterData.getSelf();
        Intrinsics.checkNotNull(self);
        LogUtils.n1(imageView, self.getHead_portrait(), avatarPlaceholder, 0, true, false, 0, false, false, 244);
        View view3 = myFragment.getView();
        View imageView2 = view3 == null ? null : view3.findViewById(R.id.ivAvatar);
        // MemberClickListener index 0 is used for the avatar. Indexes 1 to 3 go to tv_up below,
        // one for each branch.
        ViewExtKt.onClick(imageView2, new MemberClickListener(0, myFragment));
        View view4 = myFragment.getView();
        TextView textView = (TextView) (view4 == null ? null : view4.findViewById(R.id.tvName));
        User self2 = customerCenterData.getSelf();
        Intrinsics.checkNotNull(self2);
        String customer_name = self2.getCustomer_name();
        // str stays null when customer_name is null, and TextView.setText(null) then shows empty
        // text.
        String str = null;
        if (customer_name != null) {
            str = n1.y.e.u(customer_name, " ", "", false, 4);
        }
        textView.setText(str);
        // tv_up is shown in every branch. Guests get the 升级 label and listener 1. Members get
        // 续费/升级 with listener 2 when card_remind is set and listener 3 when it is not, so the two
        // member branches differ only in the listener index.
        if (customerCenterData.getGuest()) {
            View view5 = myFragment.getView();
            View textView2 = view5 == null ? null : view5.findViewById(R.id.tv_up);
            ViewExtKt.show(textView2);
            View view6 = myFragment.getView();
            ((TextView) (view6 == null ? null : view6.findViewById(R.id.tv_up))).setText("升级");
            View view7 = myFragment.getView();
            View textView3 = view7 == null ? null : view7.findViewById(R.id.tv_up);
            ViewExtKt.onClickWithView(textView3, new MemberClickListener(1, myFragment));
        } else {
            View view5 = myFragment.getView();
            View textView4 = view5 == null ? null : view5.findViewById(R.id.tv_up);
            ViewExtKt.show(textView4);
            if (customerCenterData.getCard_remind()) {
                View view6 = myFragment.getView();
                ((TextView) (view6 == null ? null : view6.findViewById(R.id.tv_up))).setText("续费/升级");
                View view7 = myFragment.getView();
                View textView6 = view7 == null ? null : view7.findViewById(R.id.tv_up);
                ViewExtKt.onClickWithView(textView6, new MemberClickListener(2, myFragment));
            } else {
                View view6 = myFragment.getView();
                ((TextView) (view6 == null ? null : view6.findViewById(R.id.tv_up))).setText("续费/升级");
                View view7 = myFragment.getView();
                View textView8 = view7 == null ? null : view7.findViewById(R.id.tv_up);
                ViewExtKt.onClickWithView(textView8, new MemberClickListener(3, myFragment));
            }
        }
        User self3 = customerCenterData.getSelf();
        Intrinsics.checkNotNull(self3);
        // TextUtils.isEmpty treats null and "" alike, so both give the fixed text NO.000000000000.
        // Otherwise NO. is prefixed, so code 123 becomes NO.123.
        if (TextUtils.isEmpty(self3.getCustomer_code())) {
            View view8 = myFragment.getView();
            ((ShapeTextView) (view8 == null ? null : view8.findViewById(R.id.tv_card_num))).setText("NO.000000000000");
        } else {
            View view8 = myFragment.getView();
            ShapeTextView shapeTextView = (ShapeTextView) (view8 == null ? null : view8.findViewById(R.id.tv_card_num));
            User self4 = customerCenterData.getSelf();
            Intrinsics.checkNotNull(self4);
            shapeTextView.setText(Intrinsics.stringPlus("NO.", self4.getCustomer_code()));
        }
        // stringPlus appends the login time after the label, so a null time prints as the text
        // null.
        View view9 = myFragment.getView();
        ((TextView) (view9 == null ? null : view9.findViewById(R.id.tv_login_time))).setText(Intrinsics.stringPlus("上次登录时间: ", customerCenterData.getLastLoginTime()));
    }
}
