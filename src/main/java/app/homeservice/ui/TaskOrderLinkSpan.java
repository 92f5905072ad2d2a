/*
 * Clickable text span for one sub-task on the appointment detail page. A click reads the
 * sub-task's result-content object and acts only when its type is "custom". The value
 * "service_summary" logs a click event and points the view model's taskStatusText at a new
 * StringIdLoader for the fragment's appointOrderId. The value "service_report" logs a click event
 * and opens HealthServiceReportDetailActivity with that id. Other values, including
 * "user_evaluate" and "stop", do nothing.
 */
package app.homeservice.ui;

import android.content.Intent;
import android.view.View;

import com.qmuiteam.qmui.span.QMUITouchableSpan;

import app.data.livedata.StringIdLoader;
import app.data.livedata.TaskRepository;
import app.vm.coroutine.AppSession;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.healthRecord.act.HealthServiceReportDetailActivity;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderNodeListBean;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment;
import com.garvefen.healthmgr.homeservice.vm.TaskOrderViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class TaskOrderLinkSpan extends QMUITouchableSpan {
    public final AppointDetailNewFragment fragment;
    public final TaskOrderNodeListBean.SubTasks tasks;

    public TaskOrderLinkSpan(AppointDetailNewFragment $outer, TaskOrderNodeListBean.SubTasks $tasks, int textColor, int linkColor, int linkTextSize, int underlineVisible) {
        super(textColor, linkColor, linkTextSize, underlineVisible);
        this.fragment = $outer;
        this.tasks = $tasks;
    }

    @Override
    public void onSpanClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        AppointDetailNewFragment this_$iv = this.fragment;
        TaskOrderNodeListBean.FormContentObj taskResultContentObj = this.tasks.getTaskResultContentObj();
        // The sub-task must carry a result-content object; a null one throws before any branch
        // runs.
        Intrinsics.checkNotNull(taskResultContentObj);
        int i = AppointDetailNewFragment.NO_ID;
        Objects.requireNonNull(this_$iv);
        String type = taskResultContentObj.getType();
        // This test reduces to type equal to "custom"; "form", null and any other type fall
        // through, and the click does nothing.
        if (!Intrinsics.areEqual(type, "form") && Intrinsics.areEqual(type, "custom")) {
            String value = taskResultContentObj.getValue();
            if (value != null) {
                // A string switch on the value: the hash picks a branch and equals confirms it, so
                // another string with a matching hash is still rejected.
                int hashCode = value.hashCode();
                if (hashCode != -1929214466) {
                    if (hashCode != 3540994) {
                        if (hashCode != 212338317) {
                            if (hashCode == 1666617372 && value.equals("service_summary")) {
                                AppSession.INSTANCE.trackBuriedPoint("appoint_order_show_summary_click", 2, "appoint_order_detail_page", "");
                                TaskOrderViewModel taskOrderVM = this_$iv.getTaskOrderVM();
                                int appointOrderId = this_$iv.appointOrderId;
                                SingleSourceLiveData<Resource<String>> serviceSummary = taskOrderVM.taskStatusText;
                                TaskRepository repository = taskOrderVM.getTaskOrderApi();
                                Objects.requireNonNull(repository);
                                // Swapping the source makes taskStatusText follow the loader's
                                // result for this appointment id.
                                serviceSummary.setSource(new StringIdLoader(repository, appointOrderId).result);
                            }
                        } else if (value.equals("user_evaluate")) {
                        }
                    } else if (value.equals("stop")) {
                    }
                } else if (!value.equals("service_report")) {
                    return;
                } else {
                    AppSession.INSTANCE.trackBuriedPoint("appoint_order_show_report_click", 2, "appoint_order_detail_page", "");
                    // requireContext throws if the fragment is no longer attached, so this branch
                    // relies on the click arriving while the page is shown.
                    Intent intent$iv = new Intent(this_$iv.requireContext(), HealthServiceReportDetailActivity.class);
                    intent$iv.putExtra("appointOrderId", this_$iv.appointOrderId);
                    this_$iv.requireContext().startActivity(intent$iv);
                }
            } else {
                // A null value ends the click with no action.
                return;
            }
        }
    }
}
