/*
 * Shows one appointment order's detail screen, keyed by the appointOrderId argument. initViews
 * reads the id and closes the activity when it is absent or zero. It then builds the submit
 * loading popup, sizes the scroll threshold for the floating top bar and subscribes to bus events.
 * initData fetches the two view models and attaches an observer to each LiveData before asking for
 * the reservation, order detail and order node data. nodeList is the shared state:
 * updateInquiryPlanLogs and updateServiceUserInfo edit its entries in place and refresh the
 * rv_six_bottom adapter only when something matched. The getters throw if called before the
 * lifecycle method that assigns their field.
 */
package com.garvefen.healthmgr.homeservice.fragment;

import com.blankj.utilcode.util.GsonUtils;
import com.garvefen.common.androidktx.core.CommonExtKt;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.InquiryPlanList;
import com.garvefen.healthmgr.homeservice.bean.InquiryPlanLogList;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderCreateDetailBean;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderDetailBean;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderNodeListBean;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;
import com.garvefen.healthmgr.homeservice.vm.TaskOrderViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.blankj.utilcode.util.ConvertUtils;

import app.homeservice.ui.AppointDetailDataObserver;
import app.homeservice.ui.AppointDetailObserver5;
import app.homeservice.ui.AppointDetailObserver6;
import app.homeservice.ui.AppointDetailObserver7;
import app.homeservice.ui.AppointDetailObserver8;
import app.homeservice.ui.AppointDetailObserver9;
import app.homeservice.ui.AppointDetailStatusObserver;
import app.homeservice.ui.AppointDetailStatusObserver2;
import app.homeservice.ui.AppointDetailSummaryObserver;
import app.homeservice.ui.AppointDetailScrollListener3;
import app.homeservice.ui.AppointRefreshObserver;
import app.homeservice.ui.TopHeightUpdater;

import app.ui.view.SpHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * 预约详情
 */
public final class AppointDetailNewFragment extends NewBaseFragment {
    /**
     * Obtained from the host activity's scope in initData, so its data outlives this fragment;
     * read it through getJkServiceViewModel.
     */
    public JkServiceViewModel jkServiceViewModel;
    /**
     * Created in initViews; getLoadingDialog throws until then.
     */
    public LoadingPopupView loadingDialog;

    public static final int NO_ID = 0;
    /**
     * Stays -1 until initViews copies the argument in; all three load calls in initData use the
     * copied value.
     */
    public int appointOrderId = -1;
    public boolean loaded;
    public int scrollThreshold;//顶部色块区域先获取高度
    public int scrollTopHeight;
    /**
     * Fragment-scoped, unlike jkServiceViewModel; read it through getTaskOrderVM.
     */
    public TaskOrderViewModel taskOrderVM;
    public TaskOrderDetailBean taskOrderDetail;
    /**
     * updateInquiryPlanLogs and updateServiceUserInfo edit these entries in place rather than
     * replacing them.
     */
    public List<TaskOrderNodeListBean> nodeList = new ArrayList<>();//所有节点
    public int currentIndex = -1;

