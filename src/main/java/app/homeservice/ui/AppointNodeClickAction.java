/*
 * Click handler for a next-step button on an appointment node. When clicked, it reads the current
 * sub-task and next node from shared reference holders and branches on the next node's extend
 * function. "customer_confirm" records a tracking event and opens a confirmation dialog whose
 * confirm path runs NextTaskCallback. "customer_evaluate" records a tracking event, builds a
 * task-transition payload and opens the evaluation screen with it. Any other value does nothing.
 */
package app.homeservice.ui;

import app.support.UiExt;
import com.garvefen.common.androidktx.core.CommonExtKt;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.vm.coroutine.AppSession;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderNodeListBean;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment;
import com.garvefen.healthmgr.homeservice.fragment.EvaluateFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class AppointNodeClickAction
  extends Lambda<Unit>
  implements Function1<View, Unit>
{
  public final AppointDetailNewFragment fragment;
  /**
   * Both holders are read at click time, so the SubTasks and NextNode they hold at that moment are
   * used, not those present at construction.
   */
  public final Ref.ObjectRef<TaskOrderNodeListBean.NextNode> nextNodeProvider;
  public final Ref.ObjectRef<TaskOrderNodeListBean.SubTasks> subTasksProvider;
  
  public AppointNodeClickAction(AppointDetailNewFragment paramAppointDetailNewFragment, Ref.ObjectRef<TaskOrderNodeListBean.SubTasks> paramq, Ref.ObjectRef<TaskOrderNodeListBean.NextNode> paramq1)
  {
    // Arity 1 matches the single View argument of invoke.
    super(1);
    this.fragment = paramAppointDetailNewFragment;
    this.subTasksProvider = paramq;
    this.nextNodeProvider = paramq1;
  }
  
  @Override
  public Unit invoke(View paramView)
  {
    AppointDetailNewFragment localFragment = this.fragment;
    Integer instanceId = this.subTasksProvider.element.getInstanceId();
    int i = instanceId;
    Integer taskId = this.subTasksProvider.element.getId();
    int j = taskId;
    String nodeCode = this.subTasksProvider.element.getNodeCode();
    TaskOrderNodeListBean.NextNode localNextNode = this.nextNodeProvider.element;
    int noId = AppointDetailNewFragment.NO_ID;
    // The task is not advanced directly: NextTaskCallback gets the instance id, current task id,
    // current node code and next node, and runs from the dialog's confirm button.
    if (Intrinsics.areEqual(localNextNode.getExtendFunc(), "customer_confirm"))
    {
      AppSession.INSTANCE.trackBuriedPoint("appoint_order_customer_confirm_click", 2, "appoint_order_detail_page", "");
      UiExt.showConfirmDialog(localFragment.requireContext(), "温馨提示", "确认服务完成后，将结束此次服务\n请您检查本次服务需求是否都已完成，若都已完成，再点击下方“确认”按钮", "取消", "确认", new NextTaskCallback(localFragment, i, j, nodeCode, localNextNode));
    }
    else if (Intrinsics.areEqual(localNextNode.getExtendFunc(), "customer_evaluate"))
    {
      // Instead of advancing directly, this branch builds the transition payload and hands it to
      // the evaluation screen.
      AppSession.INSTANCE.trackBuriedPoint("appoint_order_customer_evaluate_click", 2, "appoint_order_detail_page", "");
      TaskOrderNodeListBean.TaskNextResultBean localResultBean = new TaskOrderNodeListBean.TaskNextResultBean();
      localResultBean.setInstanceId(i);
      // The current sub-task becomes the predecessor, its id and node code filling the preTask
      // fields, while the next node's code becomes taskCode.
      localResultBean.setPreTaskId(j);
      localResultBean.setPreTaskCode(nodeCode);
      localResultBean.setTaskCode(localNextNode.getNodeCode());
      if (localNextNode.getFormContentObj() != null)
      {
        localResultBean.setTaskResultContent(localNextNode.getFormContentObj());
        TaskOrderNodeListBean.FormContentObj taskResultContent = localResultBean.getTaskResultContent();
        if (taskResultContent != null)
        {
          Iterable form = taskResultContent.getForm();
          if (form != null) {
            for (TaskOrderNodeListBean.Form formItem : (Iterable<TaskOrderNodeListBean.Form>)form) {
              // Every form field of the result content gets the appointment order id as text; for
              // example, order 1024 gives the value "1024" in each field.
              formItem.setValue(String.valueOf(localFragment.appointOrderId));
            }
          }
        }
      }
      Bundle localBundle = new Bundle();
      localBundle.putInt("appointOrderId", localFragment.appointOrderId);
      // The payload travels as JSON under postNextBean, beside the raw order id under
      // appointOrderId, to EvaluateFragment hosted in AppointServiceDetailActivity.
      localBundle.putString("postNextBean", CommonExtKt.toJson(localResultBean));
      Intent localIntent = QMUIFragmentActivity.intentOf(localFragment.requireContext(), AppointServiceDetailActivity.class, EvaluateFragment.class, localBundle);
      localFragment.requireContext().startActivity(localIntent);
    }
    // Unmatched extend functions reach here with no action taken.
    return Unit.INSTANCE;
  }
}
