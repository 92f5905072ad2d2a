/*
 * Shows a plan's appointment detail keyed by the needsId argument, closing the activity when the
 * id is absent or zero. initViews fits the title bar over the top area, installs a scroll listener
 * given a 44dp offset and subscribes to two bus events. initData attaches an observer to
 * reservationDetailByPlan before asking the activity-scoped JkServiceViewModel to load it.
 * bindOperateButton styles and wires the record_btn of one step view by the node's operate code.
 * Taps on that button push other fragments, some through OperateActionListener, which reads
 * needsId back from this fragment.
 */
package com.garvefen.healthmgr.homeservice.fragment;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;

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

import com.blankj.utilcode.util.ConvertUtils;

import app.homeservice.ui.AppointDetailObserver;
import app.homeservice.ui.AppointDetailObserver11;
import app.homeservice.ui.AppointDetailScrollListener;
import app.homeservice.ui.AppointDetailTwoObserver;

import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import app.support.UiHelper;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppointDetailTwoFragment extends NewBaseFragment {
    public JkServiceViewModel jkServiceViewModel;
    public PayInfo payInfo;
    public List<Material> materials = new ArrayList<>();
    /**
     * Set from the arguments in initViews; OperateActionListener reads it on tap, and
     * bindOperateButton passes it on to ServiceSummaryFragment.
     */
    public int needsId;
    public static final int NO_ID = 0;
    @Override
    public int getLayoutViewId2() {
        return 2131558549;
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @Override
    public void initViews(@NonNull View rootView) {
        Bundle arguments = getArguments();
        // A missing key yields NO_ID; only a null Bundle gives null, which checkNotNull rejects
        // with an exception.
        Integer id = arguments == null ? null : arguments.getInt("needsId", NO_ID);
        Intrinsics.checkNotNull(id);
        this.needsId = id;
        // A zero id closes the host activity before any view setup or subscription.
        if (id == NO_ID) {
            requireActivity().finish();
            return;
        }
        adaptTopMargin(getView().findViewById(R.id.title_bar), getView().findViewById(R.id.top));
        ((TitleBar) getView().findViewById(R.id.title_bar)).setTitleColor(Color.argb(0, 0x3b, 0x3e, 0x45));
        // 44dp converted to pixels, e.g. 132px at density 3, is handed to the scroll listener
        // along with this fragment.
        int scrollTopMargin = ConvertUtils.dp2px(44F);
        ((NestedScrollView) getView().findViewById(R.id.appoint_detail_scroll)).setOnScrollChangeListener(
                new AppointDetailScrollListener(scrollTopMargin, this));
        // The first observer follows this fragment's lifecycle and the second the activity's.
        LiveEventBus.get("DoctorNewAppoint").observe(this, new AppointDetailTwoObserver(this));
        LiveEventBus.get("AppointDetailTwoFragment").observe(requireActivity(), new AppointDetailObserver(this));
    }



    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initData() {
        jkServiceViewModel = SpHelper.getActivityViewModel(this, JkServiceViewModel.class);
        // The observer is attached first, then the load for needsId is requested.
        getJkServiceViewModel().reservationDetailByPlan.observe(this, new AppointDetailObserver11(this));
        getJkServiceViewModel().loadReservationDetailByPlan(needsId);
    }

    public final JkServiceViewModel getJkServiceViewModel() {
        JkServiceViewModel jkServiceViewModel2 = this.jkServiceViewModel;
        if (jkServiceViewModel2 != null) {
            return jkServiceViewModel2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("jkServiceViewModel");
        throw null;
    }

    /**
     * Sets the label from operateName, then branches on operate. Code 1 gives an outlined button
     * with a radius of 4, and codes 2 and 3 a gradient fill. Any other code keeps only the label,
     * with no styling or click handler.
     */
    public final void bindOperateButton(View stepView, AppointNode appointNode, int status, String appointOrderId, PayCommodityInfo payInfo, int curPlan, boolean refund) {
        ((TextView) stepView.findViewById(R.id.record_btn)).setText(appointNode.getOperateName());
        if (appointNode.getOperate() == 1) {
            // A node with a nonzero roomId and the exact name 专家匹配 becomes a meeting button: its
            // label is replaced, a 14dp icon is added, and a tap opens MeetIntroduceFragment with
            // that roomId.
            if (appointNode.getRoomId() != 0L && Intrinsics.areEqual(appointNode.getName(), "专家匹配")) {
                TextView recordBtn = (TextView) stepView.findViewById(R.id.record_btn);
                Context context = requireContext();
                ShapeBuilder shapeBuilder = new ShapeBuilder(context, null);
                shapeBuilder.setRadius(4);
                shapeBuilder.backgroundColor = 2131099689;
                shapeBuilder.setStroke(1, 2131100035);
                shapeBuilder.applyTo(recordBtn);
                recordBtn.setTextColor(recordBtn.getResources().getColor(2131100040));
                recordBtn.setText("查看会议");
                SpHelper.setCompoundDrawablesSquare(recordBtn, CommonExtKt.dp2px(recordBtn.getContext(), 14.0F), 2131231542, 0, 0, 0, 28);
                ViewExtKt.onClickWithView(recordBtn, new Function1() {
                    @Override
                    public final Object invoke(Object p1) {
                        long roomId = appointNode.getRoomId();
                        Bundle bundle = new Bundle();
                        bundle.putLong("roomId", roomId);
                        MeetIntroduceFragment meetFragment = new MeetIntroduceFragment();
                        meetFragment.setArguments(bundle);
                        AppointDetailTwoFragment.this.startFragment(meetFragment);
                        return Unit.INSTANCE;
                    }
                });
                // Returning here keeps the generic operate-1 code below from restyling the button
                // and replacing its meeting click handler.
                return;
            }
            TextView recordBtn2 = (TextView) stepView.findViewById(R.id.record_btn);
            Context context2 = requireContext();
            ShapeBuilder shapeBuilder2 = new ShapeBuilder(context2, null);
            shapeBuilder2.backgroundColor = 2131099689;
            shapeBuilder2.setStroke(1, 2131100035);
            shapeBuilder2.setRadius(4);
            shapeBuilder2.applyTo(recordBtn2);
            recordBtn2.setTextColor(recordBtn2.getResources().getColor(2131100040));
            ViewExtKt.onClickWithView(recordBtn2, new Function1() {
                @Override
                public final Object invoke(Object p1) {
                    // Passes this fragment's needsId along with the caller's order id, status, pay
                    // info, plan index and refund flag.
                    AppointDetailTwoFragment.this.startFragment(ServiceSummaryFragment.newInstance(appointOrderId, appointNode.getWebviewUrl(), status, appointNode.getOperate(), payInfo, needsId, curPlan, refund));
                    return Unit.INSTANCE;
                }
            });
        } else if (appointNode.getOperate() == 2) {
            Context context3 = requireContext();
            TagDrawable.ShapeConfigBuilder shapeBuilder3 = UiHelper.newColoredBuilder(context3, -1, null, 2131100037, 2131100035);
            shapeBuilder3.setAngle(180);
            TagDrawable button = shapeBuilder3.build();
            Context context4 = requireContext();
            ShapeBuilder shapeBuilder4 = new ShapeBuilder(context4, null);
            shapeBuilder4.gradient = button;
            shapeBuilder4.setRadius(4);
            shapeBuilder4.applyTo((TextView) stepView.findViewById(R.id.record_btn));
            ((TextView) stepView.findViewById(R.id.record_btn)).setTextColor(getResources().getColor(2131099689));
            TextView textView = (TextView) stepView.findViewById(R.id.record_btn);
            // Action 0 of OperateActionListener opens ServiceSummaryTwoFragment for needsId.
            ViewExtKt.onClickWithView(textView, new OperateActionListener(0, this));
        } else if (appointNode.getOperate() == 3) {
            Context context5 = requireContext();
            TagDrawable.ShapeConfigBuilder shapeBuilder5 = UiHelper.newColoredBuilder(context5, -1, null, 2131100037, 2131100035);
            shapeBuilder5.setAngle(180);
            TagDrawable button2 = shapeBuilder5.build();
            Context context6 = requireContext();
            ShapeBuilder shapeBuilder6 = new ShapeBuilder(context6, null);
            shapeBuilder6.gradient = button2;
            shapeBuilder6.setRadius(4);
            shapeBuilder6.applyTo((TextView) stepView.findViewById(R.id.record_btn));
            ((TextView) stepView.findViewById(R.id.record_btn)).setTextColor(getResources().getColor(2131099689));
            TextView textView2 = (TextView) stepView.findViewById(R.id.record_btn);
            // Action 1 opens AddedNeedFragment with type 2 and needsId as its appointOrderId
            // argument.
            ViewExtKt.onClickWithView(textView2, new OperateActionListener(1, this));
        }
    }
}
