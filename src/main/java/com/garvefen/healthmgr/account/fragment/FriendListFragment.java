/*
 * Shows the friend list in a pull-to-refresh list with an A to Z index bar and a loading popup.
 * initViews builds the popup, fills the index bar and starts a refresh. initData then observes the
 * view model's filterMembers, whose state changes drive the popup and three FriendListLoader
 * callbacks that pass the current list to showFriendList. showFriendList binds rows through
 * FriendItemBinder and opens the user info screen when a row is tapped. Two event bus keys are
 * also observed for as long as the fragment lives. initData needs loadingPopupView, so initViews
 * must run before it.
 */
package com.garvefen.healthmgr.account.fragment;

import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.lxj.xpopup.core.PopupInfo;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.androidktx.core.XPopupExtKt;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.act.ChatUserInfoActivity;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.common.bean.User;
import com.garvefen.common.vm.FriendListVM;
import com.garvefen.healthmgr.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import qdx.indexbarlayout.IndexLayout;

import com.garvefen.common.androidktx.livedata.StateLiveData;
import app.friend.observer.FriendIndexListener;
import app.friend.observer.FriendListObserver;
import app.friend.observer.FriendListRefreshListener;
import app.friend.observer.FriendListReloadObserver;
import app.friend.observer.FriendListUpdateObserver;
import app.support.UiHelper;

public final class FriendListFragment extends NewBaseFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Set in initViews and read in initData, which throws if it is still unset.
     */
    public LoadingPopupView loadingPopupView;

    @Override
    public int getLayoutViewId2() {
        return 2131558773;
    }

    @Override
    public void initViews(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Context context = getContext();
        PopupInfo popupInfo = new PopupInfo();
        // The popup uses a spinner style and gets a new PopupInfo before it is stored.
        LoadingPopupView popupView = new LoadingPopupView(context, 0);
        popupView.setTitle("加载中");
        popupView.setStyle(LoadingPopupView.Style.Spinner);
        popupView.popupInfo = popupInfo;
        Intrinsics.checkNotNullExpressionValue(popupView, "Builder(context).asLoading(\"加载中\")");
        Intrinsics.checkNotNullParameter(popupView, "<set-?>");
        loadingPopupView = popupView;
        // The index bar shows the 26 letters A to Z, and FriendIndexListener is given this
        // fragment.
        List<String> indexList = CollectionsKt.arrayListOf(new String[]{"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"});
        ((IndexLayout) (getView() == null ? null : getView().findViewById(R.id.index_layout))).getIndexBar().setIndexsList(indexList);
        ((IndexLayout) (getView() == null ? null : getView().findViewById(R.id.index_layout))).getIndexBar().setIndexChangeListener(new FriendIndexListener(this));
        ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.memberRefresh))).setOnRefreshListener(FriendListRefreshListener.instance);
        ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.memberRefresh))).autoRefresh();
    }

    @Override
    public void initData() {
        //获取过滤到的会员
        Objects.requireNonNull(FriendListVM.INSTANCE);
        StateLiveData filterMembers = FriendListVM.filterMembers;
        filterMembers.observe(this, new FriendListObserver(this),false);
        LoadingPopupView popupView = loadingPopupView;
        // If initViews has not run, the popup is unset and this throws before the state observer
        // is attached.
        if (popupView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingPopupView");
            throw null;
        }
        // The three loaders (modes 0, 1, 2) are passed in this order to observeState. Every mode
        // shows the current list and ends the refresh animation; mode 1 also shows a failure
        // toast.
        XPopupExtKt.observeState(popupView, this, filterMembers.getState(), null, new FriendListLoader(0, this),
                new FriendListLoader(1, this), new FriendListLoader(2, this));
        //设置通讯录数据变更刷新
        LiveEventBus.get("SetRemarksInfo").observe(this, FriendListReloadObserver.instance);
        //屏蔽会员
        LiveEventBus.get("BlockMsg").observe(this, FriendListUpdateObserver.instance);
    }

    /**
     * The loaders call this with the current list. Each call rebinds the adapter and the click
     * handler, using a new FriendItemBinder over the same list so that heading checks index into
     * the data being shown.
     */
    public final void showFriendList(ArrayList<User> friend) {
        RecyclerView recyclerView = getView() == null ? null : (RecyclerView) getView().findViewById(R.id.recyclerView);
        // Throws if the view is gone; the loaders check getView() before calling here.
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        RecyclerView listView = recyclerView;
        RecyclerViewExtKt.vertical(listView, 0, false);
        RecyclerViewExtKt.bindData(listView, friend, 2131558616, new FriendItemBinder(friend));
        RecyclerViewExtKt.itemClick(listView, new Function3() {
            @Override
            public final Object invoke(Object data , Object holder , Object index ) {
                List data1=(List) data;
                RecyclerView.ViewHolder holder1=(RecyclerView.ViewHolder) holder;
                int position =((Number)index).intValue();
                Intrinsics.checkNotNullParameter(data1, "data");
                Intrinsics.checkNotNullParameter(holder1, "holder");
                Fragment fragment = FriendListFragment.this;
                Pair[] pairs = new Pair[3];
                // The id and the name are passed as strings built with String.valueOf, taken from
                // the tapped row's position in the bound data.
                pairs[0] = new Pair( "friend_id", String.valueOf(((User)data1.get(position)).getFriend_id()));
                pairs[1] = new Pair( "customer_name", String.valueOf(((User)data1.get(position)).getCustomer_name()));
                pairs[2] = new Pair( "is_show_send_msg_btn", true);
                FragmentActivity activity = fragment.getActivity();
                // A fragment no longer attached to an activity ignores the tap.
                if (activity != null) {
                    Intent intent = new Intent(activity, ChatUserInfoActivity.class);
                    // An Intent is never an Activity, so this test always passes and 0x10000000,
                    // Intent.FLAG_ACTIVITY_NEW_TASK, is always added.
                    if (!((Object) intent instanceof Activity)) {
                        intent.addFlags(0x10000000);
                    }
                    Bundle bundle = CommonExtKt.toBundle(pairs);

                    UiHelper.startFragmentActivity(bundle, intent,bundle,  activity, intent);
                }
                // Function3 requires a return value, and Unit stands for none.
                return Unit.INSTANCE;
            }
        });
    }
}
