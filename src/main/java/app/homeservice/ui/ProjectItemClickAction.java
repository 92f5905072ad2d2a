/*
 * Item-click handler for the project grid, called with the bound list, the view holder and the
 * clicked position. Checks run in a fixed order: a customer status with protect_term set opens the
 * member hotline dialog, a guest status opens an upgrade confirm dialog, and only then is the
 * clicked entry used. An entry with both a cover image and a class name opens ChatActivity when
 * user data is present or asks AppSession to log in; any other entry opens ProjectListActivity.
 */
package app.homeservice.ui;

import app.support.UiExt;
import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.bean.CustomerStatus;
import com.garvefen.common.bean.ProjectBean;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.act.ProjectListActivity;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;

import java.util.List;

import app.support.UiHelper;
import app.vm.coroutine.AppSession;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ProjectItemClickAction extends Lambda implements Function3 {
    public final HomeFragment homeFragment;

    /**
     * Generic Function3 entry point: casts the three arguments, unboxes the position and returns
     * Unit.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((List) obj, (RecyclerView.ViewHolder) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(List data, RecyclerView.ViewHolder noName_1, int i) {
        AppSession appSession = AppSession.INSTANCE;
        // The protect_term check comes before the guest check, so a status with both set only
        // shows the hotline dialog; a null status skips both checks.
        if (AppSession.customerStatusData.getValue() != null) {
            CustomerStatus status = AppSession.customerStatusData.getValue();
            Boolean protectTerm;
            if (status == null) {
                protectTerm = null;
            } else {
                protectTerm = status.getProtect_term();
            }
            if (protectTerm) {
                HomeFragment.showMemberHotlineDialog(this.homeFragment);
                return;
            }
        }
        if (AppSession.customerStatusData.getValue() != null) {
            CustomerStatus status = AppSession.customerStatusData.getValue();
            Boolean guest;
            if (status == null) {
                guest = null;
            } else {
                guest = status.getGuest();
            }
            if (guest) {
                HomeFragment homeFragment = this.homeFragment;
                // The dialog's texts are fixed literals with an empty third text, and
                // UpgradeMemberAction is passed as its action.
                UiExt.showConfirmDialog(homeFragment.getContext(), "\u5c0a\u656c\u7684\u5609\u5bbe\u60a8\u597d", "\u8be5\u670d\u52a1\u4e3a\u6a59\u674f\u4eb2\u60c5\u4f1a\u5458\u4e13\u5c5e\uff0c\u70b9\u51fb\u5347\u7ea7\u5373\u53ef\u4eab\u53d7\u66f4\u591a", "", "\u5347\u7ea7\u4f1a\u5458", new UpgradeMemberAction(homeFragment));
                return;
            }
        }
        String classCoverImage = ((ProjectBean.ProjectClassBean) data.get(i)).getClassCoverImage();
        // Both the cover image and the class name must be non-empty for the chat path; missing
        // either one falls through to ProjectListActivity.
        if (classCoverImage != null && classCoverImage.length() != 0) {
            String className = ((ProjectBean.ProjectClassBean) data.get(i)).getClassName();
            if (className != null && className.length() != 0) {
                NoStickyLiveData userData = AppSession.userData;
                // With no userData value, AppSession.requestLogin runs instead of opening the
                // chat.
                if (userData.getValue() != null) {
                    Fragment homeFragment = this.homeFragment;
                    Pair[] pairArr = new Pair[3];
                    // ChatActivity receives the group IM id and customer id as strings under
                    // group_id and member_id, and the term id as a Long under term_id.
                    pairArr[0] = new Pair<>("group_id",
                            String.valueOf(((ProjectBean.ProjectClassBean) data.get(i)).getGroupImId()));
                    User user = (User) userData.getValue();
                    pairArr[1] = new Pair<>("member_id", String.valueOf(user == null ? null : user.getCustomer_id()));
                    Long termId = ((ProjectBean.ProjectClassBean) data.get(i)).getTermId();
                    pairArr[2] = new Pair<>("term_id", termId);
                    FragmentActivity activity = homeFragment.getActivity();
                    if (activity == null) {
                        return;
                    }
                    Intent intent = new Intent(activity, ChatActivity.class);
                    if (!((Object) intent instanceof Activity)) {
                        intent.addFlags(268435456);
                    }
                    Bundle l2 = CommonExtKt.toBundle(pairArr);
                    UiHelper.startFragmentActivity(l2, intent, l2, activity, intent);
                    return;
                }
                appSession.requestLogin();
                return;
            }
        }
        // This path starts ProjectListActivity with a plain startActivity call and no extras, and
        // does nothing while the fragment is detached.
        Context activity2 = this.homeFragment.getActivity();
        if (activity2 == null) {
            return;
        }
        Intent intent2 = new Intent(activity2, ProjectListActivity.class);
        if (!((Object) intent2 instanceof Activity)) {
            intent2.addFlags(268435456);
        }
        activity2.startActivity(intent2);
    }

    public ProjectItemClickAction(HomeFragment homeFragment) {
        super(3);
        this.homeFragment = homeFragment;
    }
}
