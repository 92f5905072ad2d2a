/*
 * Shows a paged, pull-to-refresh list of appointment orders filtered by the queryType argument,
 * and opens a detail screen when a row is tapped. initViews binds each Record to a row, colouring
 * the status and showing either an evaluation button row or a video-room button, and subscribes to
 * three LiveEventBus keys. initData then gets JkServiceViewModel, observes its reservationList and
 * starts an automatic refresh. onRefresh asks for page 1 and onLoadMore for the next page,
 * recording which in isRefreshing, while finishRefreshAndLoad stops both indicators and sets the
 * end-of-data state once pageIndex reaches maxPageIndex.
 */
package com.garvefen.healthmgr.homeservice.fragment;

import com.blankj.utilcode.util.ConvertUtils;
import app.support.UiExt;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.garvefen.common.androidktx.core.ResourceExtKt;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.easyadapter.ViewHolder;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.homeservice.bean.Record;
import com.garvefen.healthmgr.homeservice.bean.VideoRoom;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;

import java.util.ArrayList;
import java.util.List;

import com.garvefen.common.widget.shape.ShapeBuilder;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import app.homeservice.ui.AppointOrdersDayObserver;
import app.homeservice.ui.AppointOrdersObserver2;
import app.homeservice.ui.AppointOrdersObserver3;
import app.homeservice.ui.AppointOrdersObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AppointOrdersClickListener;

/**
 * The fragment is its own refresh and load-more listener for the reser_sr layout; create it
 * through newInstance, because initViews needs an arguments bundle.
 */
public final class AppointOrdersFragment extends NewBaseFragment implements OnRefreshLoadMoreListener {

    public static final int DEFAULT_INT = 0;

    public Context context;

    public JkServiceViewModel viewModel;

    /**
     * Rows of the list, passed to bindData in initViews as the data the adapter draws from.
     */
    public List<Record> records = new ArrayList<>();

    //是否是刷新下拉
    public boolean isRefreshing = true;

    /**
     * Pages are counted from 1; since pageIndex and maxPageIndex both start at 1, onLoadMore does
     * nothing until maxPageIndex is raised outside this class.
     */
    public int pageIndex = 1;
    public final int pageSize = 10;
    public int maxPageIndex = 1;

    /**
     * Set from the arguments in initViews, sent with every load request and used to pick the
     * empty-list text.
     */
    public int queryType;

    @Override
    public int getLayoutViewId2() {
        // The layout must contain reser_sr, reser_rv and tvEmptyTip, which initViews, initData and
        // finishRefreshAndLoad look up by id.
        return 2131558758;
    }

