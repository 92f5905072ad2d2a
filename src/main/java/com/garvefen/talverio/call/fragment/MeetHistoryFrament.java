/*
 * Shows a paged list of meeting records for the current user and opens a room's introduction
 * screen when a row is tapped. initData obtains MeetNetViewModel and observes its historyLiveData
 * through MeetHistoryChangeObserver. onResume, pull-to-refresh and loadRecords request page 1, and
 * onLoadMore requests the next page while page is below lastPage. The public records, page,
 * lastPage and isFirstPage fields hold the paging state. finishRefreshLoad ends the refresh and
 * load-more indicators and flags the end of the data.
 */
package com.garvefen.talverio.call.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.easyadapter.ViewHolder;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.common.bean.User;
import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.talverio.R;
import com.garvefen.talverio.call.activity.RoomIntroduceActivity;
import com.garvefen.talverio.call.bean.Record;
import com.garvefen.talverio.call.viewmodel.MeetNetViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.meet.introduce.MeetHistoryChangeObserver;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import app.vm.coroutine.AppSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * 会议记录
 */
public final class MeetHistoryFrament extends NewBaseFragment implements OnRefreshLoadMoreListener {
    /**
     * Set in initData so the first onResume starts an animated autoRefresh instead of calling
     * loadRecords directly; cleared right after that.
     */
    public boolean refreshPending;

    /**
     * Default for the "state" argument when a bundle is present but lacks that key; with no bundle
     * at all roomState becomes -1 instead.
     */
    public static final int NONE = 0;


    /**
     * Backing list handed to the row adapter in initViews; rows are drawn from whatever this list
     * holds.
     */
    public final List<Record> records = new ArrayList<>();

    /**
     * True for page-1 requests made by loadRecords, false once onLoadMore asks for a later page.
     */
    public boolean isFirstPage = true;
    /**
     * Example: with page 2 and lastPage 3, onLoadMore requests page 3 and page becomes 3, so
     * finishRefreshLoad then sets no-more-data because page equals lastPage.
     */
    public int page = 1;
    public final int pageSize = 10;
    public int lastPage = 1;
    /**
     * Passed as the last argument of every loadHistory call; onResume also uses a value of 0 or
     * below to clear the stored video counter.
     */
    public int roomState = -1;
    /**
     * Assigned in initData; every use checks it and throws an uninitialized-property error if
     * initData has not run.
     */
    public MeetNetViewModel meetNetViewModel;
    public Context mContext;

    @Override
    public int getLayoutViewId2() {
        return R.layout.activity_meet_history;
    }

    @Override
    public void initData() {
        refreshPending = true;
        this.meetNetViewModel = SpHelper.getFragmentViewModel(this, MeetNetViewModel.class);
        MeetNetViewModel meetNetViewModel = this.meetNetViewModel;
        if (meetNetViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("meetNetViewModel");
        }
        // Observed with this fragment as lifecycle owner, so updates stop while the fragment is
        // not active.
        meetNetViewModel.historyLiveData.observe(this, new MeetHistoryChangeObserver(this));
    }

