/*
 * Shows the friend list. initView builds a loading popup, fills the side index bar with the
 * letters A to Z and sets up the refresh layout. observeData then watches FriendListVM.mLiveData
 * and its state, passing three MemberLoadCallback instances (ids 0, 1 and 2) to one CalendarUtil
 * helper; each callback ends by calling showMembers. showMembers binds the users to the
 * RecyclerView through MemberItemBinder and opens ChatUserInfoActivity for a tapped row.
 * observeData reads loadingPopupView, which stays null until initView assigns it.
 */
package com.garvefen.common.frag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.necer.utils.CalendarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.R$id;
import com.garvefen.common.R$layout;
import com.garvefen.common.act.ChatUserInfoActivity;
import com.garvefen.common.androidktx.base.BaseFragment;
import com.garvefen.common.bean.User;
import com.garvefen.common.vm.FriendListVM;

import com.garvefen.common.frag.FriendListFragment$initView$1;
import com.garvefen.common.frag.FriendListFragment$initView$2;
import com.garvefen.common.frag.FriendListFragment$observeData$1;
import com.garvefen.common.frag.FriendListFragment$observeData$3;
import com.garvefen.common.frag.FriendListFragment$observeData$4;
import lib.app.common.ktx.livedata.MemberLiveData;

import j.t.c.d.f;

import j0.g;
import j0.n;
import j0.p.e;
import j0.t.b.q;
import j0.t.c.k;

import java.util.ArrayList;
import java.util.List;

import qdx.indexbarlayout.IndexLayout;

/**
 * 好友列表
 */
public final class FriendListFragment extends BaseFragment {
    public static final int MODE_ALL = 0;
    /**
     * Created in initView and later handed to the state helper in observeData; it is null before
     * initView runs.
     */
    public LoadingPopupView loadingPopupView;

    @Override
    public int getLayoutId() {
        return R$layout.fragment_friend_list;
    }

    @Override
    public void observeData() {
        MemberLiveData mLiveData = FriendListVM.mLiveData;
        mLiveData.observe(this, new FriendListFragment$observeData$1(this), false);
        // One callback class fills all three slots, and the id picks the branch in
        // MemberLoadCallback.invoke. All three show the members, but only id 1 shows the failure
        // toast first.
        CalendarUtil.f1(this.loadingPopupView, this, mLiveData.state, null, new MemberLoadCallback(0, this), new MemberLoadCallback(1, this), new MemberLoadCallback(2, this), 4);
        // Both event-bus observers use this fragment as owner, and they only receive events posted
        // under exactly these key strings.
        LiveEventBus.get("SetRemarksInfo").observe(this, FriendListFragment$observeData$3.INSTANCE);
        LiveEventBus.get("BlockMsg").observe(this, FriendListFragment$observeData$4.INSTANCE);
    }

    @Override
    public void initView() {
        Context context = getContext();
        f popupInfo = new f();
        // The popup needs a Context, so initView must run while the fragment is attached; its
        // label is set to the loading text just below.
        LoadingPopupView loadingPopupView = new LoadingPopupView(context, 0);
        loadingPopupView.B = "加载中";
        loadingPopupView.t();
        loadingPopupView.w = 1;
        loadingPopupView.t();
        loadingPopupView.a_4 = popupInfo;
        this.loadingPopupView = loadingPopupView;
        // Each lookup casts the findViewById result directly. initView therefore needs getView()
        // to be non-null and the layout to contain index_layout and memberRefresh; otherwise the
        // method call on the null result throws.
        View view = getView();
        ((IndexLayout) (view == null ? null : view.findViewById(R$id.index_layout))).getIndexBar().setIndexsList(e.b(new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"}));
        View view2 = getView();
        ((IndexLayout) (view2 == null ? null : view2.findViewById(R$id.index_layout))).getIndexBar().setIndexChangeListener(new FriendListFragment$initView$1(this));
        View view3 = getView();
        ((SmartRefreshLayout) (view3 == null ? null : view3.findViewById(R$id.memberRefresh))).h0 = FriendListFragment$initView$2.INSTANCE;
        View view4 = getView();
        ((SmartRefreshLayout) (view4 != null ? view4.findViewById(R$id.memberRefresh) : null)).h();
    }

    /**
     * Receives the latest list from MemberLoadCallback, where a null LiveData value arrives as an
     * empty list. The item binder keeps this same list so it can compare each row with the one
     * before it.
     */
    public final void showMembers(ArrayList<User> members) {
        View view = getView();
        RecyclerView recyclerView = (RecyclerView) (view == null ? null : view.findViewById(R$id.recyclerView));
        CalendarUtil.b2(recyclerView, 0, false, 3);
        CalendarUtil.l(recyclerView, members, R$layout.adapter_friend_list, new MemberItemBinder(members));

        // 点击条目打开会员资料页
        final class OpenUserInfo extends k implements q {
            /**
             * Called with the bound list as the first argument and the row position as the third;
             * the second argument is ignored. The position indexes the list directly, so it must
             * lie within it.
             */
            @Override
            public Object c(Object o, Object o1, Object o2) {
                List list = (List) o;
                int position = ((Number) o2).intValue();
                Fragment fragment = FriendListFragment.this;
                g[] pairs = new g[3];
                // String.valueOf turns a null id or name into the text "null" instead of failing.
                String friendId = String.valueOf(((User) list.get(position)).getFriend_id());
                pairs[0] = new g<>("friend_id", friendId);
                String customerName = String.valueOf(((User) list.get(position)).getCustomer_name());
                pairs[1] = new g<>("customer_name", customerName);
                Boolean showSendMsgBtn = Boolean.TRUE;
                pairs[2] = new g<>("is_show_send_msg_btn", showSendMsgBtn);
                // A fragment that is no longer attached to an activity gets null here, and the tap
                // then does nothing.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, ChatUserInfoActivity.class);
                    if (!((Object) intent instanceof Activity)) {
                        intent.addFlags(268435456);
                    }
                    // The three pairs become the intent extras under the keys friend_id,
                    // customer_name and is_show_send_msg_btn, and the last one is always true.
                    Bundle bundle = CalendarUtil.O1(pairs);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
                return n.a;
            }

            public OpenUserInfo() {
                super(3);
            }
        }
        // A new click handler is built on every showMembers call.
        CalendarUtil.Q0(recyclerView, new OpenUserInfo());
    }
}
