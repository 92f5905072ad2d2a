/*
 * Lists members in a vertical list fed by the streams in TalveRioViewModel. newInstance hands the
 * view models to the constructor and the type to the arguments. initViews restores the view models
 * when needed and reads the type. initData, which depends on both, builds the MemberAdapter with
 * the room type, attaches it with a diff callback and dividers, and subscribes MemberListObserver
 * to the streams.
 */
package com.garvefen.talverio.call.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.talverio.R;
import com.garvefen.talverio.call.adapter.MemberAdapter;
import com.garvefen.talverio.call.adapter.TalveRioCallBack;
import com.garvefen.talverio.call.viewmodel.MeetNetViewModel;
import com.garvefen.talverio.call.viewmodel.TalveRioViewModel;

import java.util.ArrayList;

import app.meet.introduce.MemberItemClickListener;
import app.meet.introduce.MemberListObserver;
import app.meet.introduce.MemberStreamObserver;

/**
 * Lists room members from the shared TalveRioViewModel. Type 0 also tracks member streams and
 * handles item clicks.
 */
public final class MemberFragment extends NewBaseFragment {
    /**
     * Null until initData builds the adapter; the observers and click listener there are created
     * after it.
     */
    public final MemberAdapter getMemberAdapter() {
        return this.memberAdapter;
    }

    /**
     * The view models go through the constructor. Only the type goes into the arguments; a
     * fragment the system recreates takes the view models from its activity in initViews.
     */
    public static final MemberFragment newInstance(final TalveRioViewModel talveRioViewModel, MeetNetViewModel meetNetViewModel, int type) {
        Bundle bu = new Bundle();
        MemberFragment fg = new MemberFragment(talveRioViewModel, meetNetViewModel);
        bu.putInt("type", type);
        fg.setArguments(bu);
        return fg;
    }

    /**
     * 0 unless the arguments hold another value; type 0 also enables the current-stream observer
     * and item clicks.
     */
    public int type;
    public TalveRioViewModel talveRioViewModel;
    public MemberFragment(TalveRioViewModel talveRioViewModel, MeetNetViewModel meetNetViewModel) {
        super();

        this.talveRioViewModel = talveRioViewModel;
        this.meetNetViewModel = meetNetViewModel;
    }

    /** Used by the system to recreate the fragment. */
    public MemberFragment() {
        super();
    }

    public MeetNetViewModel meetNetViewModel;

    public MemberAdapter memberAdapter;

    @Override
    public int getLayoutViewId2() {
        return R.layout.fragment_room_member;
    }

    @Override
    public void initViews(View rootView) {
        // Recreated by the system: the view models are the activity's, which it keeps.
        if (this.talveRioViewModel == null) {
            this.talveRioViewModel = ActivityExtKt.getVM(requireActivity(), TalveRioViewModel.class);
            this.meetNetViewModel = ActivityExtKt.getVM(requireActivity(), MeetNetViewModel.class);
        }
        Bundle arguments = this.getArguments();
        // A missing "type" key, or no arguments at all, falls back to DEFAULT_TYPE, which is 0.
        this.type = arguments == null ? DEFAULT_TYPE : arguments.getInt("type", DEFAULT_TYPE);
    }

    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }

    @Override
    public void initData() {
        // Gets DEFAULT_TYPE and this fragment's type first, then the view model's roomType and a
        // fresh empty list; talveRioViewModel must already be set by the constructor or initViews.
        MemberAdapter adapter = new MemberAdapter(DEFAULT_TYPE,
                this.type,
                talveRioViewModel.roomType,
                new ArrayList<>(),
                1);
        this.memberAdapter = adapter;
        // Set before the adapter is attached and before the observer delivers any list.
        getMemberAdapter().setDiffCallback(new TalveRioCallBack());

        View recyclerView = this.getView().findViewById(R.id.recyclerView);
        RecyclerView recycle = (RecyclerView) recyclerView;
        RecyclerViewExtKt.vertical(recycle, 0, false);
        int line = Color.parseColor("#EDEDED");
        // Light gray dividers, half a dp thick, between rows.
        RecyclerViewExtKt.divider(recycle, line, ConvertUtils.dp2px(0.5F), true);
        recycle.setAdapter(getMemberAdapter());

        // Both observers use the view lifecycle owner, so they are dropped when the view is
        // destroyed.
        this.talveRioViewModel.streamsLiveData.observe(this.getViewLifecycleOwner(), new MemberListObserver(this));
        // Other types show the list only, without the current stream or item clicks.
        if (this.type == 0) {
            this.talveRioViewModel.currentStreamLiveData.observe(this.getViewLifecycleOwner(), new MemberStreamObserver(this));
            getMemberAdapter().setOnItemClickListener(new MemberItemClickListener(this));
        }

    }
}
