/*
 * Shows one appointment order's detail screen. The order id comes from the arguments, and 0 closes
 * the host activity. initData loads the reservation detail through JkServiceViewModel and hands
 * the result to AppointDetailRenderer. The title starts fully transparent, and a scroll listener
 * is given a 44dp threshold. bindOperateButton styles each step's record button by operate value:
 * 1 gives an outlined button that opens a meeting room or the service summary, 2 a gradient button
 * that opens the summary with tracking, and 3 a gradient button that opens AddedNeedFragment.
 */
package com.garvefen.healthmgr.homeservice.fragment;

import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.androidktx.core.TextViewExtKt;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;

import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import app.vm.coroutine.AppSession;
import com.garvefen.common.androidktx.core.FragmentExtKt;
import app.ui.view.ViewExtKt;
import app.homeservice.ui.AppointDetailObserver2;
import app.homeservice.ui.AppointDetailObserver3;
import app.homeservice.ui.AppointDetailRenderer;
import app.homeservice.ui.AppointDetailScrollListener2;
import app.support.UiHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.common.bean.Material;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.AppointNode;
import com.garvefen.healthmgr.homeservice.bean.PayCommodityInfo;
import com.garvefen.healthmgr.homeservice.bean.PayInfo;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;
import com.garvefen.talverio.call.fragment.MeetIntroduceFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.blankj.utilcode.util.ConvertUtils;

public final class AppointDetailFragment extends NewBaseFragment {
    public JkServiceViewModel serviceViewModel;
    public List<Material> attachments = new ArrayList<>();
    public PayInfo payInfo;
    public int appointOrderId;
    public int selectedIndex = -1;

    public static final int DEFAULT_INT = 0;

    @Override
    public int getLayoutViewId2() {
        return 2131558549;
    }

    @RequiresApi(api = 24)
    @Override
    public void initData() {
        serviceViewModel = FragmentExtKt.getVM(this, JkServiceViewModel.class);
        // Observed with the fragment itself as lifecycle owner, not its view lifecycle.
        getViewModel().reservationDetailA.observe(this, new AppointDetailRenderer(this));
        // Requests the detail for the current appointOrderId; results arrive through the observer
        // above.
        getViewModel().loadReservationDetailA(appointOrderId);
    }

    @Override
    @RequiresApi(api = 23)
    public void initViews(View rootView) {
        Bundle bundle = getArguments();
        // A Bundle without the key yields 0.
        Integer orderId = bundle == null ? null : bundle.getInt("appointOrderId", DEFAULT_INT);
        // unboxing fails when the fragment was created without arguments
        appointOrderId = orderId;
        // 0 means no usable order, so the activity is finished and none of the screen setup runs.
        if (appointOrderId == DEFAULT_INT) {
            requireActivity().finish();
        } else {
            adaptTopMargin(requireView().findViewById(R.id.title_bar), requireView().findViewById(R.id.top));
            ((TitleBar)requireView().findViewById(R.id.title_bar)).setTitleColor(Color.argb(0, 59, 62, 69));
            // 44dp in pixels: on a density of 3 this gives 132.
            int scrollThreshold = ConvertUtils.dp2px(44.0F);

            View scrollView = requireView().findViewById(R.id.appoint_detail_scroll);
            ((NestedScrollView)scrollView).setOnScrollChangeListener(new AppointDetailScrollListener2(scrollThreshold, AppointDetailFragment.this));


            // Tied to the fragment's lifecycle, unlike the observer below.
            LiveEventBus.get("DoctorNewAppoint").observe(this, new AppointDetailObserver3(AppointDetailFragment.this));
            // This observer lives as long as this fragment's view.
            LiveEventBus.get("AppointDetailFragment").observe(getViewLifecycleOwner(), new AppointDetailObserver2(AppointDetailFragment.this));

        }
    }

    public final JkServiceViewModel getViewModel() {
        return this.serviceViewModel;
    }