    @Override
    public void initViews(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        mContext = requireContext();
        // Doctors get no title bar and a white page; other users get the title bar with an
        // adjusted top margin and a grey page.
        if (AppSession.isDoctor) {
            ViewExtKt.hide(getView().findViewById(R.id.title_bar));
            ((LinearLayout) getView().findViewById(R.id.root_view)).setBackground(getResources().getDrawable(R.color.white));
        } else {
            ViewExtKt.show(getView().findViewById(R.id.title_bar));

            adaptTopMargin(getView().findViewById(R.id.title_bar), null);
            ((LinearLayout) getView().findViewById(R.id.root_view)).setBackground(getResources().getDrawable(R.color.color_f5f6fa));
        }
        Bundle arguments = getArguments();
        roomState = arguments == null ? -1 : arguments.getInt("state", NONE);
        ((SmartRefreshLayout) getView().findViewById(R.id.meetSr)).setOnRefreshLoadMoreListener(this);
        RecyclerView meetRv = getView().findViewById(R.id.meetRv);
        Intrinsics.checkNotNullExpressionValue(meetRv, "meetRv");

        RecyclerViewExtKt.vertical(meetRv, 0, false);
        // Binds each Record in records to a meet_history_item row; invoke runs once per bound row.
        RecyclerViewExtKt.bindData(meetRv, records, R.layout.meet_history_item,
                new Function3<ViewHolder, Record, Integer, Unit>() {
                    @Override
                    public Unit invoke(ViewHolder viewHolder, Record tData, Integer num) {
                        LinearLayout root_view = (QMUILinearLayout) viewHolder.getView(R.id.root_view);

                        // Row background is the opposite shade of the page background chosen in
                        // the block above.
                        if (!AppSession.isDoctor) {
                            root_view.setBackground(getResources().getDrawable(R.color.white));
                        } else {
                            root_view.setBackground(getResources().getDrawable(R.color.color_f7f7f7));
                        }
                        Intrinsics.checkNotNullParameter(viewHolder, "holder");
                        Intrinsics.checkNotNullParameter(tData, "tData");
                        // Calendar fields 2, 5, 11 and 12 are MONTH (zero-based, hence +1),
                        // DAY_OF_MONTH, HOUR_OF_DAY and MINUTE; an estimate time of 7 March 09:05
                        // shows as "3月7日" and "09:05".
                        Calendar instance = Calendar.getInstance();
                        instance.setTimeInMillis(tData.getEstimateTime());
                        viewHolder.setText(R.id.tvEstTimeDay, (instance.get(2) + 1) + "月" + instance.get(5) + "日");
                        int i = R.id.tvEstTimeHour;
                        viewHolder.setText(i, String.format("%02d:%02d", instance.get(11), instance.get(12)));
                        // States 0 and 1 get an accent-coloured divider (a different accent for
                        // doctors); any other state gets a grey one.
                        if (tData.getState() == 0 || tData.getState() == 1) {
                            viewHolder.getView(R.id.divider).setBackground(getResources().getDrawable(AppSession.isDoctor ? R.color.color_1c71ae : R.color.color_477EFE));
                        } else {
                            viewHolder.getView(R.id.divider).setBackground(getResources().getDrawable(R.color.color_e8e8e8));
                        }

                        viewHolder.setText(R.id.btnStatus, tData.getStateName());
                        viewHolder.setText(R.id.room_title, tData.getRoomName());
                        CircleImageView shead = (CircleImageView) viewHolder.getView(R.id.room_user_head);
                        viewHolder.setText(R.id.room_service_user, tData.getHostName());
                        ImageViewExtKt.load(shead, tData.getHostHeadPortrait(), 0, 0, true, false, 0, false, false);
                        //更改颜色
                        TextView btnStatus = viewHolder.getView(R.id.btnStatus);
                        int bk = R.color.color_e5e6e8;
                        int forry = R.color.color_477EFE;
                        // Status pill colours: state 0 is blue on a light tint, 1 is green on a
                        // light green, and 2 and every other value share grey; each branch
                        // overwrites the defaults above.
                        switch (tData.getState()) {
                            case 0:
                                forry = R.color.color_477EFE;
                                bk = R.color.color_eceefe;
                                break;
                            case 1:
                                forry = R.color.color_1cae6a;
                                bk = R.color.color_dbf2e7;
                                break;
                            case 2:
                                forry = R.color.color_5c616f;
                                bk = R.color.color_e5e6e8;
                                break;
                            default:
                                forry = R.color.color_5c616f;
                                bk = R.color.color_e5e6e8;
                                break;
                        }
                        // Gives the status label rounded corners with radius 4 and the background
                        // chosen in the switch.
                        ShapeBuilder builder = new ShapeBuilder(mContext, null);
                        builder.setRadius(4);
                        builder.backgroundColor = bk;
                        builder.applyTo(btnStatus);
                        btnStatus.setTextColor(btnStatus.getResources().getColor(forry));
                        return Unit.INSTANCE;
                    }
                });
        // A tap uses the position to pick the record and opens RoomIntroduceActivity hosting
        // MeetIntroduceFragment, passing the room id under "roomId".
        RecyclerViewExtKt.itemClick(meetRv, new Function3<List<? extends Record>, RecyclerView.ViewHolder, Integer, Unit>() {
            @Override
            public Unit invoke(List<? extends Record> data, RecyclerView.ViewHolder holder, Integer position) {
                Intrinsics.checkNotNullParameter(data, "data");
                Intrinsics.checkNotNullParameter(holder, "$noName_1");
                int intValue = position.intValue();
                Bundle mBundle = new Bundle();
                mBundle.putLong("roomId", data.get(intValue).getRoomId());
                Intent intent = QMUIFragmentActivity.intentOf(
                        requireContext(),
                        RoomIntroduceActivity.class,
                        MeetIntroduceFragment.class, mBundle);
                requireContext().startActivity(intent);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Pull-to-refresh always reloads from page 1.
        loadRecords();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Nothing is requested once page reaches lastPage. page is advanced before the user id is
        // checked, so it moves forward even when no request is sent.
        if (this.page < lastPage) {
            int pa = this.page + 1;
            this.page = pa;
            this.isFirstPage = false;
            Long userNowId = AppSession.userData.getValue().getNowId();
            if (userNowId != null) {
                long nowId = userNowId.longValue();
                MeetNetViewModel meetNetViewModel = this.meetNetViewModel;
                if (meetNetViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("meetNetViewModel");
                }
                // The fourth argument is 1 for doctors and 0 otherwise.
                meetNetViewModel.loadHistory(pa, this.pageSize, nowId, AppSession.isDoctor ? 1 : 0, this.roomState);
            }
        }
    }

    /**
     * Takes the user id from the JSON saved under "user" in the "user_group" preferences, not from
     * AppSession. If nothing is saved, the string is empty or the id is null, no request is made.
     */
    public final void loadRecords() {
        this.isFirstPage = true;
        //获取保存的用户
        SharedPreferences sp = SpHelper.getSharedPreferences(this, "user_group");
        Intrinsics.checkNotNullExpressionValue(sp, "sp(SpkeyConstant.URER_SP_GROUP)");
        User start = null;
        String str = (String) sp.getString("user", null);
        if (!(str == null || str.length() == 0) && str != null) {
            // UserTypeToken supplies the User type for Gson to parse into.
            start = (User) new Gson().fromJson(str, new UserTypeToken().getType());
        }
        if (start != null) {
            Long userNowId = start.getNowId();
            if (userNowId != null) {
                long nowId = userNowId.longValue();
                MeetNetViewModel meetNetViewModel = this.meetNetViewModel;
                if (meetNetViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("meetNetViewModel");
                }
                // Always asks for page 1 with the same page size and filters as onLoadMore.
                meetNetViewModel.loadHistory(1, this.pageSize, nowId, AppSession.isDoctor ? 1 : 0, this.roomState);
            }
        }
    }


    /**
     * Looks the refresh layout up each time and skips it when the view is gone, so a late response
     * after the view is destroyed does nothing.
     */
    public final void finishRefreshLoad() {
        View view = getView();
        SmartRefreshLayout smartRefreshLayout = view == null ? null : (SmartRefreshLayout) view.findViewById(R.id.meetSr);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
        View view2 = getView();
        SmartRefreshLayout smartRefreshLayout2 = view2 == null ? null : (SmartRefreshLayout) view2.findViewById(R.id.meetSr);
        if (smartRefreshLayout2 != null) {
            smartRefreshLayout2.finishLoadMore();
        }
        View view3 = getView();
        SmartRefreshLayout smartRefreshLayout3 = view3 == null ? null : (SmartRefreshLayout) view3.findViewById(R.id.meetSr);
        if (smartRefreshLayout3 != null) {
            smartRefreshLayout3.setNoMoreData(this.page == this.lastPage);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Falls back to 0 when there is no user or no id, so the counter key becomes
        // "0_room_video_num".
        long userId = 0;
        User user = AppSession.userData.getValue();
        if (!(user == null || user.getNowId() == null)) {
            Long nowId = user.getNowId();
            userId = nowId == null ? 0 : nowId;
        }
        int videoNum = SpHelper.getSharedPreferences(this, "chat_sp_group").getInt(userId + "_room_video_num", 0);
        // The stored video counter is reset only when roomState is 0 or below and the counter is
        // positive.
        if (roomState <= 0 && videoNum > 0) {
            SharedPreferences sp = SpHelper.getSharedPreferences(this, "chat_sp_group");
            Intrinsics.checkNotNullExpressionValue(sp, "sp(SpkeyConstant.CHAT_SP_GROUP)");
            SpHelper.putInt(sp, userId + "_room_video_num", 0);
        }
        // Broadcasts an empty string on "RoomVideoMsg" on every resume.
        LiveEventBus.get("RoomVideoMsg").broadcast("");
        // The first resume after initData triggers autoRefresh, which goes through onRefresh.
        // Later resumes call loadRecords directly.
        if (!this.refreshPending) {
            loadRecords();
        } else {
            ((SmartRefreshLayout) getView().findViewById(R.id.meetSr)).autoRefresh();
            this.refreshPending = false;
        }
    }


}
