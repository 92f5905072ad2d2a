/*
 * Lists a room's members in a RecyclerView backed by MemberAdapter. The two view models come from
 * the constructor, or from the activity when the system rebuilt the fragment with the empty
 * constructor. initView settles the view models and reads the member type from the "type"
 * argument. initData, which needs those values, builds the adapter, attaches it and observes the
 * member list. Only type 0 also observes host changes and handles item clicks.
 */
package com.garvefen.common.call.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.mcssdk.utils.a;
import com.garvefen.common.R$id;
import com.garvefen.common.R$layout;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.common.call.adapter.MemberAdapter;
import com.garvefen.common.call.adapter.TalveRioCallBack;
import com.garvefen.common.call.viewmodel.MeetNetViewModel;
import com.garvefen.common.call.viewmodel.TalveRioViewModel;

import java.util.ArrayList;

import lib.app.base.call.fragment.HostChangeObserver;
import lib.app.base.call.fragment.MemberClickListener;
import lib.app.base.call.fragment.MemberListObserver;

import uikit.base.util.dimen.SizeUtil;

public final class MemberFragment extends NewBaseFragment {
    public static final int DEFAULT_VALUE;
    public MemberAdapter memberAdapter;
    /**
     * Defaults to 0, which is also what initView uses when there are no arguments or no "type"
     * key.
     */
    public int memberType;
    public TalveRioViewModel talveRioViewModel;
    public MeetNetViewModel meetNetViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * View models come in through the constructor, not arguments; a fragment recreated by the
     * system takes them from its activity in initView.
     */
    public MemberFragment(TalveRioViewModel talveRioViewModel, MeetNetViewModel meetNetViewModel) {
        m0.t.c.j.e(talveRioViewModel, "talveRioViewModel");
        m0.t.c.j.e(meetNetViewModel, "meetNetViewModel");
        this.talveRioViewModel = talveRioViewModel;
        this.meetNetViewModel = meetNetViewModel;
    }

    /** Used by the system to recreate the fragment. */
    public MemberFragment() {
    }

    /**
     * The type goes into the arguments, so it survives recreation; the view models are only held
     * in fields.
     */
    public static final MemberFragment newInstance(TalveRioViewModel talveRioViewModel, MeetNetViewModel meetNetViewModel, int type) {
        m0.t.c.j.e(talveRioViewModel, "talveRioViewModel");
        m0.t.c.j.e(meetNetViewModel, "meetNetViewModel");
        Bundle bundle = new Bundle();
        MemberFragment fragment = new MemberFragment(talveRioViewModel, meetNetViewModel);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R$layout.fragment_room_member;
    }

    @Override
    public void initData() {
        // The adapter starts with an empty list and gets memberType and meetingState at creation,
        // so memberType must already be read from the arguments.
        MemberAdapter memberAdapter = new MemberAdapter(R$layout.room_member_item, this.memberType, this.talveRioViewModel.meetingState, new ArrayList<>());
        m0.t.c.j.e(memberAdapter, "<set-?>");
        this.memberAdapter = memberAdapter;
        // With the diff callback set, list updates from the observer are compared item by item
        // instead of replacing the whole list.
        getMemberAdapter().setDiffCallback(new TalveRioCallBack());
        View view = getView();
        View list = view == null ? null : view.findViewById(R$id.recyclerView);
        m0.t.c.j.d(list, "recyclerView");
        RecyclerView recyclerView = (RecyclerView) list;
        a.a3(recyclerView, 0, false, 3);
        a.r0(recyclerView, Color.parseColor("#EDEDED"), SizeUtil.dp2px(0.5f), false, 4);
        recyclerView.setAdapter(getMemberAdapter());
        // Bound to the view lifecycle owner, so the observer stops when the view is destroyed.
        this.talveRioViewModel.memberList.observe(getViewLifecycleOwner(), new MemberListObserver(this));
        // Only type 0 reacts to host changes and item taps; other types show the list read-only.
        if (this.memberType == 0) {
            this.talveRioViewModel.hostChange.observe(getViewLifecycleOwner(), new HostChangeObserver(this));
            getMemberAdapter().onItemClickListener = new MemberClickListener(this);
        }
    }

    @Override
    public void initView(View view) {
        m0.t.c.j.e(view, "rootView");
        // Recreated by the system: the view models are the activity's, which it keeps.
        if (this.talveRioViewModel == null) {
            this.talveRioViewModel = a.o1(requireActivity(), TalveRioViewModel.class);
            this.meetNetViewModel = a.o1(requireActivity(), MeetNetViewModel.class);
        }
        Bundle arguments = getArguments();
        // Read on every initView, so a recreated fragment gets back the type that newInstance
        // stored.
        this.memberType = arguments == null ? 0 : arguments.getInt("type", 0);
    }

    /**
     * Throws until initData has created the adapter.
     */
    public final MemberAdapter getMemberAdapter() {
        MemberAdapter memberAdapter = this.memberAdapter;
        if (memberAdapter != null) {
            return memberAdapter;
        }
        m0.t.c.j.m("memberAdapter");
        throw null;
    }
}