    /**
     * Always sets the button text from getOperateName first, then styles it and sets a click
     * handler according to getOperate. For any operate other than 1, 2 or 3, only the text is set
     * here. isExpend is forwarded as the needPay flag.
     */
    public final void bindOperateButton(final View stepView, final AppointNode node, final int status, final String title, final PayCommodityInfo commodityInfo, final int index, final boolean isExpend) {
        View recordView = stepView.findViewById(R.id.record_btn);
        TextView textView = (TextView) recordView;
        textView.setText(node.getOperateName());
        if (node.getOperate() == 1) {
            // The meeting-room variant needs both a non-zero room id and a node name equal to this
            // fixed label. Otherwise an operate-1 step falls through to the summary button.
            if (node.getRoomId() != 0L && "专家匹配".equals(node.getName())) {
                View btnView = stepView.findViewById(R.id.record_btn);
                TextView meetingRoomBtn = (TextView)btnView;
                ShapeBuilder shapeBuilder = new ShapeBuilder(requireContext(), null);
                shapeBuilder.setRadius(4);
                shapeBuilder.backgroundColor = 2131099689;
                shapeBuilder.setStroke(1, 2131100035);
                shapeBuilder.applyTo(meetingRoomBtn);
                meetingRoomBtn.setTextColor(meetingRoomBtn.getResources().getColor(2131100040));
                // Replaces the operate name with a fixed label, then adds a 14dp left drawable.
                meetingRoomBtn.setText("查看会议");
                TextViewExtKt.sizeDrawable(meetingRoomBtn, CommonExtKt.dp2px(meetingRoomBtn.getContext(), 14f), 2131231542, 0, 0, 0);

                // Clicking opens MeetIntroduceFragment for this node's room.
                ViewExtKt.onClickWithView(meetingRoomBtn, new MeetingRoomClickListener(node));
            } else {
                View recordBtnView = stepView.findViewById(R.id.record_btn);
                TextView textView1 = (TextView) recordBtnView;
                ShapeBuilder shapeBuilder = new ShapeBuilder(requireContext(), null);
                shapeBuilder.backgroundColor = 2131099689;
                shapeBuilder.setStroke(1, 2131100035);
                shapeBuilder.setRadius(4);
                shapeBuilder.applyTo(textView1);
                textView1.setTextColor(textView1.getResources().getColor(2131100040));

                // Mode 0 opens the service summary without tracking.
                ViewExtKt.onClickWithView(textView1, new AppointActionListener(0, status, index,this, title, node,  commodityInfo, isExpend));
            }

        } else if (node.getOperate() == 2) {
            // Builds a gradient from two color resources; angle 180 sets its direction.
            TagDrawable.ShapeConfigBuilder configBuilder = UiHelper.newColoredBuilder(requireContext(), -1, null, 2131100037, 2131100035);
            configBuilder.setAngle(180);
            TagDrawable gradient = configBuilder.build();
            ShapeBuilder shapeBuilder = new ShapeBuilder(requireContext(), null);
            shapeBuilder.gradient = gradient;
            shapeBuilder.setRadius(4);
            shapeBuilder.applyTo((TextView) stepView.findViewById(R.id.record_btn));
            ((TextView) stepView.findViewById(R.id.record_btn)).setTextColor(getResources().getColor(2131099689));

            View recordViewBtn = stepView.findViewById(R.id.record_btn);
            // Mode 1 records "order_info_sure_click" before opening the same summary screen.
            ViewExtKt.onClickWithView(recordViewBtn, new AppointActionListener(1, status, index,this, title, node,  commodityInfo, isExpend));

        } else if (node.getOperate() == 3) {
            TagDrawable.ShapeConfigBuilder configBuilder = UiHelper.newColoredBuilder(requireContext(), -1, null, 2131100037, 2131100035);
            configBuilder.setAngle(180);
            TagDrawable gradient = configBuilder.build();
            ShapeBuilder shapeBuilder = new ShapeBuilder(requireContext(), null);
            shapeBuilder.gradient = gradient;
            shapeBuilder.setRadius(4);
            shapeBuilder.applyTo((TextView) stepView.findViewById(R.id.record_btn));
            ((TextView) stepView.findViewById(R.id.record_btn)).setTextColor(getResources().getColor(2131099689));

            View recordViewBtn = stepView.findViewById(R.id.record_btn);
            Function1<View, Unit> function = new Function1<View, Unit>(){
                @Override
                public Unit invoke(View view) {
                    // Records the add-need click with the order id before navigating.
                    AppSession.INSTANCE.trackBuriedPoint("order_info_add_click", 2, "order_info_page",
                       "{\"orderId\":" + AppointDetailFragment.this.appointOrderId+ "}");

                    AppointDetailFragment fragment = AppointDetailFragment.this;
                    int orderId = fragment.appointOrderId;
                    Bundle bundle = new Bundle();
                    // AddedNeedFragment reads these keys in initViews: "type" set to 1 and the
                    // current order id.
                    bundle.putInt("type", 1);
                    bundle.putInt("appointOrderId", orderId);
                    AddedNeedFragment addedNeedFragment = new AddedNeedFragment();
                    addedNeedFragment.setArguments(bundle);
                    fragment.startFragment(addedNeedFragment);
                        return Unit.INSTANCE;
                }
            };

            ViewExtKt.onClickWithView(recordViewBtn, function);
        }
    }

    /**
     * Opens the meeting introduction screen for a node. The room id is read from the node at click
     * time and passed as the "roomId" long argument.
     */
    final class MeetingRoomClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        private final AppointNode node;

        MeetingRoomClickListener(AppointNode node) {
            super(1);
            this.node = node;
        }

        @Override
        public Unit invoke(View view) {
            long roomId = node.getRoomId();
            Bundle bundle = new Bundle();
            bundle.putLong("roomId", roomId);
            MeetIntroduceFragment meetFragment = new MeetIntroduceFragment();
            meetFragment.setArguments(bundle);
            AppointDetailFragment.this.startFragment(meetFragment);
            return Unit.INSTANCE;
        }
    }
}