    @Override
    public int getLayoutViewId2() {
        return 2131558550;
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @Override
    public void initViews(@NonNull View rootView) {
        Bundle arguments = getArguments();
        // getInt falls back to NO_ID when the key is missing; only a null Bundle yields null,
        // which checkNotNull turns into an exception.
        Integer id = arguments == null ? null : arguments.getInt("appointOrderId", NO_ID);
        Intrinsics.checkNotNull(id);
        appointOrderId = id;
        // A zero id cannot be loaded, so the host activity is closed and none of the views, popup
        // or subscriptions below are set up.
        if (id == NO_ID) {
            requireActivity().finish();
            return;
        }
        // Touches outside the popup do not dismiss it.
        LoadingPopupView loadingDialog = new XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .asLoading("正在提交");
        this.loadingDialog = loadingDialog;

        //顶部悬浮状态栏初始高度
        final int topNavBarTotalHeight = adaptTopMargin(getView().findViewById(R.id.title_bar), getView().findViewById(R.id.rl_top));
        this.scrollThreshold = topNavBarTotalHeight;
        ((TitleBar) getView().findViewById(R.id.title_bar)).setTitleColor(Color.argb(0, 0x3b, 0x3e, 0x45));
        // Replaces the assignment above with the top area height plus 44dp; e.g. a value of 100px
        // from adaptTopMargin on a density-3 screen gives 100 + 132 = 232px.
        scrollThreshold = topNavBarTotalHeight + ConvertUtils.dp2px(44F);
        //顶部悬浮的 scrollView
        ((NestedScrollView) getView().findViewById(R.id.appoint_detail_scroll)).setOnScrollChangeListener(
                new AppointDetailScrollListener3(this));
        // The first subscription follows this fragment's lifecycle; the next two follow the
        // activity's, so they keep receiving events as long as the activity is alive.
        LiveEventBus.get("DoctorNewAppoint").observe(this, new AppointDetailObserver5(this));
        LiveEventBus.get("AppointDetailNewFragment").observe(requireActivity(), new AppointRefreshObserver(this));
        LiveEventBus.get("EvaluateFragment", String.class).observe(requireActivity(), new AppointDetailStatusObserver(this));

    }

    @RequiresApi(Build.VERSION_CODES.N)
    @Override
    public void initData() {
        jkServiceViewModel = SpHelper.getActivityViewModel(this, JkServiceViewModel.class);
        taskOrderVM = SpHelper.getFragmentViewModel(this, TaskOrderViewModel.class);
        final TextView managerTitle = getView().findViewById(R.id.tv_manager_title);
        managerTitle.setText("您此次服务的负责人");
        final TextView managerDesc = getView().findViewById(R.id.tv_manager_desc);
        managerDesc.setText("如您在服务过程中遇到任何问题，可以联系您的服务负责人");

        // The IntRef starts at -1 and is shared with TopHeightUpdater; posting to rl_top runs the
        // updater from that view's message queue, after work already queued there, such as a
        // pending layout.
        final Ref.IntRef topHeight = new Ref.IntRef();
        topHeight.element = -1;
        ((RelativeLayout) getView().findViewById(R.id.rl_top)).post(new TopHeightUpdater(topHeight, this));

        //预约详情信息 Observe
        getJkServiceViewModel().reservationDetailA.observe(this, new AppointDetailStatusObserver2(this));
        // Each observer here is attached before its matching load call, and all three loads use
        // the appointOrderId read in initViews.
        getJkServiceViewModel().loadReservationDetailA(appointOrderId);

        //订单详情数据 Observe
        getTaskOrderVM().taskOrderDetail.observe(requireActivity(), new AppointDetailDataObserver(this));
        getTaskOrderVM().loadTaskOrderDetailById(appointOrderId);

        //订单节点数据 Observe
        this.getTaskOrderVM().taskOrderNodes.observe(requireActivity(), new AppointDetailObserver6(this));
        getTaskOrderVM().loadTaskOrderNodes(appointOrderId);

        //订单问诊所需资料
        getTaskOrderVM().taskOrderCreateDetail.observe(getViewLifecycleOwner(), new AppointDetailObserver8(this));
        getTaskOrderVM().taskEvaluate.observe(getViewLifecycleOwner(), new AppointDetailObserver9(this));

        // Observed with the activity as owner, like taskOrderDetail and taskOrderNodes above,
        // whereas taskOrderCreateDetail and taskEvaluate use the view lifecycle and detach when
        // the view is destroyed.
        getTaskOrderVM().taskOrderPost.observe(requireActivity(), new AppointDetailObserver7(this));

        // Bound to the fragment itself rather than to its view or to the activity.
        getTaskOrderVM().taskStatusText.observe(this, new AppointDetailSummaryObserver(this));


    }

    /**
     * Returns the model assigned in initData; before that it throws
     * UninitializedPropertyAccessException, so the trailing throw null is never reached.
     */
    public final JkServiceViewModel getJkServiceViewModel() {
        JkServiceViewModel jkServiceViewModel2 = this.jkServiceViewModel;
        if (jkServiceViewModel2 != null) {
            return jkServiceViewModel2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("jkServiceViewModel");
        throw null;
    }

    /**
     * Returns the popup built in initViews, or throws UninitializedPropertyAccessException if
     * initViews has not assigned it.
     */
    public final LoadingPopupView getLoadingDialog() {
        final LoadingPopupView loadingDialog2 = this.loadingDialog;
        if (loadingDialog2 != null) {
            return loadingDialog2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
        throw null;
    }

    /**
     * Returns the model assigned in initData, otherwise throws
     * UninitializedPropertyAccessException with the name given in the message.
     */
    public final TaskOrderViewModel getTaskOrderVM() {
        TaskOrderViewModel taskOrderVM2 = this.taskOrderVM;
        if (taskOrderVM2 != null) {
            return taskOrderVM2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mTaskOrderVM");
        throw null;
    }

    /**
     * Attaches a fresh list of inquiry plan logs to every matching plan found under nodeList,
     * searching node by node, then sub-task by sub-task.
     */
    public final void updateInquiryPlanLogs(List<InquiryPlanLogList> inquiryPlanLog) {
        boolean changed = false;
        if (!inquiryPlanLog.isEmpty()) {
            // The plan id is taken from the first log only; a null id matches no plan, so nothing
            // changes.
            Integer planId = inquiryPlanLog.get(0).getPlanId();
            for (TaskOrderNodeListBean node : nodeList) {
                Iterable<TaskOrderNodeListBean.SubTasks> subTasks = node.getSubTasks();
                if (subTasks == null) {
                    continue;
                }
                for (TaskOrderNodeListBean.SubTasks subTask : subTasks) {
                    //更新节点数据
                    if (subTask.getTaskResultShow() == 1 &&
                            Intrinsics.areEqual(subTask.getExtendFunc(), "service_pz")) {
                        // Only sub-tasks with taskResultShow 1 and extendFunc service_pz qualify;
                        // each of their plans whose id equals planId receives the whole log list,
                        // e.g. planId 7 against plans 5 and 7 updates only plan 7.
                        Iterator<InquiryPlanList> planIterator = subTask.getInquiryPlanList().iterator();
                        while (planIterator.hasNext()) {
                            InquiryPlanList plan = planIterator.next();
                            int id = plan.getId();
                            if (planId != null && planId == id) {
                                plan.setInquiryPlanLogList(inquiryPlanLog);
                                changed = true;
                            }
                        }
                    }
                    Iterable<TaskOrderNodeListBean.NextNode> nextNodes = subTask.getNextNode();
                    if (nextNodes == null) continue;
                    // For each next node marked service_pz, the same id match runs again over the
                    // sub-task's own plan list, so one plan can be assigned the same list twice.
                    for (TaskOrderNodeListBean.NextNode nextNode : nextNodes) {
                        if (Intrinsics.areEqual(nextNode.getExtendFunc(), "service_pz")) {
                            Iterator<InquiryPlanList> planIterator2 = subTask.getInquiryPlanList().iterator();
                            while (planIterator2.hasNext()) {
                                InquiryPlanList plan2 = planIterator2.next();
                                int id2 = plan2.getId();
                                if (planId != null && planId == id2) {
                                    plan2.setInquiryPlanLogList(inquiryPlanLog);
                                    changed = true;
                                }
                            }
                        }
                    }
                }

            }
            // The whole adapter is redrawn only when at least one plan matched; an empty input
            // list skips the search and the redraw entirely.
            if (changed) {
                RecyclerView.Adapter adapter = ((RecyclerView) getView().findViewById(R.id.rv_six_bottom)).getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Copies the given order detail into sub-tasks whose assigned user equals its sysUserId, by
     * two rules picked by the sub-task's extendFunc, then redraws rv_six_bottom if any matched.
     */
    public final void updateServiceUserInfo(TaskOrderDetailBean taskOrderDetail) {
        boolean changed = false;
        for (TaskOrderNodeListBean node : nodeList) {
            Iterable<TaskOrderNodeListBean.SubTasks> subTasks = node.getSubTasks();
            if (subTasks == null) {
                continue;
            }
            for (TaskOrderNodeListBean.SubTasks subTask : subTasks) {
                //更新服务人员信息
                if (Intrinsics.areEqual(subTask.getExtendFunc(), "doctor_show")
                        && !TextUtils.isEmpty(subTask.getCustomerSubRemark())) {
                    String customerSubRemark = subTask.getCustomerSubRemark();
                    // A doctor_show remark is parsed as an integer user id; e.g. remark "42" with
                    // sysUserId 42 matches, while a non-numeric remark makes parseInt throw
                    // NumberFormatException.
                    boolean matches = customerSubRemark != null &&
                            Integer.parseInt(customerSubRemark) == taskOrderDetail.getSysUserId();
                    if (!matches) continue;
                    subTask.setServiceUserInfo(taskOrderDetail);
                    changed = true;
                } else if (Intrinsics.areEqual(subTask.getExtendFunc(), "service_pz_update")) {
                    final Integer customerResultShow = subTask.getCustomerResultShow();
                    if (customerResultShow != null &&
                            customerResultShow == 1 &&
                            !TextUtils.isEmpty(subTask.getCustomerSubRemark())) {
                        // For service_pz_update the remark holds JSON of a
                        // TaskOrderCreateDetailBean; the order detail is serialized into its
                        // serviceUserInfo and the whole bean is written back as the new remark, so
                        // the change lives only in that string.
                        final TaskOrderCreateDetailBean taskOrderCreateDetailBean = GsonUtils.fromJson(subTask.getCustomerSubRemark(), TaskOrderCreateDetailBean.class);
                        Integer executor = taskOrderCreateDetailBean.getExecutor();
                        int sysUserId = taskOrderDetail.getSysUserId();
                        if (executor != null && executor == sysUserId) {
                            taskOrderCreateDetailBean.setServiceUserInfo(CommonExtKt.toJson(taskOrderDetail));
                            //回填数据
                            subTask.setCustomerSubRemark(CommonExtKt.toJson(taskOrderCreateDetailBean));
                            changed = true;
                        }
                    }
                }
            }

        }
        // Same refresh rule as updateInquiryPlanLogs: the adapter is notified only when a sub-task
        // changed.
        if (changed) {
            RecyclerView.Adapter adapter = ((RecyclerView) getView().findViewById(R.id.rv_six_bottom)).getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }


}