    @Override
    public void initData() {
        // The observer receives this fragment and is tied to its lifecycle; the autoRefresh call
        // that follows fires the refresh listener registered in initViews, so the first page
        // arrives through onRefresh.
        viewModel = SpHelper.getFragmentViewModel(this, JkServiceViewModel.class);
        viewModel.reservationList.observe(this, new AppointOrdersObserver3(this));
        ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.reser_sr))).autoRefresh();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initViews(View view) {
        Intrinsics.checkNotNullParameter(view, "rootView");
        // Stored for getMContext; requireContext throws if the fragment is not attached.
        Context context = requireContext();
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
        Bundle arguments = getArguments();
        // getInt returns 0 when the key is missing, so type is null only when there is no
        // arguments bundle, and checkNotNull then throws.
        Integer type = arguments == null ? null : arguments.getInt("queryType", 0);
        Intrinsics.checkNotNull(type);
        queryType = type;
        ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.reser_sr))).setOnRefreshLoadMoreListener(this);
        // Every findViewById here needs the created view; with a null view the cast yields null
        // and the next call or check throws.
        final RecyclerView recyclerView = (RecyclerView) (getView() == null ? null : getView().findViewById(R.id.reser_rv));
        Intrinsics.checkNotNullExpressionValue(recyclerView, "reser_rv");
        RecyclerViewExtKt.vertical(recyclerView, 0, false);
        //初始化RecycleView
        RecyclerViewExtKt.bindData(recyclerView, records, 2131559027, new Function3<ViewHolder, Record, Integer, Unit>() {
            @Override
            public Unit invoke(ViewHolder viewHolder, Record record, Integer integer) {
                // Function3 hands over a boxed Integer; this bridge unboxes it and delegates to
                // the int overload below.
                invoke(viewHolder, record, integer.intValue());
                return Unit.INSTANCE;
            }

            // Runs for each bound row. Holders are recycled, so each branch below shows or hides
            // every button view itself, and a row never keeps the visibility left by an earlier
            // record.
            public void invoke(ViewHolder holder, Record tData, int i) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(tData, "tData");

                holder.setText(R.id.tv_name, tData.getCommodityName());
                holder.setText(R.id.tv_time, UiExt.appointTimeText(tData.getAppointDate()));

                String appointStateName = tData.getAppointStateName();
                AppointOrdersFragment fragment = AppointOrdersFragment.this;
                TextView textView = (TextView) holder.getView(R.id.tv_status);
                // Colour by appointState: 0 has its own colour, 1 to 4 share one, 5 has its own,
                // and 99 plus any unlisted value fall to the default; for example, state 3 is
                // coloured like state 1.
                switch (tData.getAppointState()){
                    case 0:
                        textView.setTextColor(ResourceExtKt.color(fragment, 2131099757));
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        textView.setTextColor(ResourceExtKt.color(fragment, 2131099883));
                        break;
                    case 5:
                        textView.setTextColor(ResourceExtKt.color(fragment, 2131099740));
                        break;
                    case 99:
                    default:
                        textView.setTextColor(ResourceExtKt.color(fragment, 2131099890));
                }
                // The text always comes from getAppointStateName; only the colour depends on the
                // state.
                holder.setText(R.id.tv_status, appointStateName);

                ImageView thumbView = (ImageView) holder.getView(R.id.img_thumb);
                ImageViewExtKt.load(thumbView, tData.getThumbnail(), 0, 0, false, false, 0, false, false);

                TextView videoButton = (TextView) holder.getView(R.id.tv_go_in);
                LinearLayout buttons = (LinearLayout) holder.getView(R.id.ll_button);
                TextView commentButton = (TextView) holder.getView(R.id.tv_buttons);
                ImageView commentIv = (ImageView) holder.getView(R.id.iv_comment);
                // State 5 shows the button row with the comment button and hides the video button.
                if (tData.getAppointState() == 5){
                    ViewExtKt.show(buttons);
                    ViewExtKt.hide(videoButton);
                    ViewExtKt.show(commentButton);
                    commentButton.setPadding(0, 0, 0, 0);
                    // evaluateFlag 0 shows the icon with the first label; any other value hides
                    // the icon and uses the second label.
                    if (tData.getEvaluateFlag() == 0) {//未评价
                        String buttonText = "去评价";
                        ViewExtKt.show(commentIv);
                        commentButton.setText(buttonText);
                    } else {
                        String buttonText = "查看评价";
                        ViewExtKt.hide(commentIv);
                        commentButton.setText(buttonText);
                    }
                    // The click is set on the whole button row, passing mode 0, the record and
                    // this fragment.
                    ViewExtKt.onClickWithView(buttons, new AppointOrdersClickListener(0, tData, AppointOrdersFragment.this));
                } else {//其他状态
                    // Every other state hides the button row; the video button appears only when a
                    // room exists and its state is 0 or 1, so a null room or a room in state 2
                    // leaves it hidden.
                    ViewExtKt.hide(buttons);
                    VideoRoom videoRoom = tData.getVideoRoom();
                    if (videoRoom != null) {
                        if (videoRoom.getState() == 0 || videoRoom.getState() == 1) {
                            ViewExtKt.show(videoButton);
                            Intrinsics.checkNotNullExpressionValue(videoButton.getContext(), "context");
                            // Styling is reapplied on each bind: radius 4, a background colour, a
                            // 1-wide stroke, a text colour and a square compound drawable sized
                            // 14dp in pixels.
                            ShapeBuilder shapeBuilder = new ShapeBuilder(videoButton.getContext(), null);
                            shapeBuilder.setRadius(4);
                            shapeBuilder.backgroundColor = 2131100301;
                            shapeBuilder.setStroke(1, 2131100035);
                            shapeBuilder.applyTo(videoButton);
                            videoButton.setTextColor(videoButton.getResources().getColor(2131100040));
                            SpHelper.setCompoundDrawablesSquare(videoButton, ConvertUtils.dp2px(14.0F), 2131231542, 0, 0, 0, 28);

                            // Same listener type as the button row, here with mode 1 and the video
                            // room instead of the record.
                            ViewExtKt.onClickWithView(videoButton, new AppointOrdersClickListener(1, videoRoom, AppointOrdersFragment.this));
                        } else {
                            ViewExtKt.hide(videoButton);
                        }
                    } else {
                        ViewExtKt.hide(videoButton);
                    }
                }


            }
        });
        //点击预约记录，跳转预约详情
        RecyclerViewExtKt.itemClick(recyclerView, new Function3<List<? extends Record>, RecyclerView.ViewHolder, Integer, Unit>() {
            @Override
            public Unit invoke(List<? extends Record> list, RecyclerView.ViewHolder viewHolder, Integer integer) {
                invoke(list, viewHolder, integer.intValue());
                return Unit.INSTANCE;
            }

            public void invoke(List<? extends Record> data, RecyclerView.ViewHolder holder, int position) {
                Intrinsics.checkNotNullParameter(data, "data");
                Intrinsics.checkNotNullParameter(holder, "$noName_1");
                // position indexes the list handed over by itemClick.
                Record clickRecord = data.get(position);
                Bundle bundle = new Bundle();
                // Both detail screens receive the order id under the same key.
                bundle.putInt("appointOrderId", clickRecord.getAppointOrderId());
                Intent intent;
                // needId above 0 together with appointState above 2 opens
                // AppointDetailNewFragment; for example, needId 7 with state 3 goes there, while
                // needId 7 with state 2, or needId 0 with any state, opens AppointDetailFragment.
                if (clickRecord.getNeedId() > 0 && clickRecord.getAppointState() > 2){
                    intent = QMUIFragmentActivity.intentOf(getMContext(), AppointServiceDetailActivity.class,
                            AppointDetailNewFragment.class, bundle);
                    getMContext().startActivity(intent);
                } else {
                    intent = QMUIFragmentActivity.intentOf(getMContext(), AppointServiceDetailActivity.class,
                            AppointDetailFragment.class, bundle);
                    getMContext().startActivity(intent);
                }

            }
        });

        (
                (TextView) (getView() == null ? null : getView().findViewById(R.id.tvEmptyTip))
        ).setText(queryType == 1 ? "暂无进行中的服务" :
                queryType == 2 ? "暂无待评价的服务" : queryType == 3 ? "暂无预约中的服务" : "暂无服务记录");
        // The empty-list text set just above depends on queryType: 1, 2 and 3 each have their own
        // message, and 0 or any other value gets the general one. Each of the three bus keys gets
        // an observer holding this fragment, and each observer is tied to its lifecycle.
        LiveEventBus.get("DoctorNewAppoint").observe(this, new AppointOrdersObserver(this));
        LiveEventBus.get("EvaluateFragment").observe(this, new AppointOrdersDayObserver(this));
        LiveEventBus.get("AppointOrdersFragment").observe(this, new AppointOrdersObserver2(this));
    }

    /**
     * Stops both the refresh and the load-more indicator, whichever one started, then sets
     * no-more-data when pageIndex equals maxPageIndex: with max 3, page 3 turns further loading
     * off and page 2 leaves it on. Each lookup is null-checked, so a call after the view is gone
     * does nothing.
     */
    public final void finishRefreshAndLoad(){
        SmartRefreshLayout finishReserSr;
        SmartRefreshLayout loadMoreReserSr;
        finishReserSr = ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.reser_sr)));
        if (finishReserSr != null){
            finishReserSr.finishRefresh();
        }
        loadMoreReserSr = ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.reser_sr)));
        if (loadMoreReserSr != null) {
            loadMoreReserSr.finishLoadMore();
        }

        SmartRefreshLayout reserSr = ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.reser_sr)));
        if (reserSr != null) {
            reserSr.setNoMoreData(pageIndex == maxPageIndex);
        }
    }

    /**
     * Stores type under the queryType key that initViews reads.
     */
    public static final AppointOrdersFragment newInstance(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("queryType", type);
        AppointOrdersFragment fragment = new AppointOrdersFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the context stored by initViews; before that it throws
     * UninitializedPropertyAccessException.
     */
    public final Context getMContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Loads only while pages remain. pageIndex is raised before the request, so with pageIndex
        // 1 the request asks for page 2. The fourth argument is -100.
        if (pageIndex < maxPageIndex) {
            ++pageIndex;
            isRefreshing = false;
            viewModel.loadReservations(pageIndex, pageSize, queryType, -100);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Refresh always asks for page 1 but does not reset pageIndex here. With the
        // default-argument variant, mask 8 sets bit 3, so the fourth parameter takes its declared
        // default and the 0 passed for it is ignored.
        isRefreshing = true;
        JkServiceViewModel.loadReservations$default(viewModel, 1, pageSize, queryType,
                0, 8);
    }
}
