/*
 * Fills the member header of NewMyFragment from each observed CustomerCenterData: the avatar, a
 * click handler on the user info row, the name and the card number. All values come from the
 * data's self User. A null data object or a null self User leads to a null head portrait and a
 * null name rather than an early return.
 */
package app.vipcenter.callback2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.view.ViewExtKt;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.bean.CustomerCenterData;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UserInfoObserver implements Observer {
    public final NewMyFragment fragment;

    public UserInfoObserver(NewMyFragment newMyFragment) {
        fragment = newMyFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewMyFragment newMyFragment = fragment;
        CustomerCenterData customerCenterData = (CustomerCenterData) obj;
        int defaultTabId = NewMyFragment.DEFAULT_TAB_ID;
        // Both the gender and the head portrait come from the self User; when it is absent, both
        // stay null.
        User self = customerCenterData == null ? null : customerCenterData.getSelf();
        String headPortrait = null;
        Integer gender = self == null ? null : self.getGender();
        // Gender 2 selects the first placeholder id; any other value, or a missing gender, selects
        // the second.
        boolean isFemale = gender != null && gender.intValue() == 2;
        // placeholder avatar resource chosen by gender
        int placeholder = isFemale ? 2131689618 : 2131689589;
        View view = newMyFragment.getView();
        View avatarView = view == null ? null : view.findViewById(R.id.ivAvatar);
        ImageView imageView = (ImageView) avatarView;
        if (customerCenterData != null) {
            User self2 = customerCenterData.getSelf();
            if (self2 != null) {
                headPortrait = self2.getHead_portrait();
            }
        }
        // headPortrait stays null when the data or its self User is missing, and load receives it
        // as is, together with the chosen placeholder.
        ImageViewExtKt.load(imageView, headPortrait, placeholder, 0, true, false, 0, false, false);
        View view2 = newMyFragment.getView();
        View userInfoView = view2 == null ? null : view2.findViewById(R.id.llUserInfo);
        // A new MemberProfileClickListener is attached to the user info row on every change.
        ViewExtKt.onClick(userInfoView, new MemberProfileClickListener(newMyFragment));
        View view3 = newMyFragment.getView();
        TextView textView = (TextView) (view3 == null ? null : view3.findViewById(R.id.tvName));
        User self3 = customerCenterData == null ? null : customerCenterData.getSelf();
        String customer_name = self3 == null ? null : self3.getCustomer_name();
        // Spaces are removed from the name, so "A B C" shows as "ABC"; a missing name sets null
        // text.
        textView.setText(customer_name == null ? null : StringsKt.replace(customer_name, " ", "", false));
        User self4 = customerCenterData == null ? null : customerCenterData.getSelf();
        // A null or empty customer code shows the fixed card number "NO.000000000000" and ends the
        // update.
        if (TextUtils.isEmpty(self4 == null ? null : self4.getCustomer_code())) {
            View view4 = newMyFragment.getView();
            ((ShapeTextView) (view4 != null ? view4.findViewById(R.id.tv_card_num) : null)).setText("NO.000000000000");
            return;
        }
        User self5 = customerCenterData == null ? null : customerCenterData.getSelf();
        // Otherwise the code gets the prefix "NO.", so "123456" becomes "NO.123456".
        String cardNumber = Intrinsics.stringPlus("NO.", self5 != null ? self5.getCustomer_code() : null);
        View view5 = newMyFragment.getView();
        View cardNumView = view5 != null ? view5.findViewById(R.id.tv_card_num) : null;
        ((ShapeTextView) cardNumView).setText(cardNumber);
    }
}
