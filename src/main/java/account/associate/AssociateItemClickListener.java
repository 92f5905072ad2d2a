/*
 * Routes a tap on the connected-account list by the tapped item's associate_status. Status 0 and 2
 * do nothing, 1 opens the chat user info screen, and 3 requests the associate details through the
 * view model. Any other value either shows a tip that the benefit is not enabled or opens the
 * add-account screen. The item is read from the adapter's data at the clicked index, so that list
 * must match what is displayed.
 */
package account.associate;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.act.ChatUserInfoActivity;
import com.garvefen.common.bean.AssociateGetBean;
import com.garvefen.common.bean.AssociateListBean;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.common.util.MDialog;
import com.garvefen.healthmgr.account.act.ConnectedAccountActivity;
import com.garvefen.healthmgr.account.act.ConnectedAccountAddActivity;
import com.garvefen.healthmgr.account.vm.AccountViewModel;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.associate.source.AssociateGetSource;
import app.associate.source.ServiceHolder;
import com.lxj.xpopup.core.PopupInfo;

public final class AssociateItemClickListener implements OnItemClickListener {
    public final ConnectedAccountActivity activity;

    public AssociateItemClickListener(ConnectedAccountActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        final ConnectedAccountActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        AssociateListBean item = activity.getAdapter().getData().get(i);

        // Status 0 or 2 falls past every branch, so those taps are ignored.
        if (item.getAssociate_status() != 0 && item.getAssociate_status() != 2) {
            if (item.getAssociate_status() == 1) {
                // Ids and names go through String.valueOf, so a null name is sent as the text
                // "null"; the two boolean extras are passed as true.
                Pair[] gs = {new Pair("friend_id", String.valueOf(item.getCustomer_id())), new Pair("customer_name", String.valueOf(item
                        .getCustomer_name())),
                        new Pair("is_show_send_msg_btn", Boolean.TRUE), new Pair("is_connected_account", Boolean.TRUE)
                };
                Intent intent = new Intent(activity, ChatUserInfoActivity.class);
                // An Intent is never an Activity, so this test always passes and
                // FLAG_ACTIVITY_NEW_TASK is always added.
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                Bundle bundle = CommonExtKt.toBundle(gs);
                Intrinsics.checkNotNull(bundle);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            } else {
                if (item.getAssociate_status() == 3) {
                    AccountViewModel viewModel = activity.getAccountViewModel();
                    long id = item.getRegister_id();
                    // Pointing the SingleSourceLiveData at the new source's result makes the
                    // lookup for this register_id come out through associateGetLiveData.
                    SingleSourceLiveData<Resource<AssociateGetBean>> liveData = viewModel.associateGetLiveData;
                    ServiceHolder apiService = viewModel.getApiService();
                    Objects.requireNonNull(apiService);
                    liveData.setSource(new AssociateGetSource(apiService, id).result);
                } else {
                    // AssociateListObserver sets position from getAssociateCheckNum. At 0 or less
                    // the user gets a tip dialog whose confirm button runs ChatOpener; at e.g. 2
                    // the add-account screen opens.
                    if (activity.position <= 0) {
                        ChatOpener listener = new ChatOpener(activity);
                        PopupInfo config = new PopupInfo();
                        BasePopupView dialog = MDialog.tip(activity, "尊敬的会员您好，您的关联账户权益暂未开通，您可联系您的专属健康管家了解更多服务详情，协助您办理升级服务。", "联系客服", "返回", listener);
                        dialog.popupInfo = config;
                        dialog.show();
                    } else {
                        Intent intent = new Intent(activity, ConnectedAccountAddActivity.class);
                        if (!((Object) intent instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        activity.startActivity(intent);
                    }
                }
            }
        }
    }
}
