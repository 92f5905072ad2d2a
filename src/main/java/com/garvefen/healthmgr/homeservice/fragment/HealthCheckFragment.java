package com.garvefen.healthmgr.homeservice.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garvefen.common.androidktx.core.FragmentExtKt;
import com.garvefen.common.bean.User;
import com.garvefen.common.vm.DoctorListVM;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.adapter.ServiceAdapter;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;
import com.garvefen.healthmgr.vipcenter.vm.CenterViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

import app.homeservice.ui.HealthCheckItemClickListener;
import app.homeservice.ui.HealthCheckObserver;
import app.homeservice.ui.HealthCheckObserver2;
import app.homeservice.ui.HealthCheckObserver3;
import app.homeservice.ui.HealthCheckReloadObserver;
import app.ui.view.ViewExtKt;
import app.vm.coroutine.AppSession;
import unnamed.HealthCheckClickListener;
import vipcenter.activation.ActivationController;

/**
 * Home-service tab: the modules of its tab config (new/api/app/tabBar/detail/{tabBarId}) as a list,
 * with a message entry (unread badge) and a customer-service entry in the top bar.
 */
public final class HealthCheckFragment extends Fragment {
    public static final int EMPTY_FLAG = 0;
    public ActivationController powerInterceptor;
    private JkServiceViewModel jkServiceViewModel;
    private DoctorListVM doctorListVM;
    private ServiceAdapter adapter;
    private TextView unreadBadge;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        int size = ConvertUtils.dp2px(44f);
        ImageView message = new ImageView(context);
        message.setImageResource(2131231172);
        top.addView(message, new LinearLayout.LayoutParams(size, size));
        unreadBadge = new TextView(context);
        unreadBadge.setTextColor(Color.RED);
        top.addView(unreadBadge);
        ImageView phone = new ImageView(context);
        phone.setImageResource(R.drawable.icon_concat);
        top.addView(phone, new LinearLayout.LayoutParams(size, size));
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ServiceAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener(HealthCheckItemClickListener.INSTANCE);
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        ViewExtKt.onClickWithView(message, new HealthCheckClickListener(0, this));
        ViewExtKt.onClickWithView(phone, new HealthCheckClickListener(1, this));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        powerInterceptor = new ActivationController(FragmentExtKt.getVM(this, CenterViewModel.class), requireContext(), getViewLifecycleOwner());
        jkServiceViewModel = FragmentExtKt.getVM(this, JkServiceViewModel.class);
        doctorListVM = FragmentExtKt.getVM(this, DoctorListVM.class);
        jkServiceViewModel.tabBarContents.observe(getViewLifecycleOwner(), new HealthCheckObserver3(this));
        LiveEventBus.get("SystemMessage").observe(getViewLifecycleOwner(), new HealthCheckObserver2(this));
        LiveEventBus.get("UpdateConversation").observe(getViewLifecycleOwner(), new HealthCheckObserver2(this));
        LiveEventBus.get("ACTIVATE_SUCCESS").observe(getViewLifecycleOwner(), new HealthCheckObserver(this));
        LiveEventBus.get("payStateReload").observe(getViewLifecycleOwner(), new HealthCheckReloadObserver(this));
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUnreadBadges();
    }

    public final void refreshData() {
        Bundle arguments = getArguments();
        jkServiceViewModel.loadTabBarContents(arguments == null ? EMPTY_FLAG : arguments.getInt("tabBarId", EMPTY_FLAG));
    }

    /** Unread official messages plus the member's health-team and customer-service groups. */
    public final void refreshUnreadBadges() {
        User user = AppSession.userData.getValue();
        if (user == null || unreadBadge == null) return;
        SPUtils chat = SPUtils.getInstance("chat_sp_group");
        int count = chat.getInt(user.getCustomer_id() + "_official_message_num", 0)
                + chat.getInt(user.getGroupImId() + "_key_group_unread_num_", 0)
                + chat.getInt(user.getCstIMGroupId() + "_key_group_unread_num_", 0);
        unreadBadge.setText(count > 0 ? String.valueOf(count) : "");
    }

    public final Context getHostContext() {
        return requireContext();
    }

    public final DoctorListVM getViewModel() {
        return doctorListVM;
    }

    public final ServiceAdapter getAdapter() {
        return adapter;
    }
}
