/*
 * Fills the home fragment's header from customer center data. It picks one of two resource ids by
 * the user's gender and starts a Glide load of the head portrait into a HomeAvatarTarget that
 * receives that id. It then sets the greeting text from the customer name and passes a drawable id
 * and a 20dp size to SpHelper for that same text view.
 */
package app.homeservice.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.garvefen.common.App;
import com.garvefen.common.bean.CustomerCenterData;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;

import com.blankj.utilcode.util.ConvertUtils;
import app.ui.view.SpHelper;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoObserver implements Observer {
    public final HomeFragment fragment;

    public UserInfoObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        int i = HomeFragment.INITIAL_POSITION;
        HomeFragment homeFragment = fragment;
        CustomerCenterData data = (CustomerCenterData) t;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // 根据性别选择资源 id
        User userSelf = data == null ? null : data.getSelf();
        // A null data object or a missing self user makes checkNotNull throw here, before any view
        // is touched.
        Intrinsics.checkNotNull(userSelf);
        Integer userSex = userSelf.getGender();
        // Gender 2 selects 2131689593; 1, any other value, or null selects 2131689592.
        int i2 = (userSex == null || userSex != 2) ? 2131689592 : 2131689593;
        // 加载用户头像
        RequestManager requestManager = Glide.with(App.getAppContext());
        User userSelf2 = data.getSelf();
        Intrinsics.checkNotNull(userSelf2);
        RequestBuilder request = requestManager.load(userSelf2.getHead_portrait());
        request.into(new HomeAvatarTarget(homeFragment, data, i2));
        View view1 = homeFragment.getView();
        // Both tv_name lookups need the fragment's view; without it, the later text and drawable
        // calls get null.
        TextView nameView = (TextView) (view1 == null ? null : view1.findViewById(R$id.tv_name));
        User userSelf3 = data.getSelf();
        Intrinsics.checkNotNull(userSelf3);
        nameView.setText(Intrinsics.stringPlus(userSelf3.getCustomer_name(), "，您好"));
        View view = homeFragment.getView();
        View tvName = view == null ? null : view.findViewById(R$id.tv_name);
        Intrinsics.checkNotNullExpressionValue(tvName, "tv_name");
        SpHelper.setCompoundDrawablesSquare((TextView) tvName, ConvertUtils.dp2px(20f), 0, 0, 2131231144, 0, 22);
    }
}
