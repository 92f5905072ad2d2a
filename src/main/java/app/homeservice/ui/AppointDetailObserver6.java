/*
 * Drives the appointment detail screen from each update of a task-order node-list resource. The
 * status toggles the fragment's loading dialog, and a non-empty payload is filtered, reversed and
 * stored on the fragment as nodeList. That list then decides whether a bottom action button
 * appears: it is wired to AppointNodeClickAction with the chosen sub-task and next node. The same
 * list is bound to the timeline via AppointTaskItemBinder. Matching sub-tasks start task-order
 * detail loads observed by AppointDetailObserver10, and service_pz or customer_evaluate markers
 * repoint the view model's create-detail and evaluate sources at new loaders for appointOrderId.
 */
package app.homeservice.ui;

import com.blankj.utilcode.util.GsonUtils;
import kotlin.collections.CollectionsKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.garvefen.common.bean.User;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.TaskEvaluate;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderCreateDetailBean;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderNodeListBean;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment;
import com.garvefen.healthmgr.homeservice.vm.TaskOrderViewModel;

import app.data.livedata.TaskEvaluateLoader;
import app.data.livedata.TaskOrderCreateDetailLoader;
import app.data.livedata.TaskRepository;
import app.support.UiHelper;
import app.ui.view.ViewExtKt;
import app.vm.coroutine.AppSession;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AppointDetailObserver6 implements Observer {
   public final AppointDetailNewFragment fragment;

   public AppointDetailObserver6(AppointDetailNewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object it ) {
      AppointDetailNewFragment fragment = this.fragment ;
      final Resource<List<TaskOrderNodeListBean>> it2=(Resource<List<TaskOrderNodeListBean>>)it;
      int noId = AppointDetailNewFragment.NO_ID;
      // The resource status is turned into an ordinal. 2 shows the loading dialog, 1 only
      // dismisses it, and 0 dismisses it and processes the node list; any other ordinal changes
      // nothing.
      int appointStatusOrdinal = UiHelper.getAppointStatusOrdinal(fragment, "this$0", it2);
      if (appointStatusOrdinal != 0) {
         if (appointStatusOrdinal != 1) {
            if (appointStatusOrdinal == 2) {
               fragment.getLoadingDialog().show();
            }
         } else {
            fragment.getLoadingDialog().dismiss();

         }
      } else {
         fragment.getLoadingDialog().dismiss();
         Collection data = it2.getData();
         boolean showServicePz1 = false ;
         // A null or empty payload stops here, after the dialog is dismissed, leaving the previous
         // nodeList, button and list untouched.
         if (data != null && !data.isEmpty()) {

            List<TaskOrderNodeListBean> nodes = it2.getData();
            if (nodes == null) {
               return;
            }
            // drop nodes whose task type is 1 or 2
            ArrayList filteredNodes = new ArrayList();
            for (TaskOrderNodeListBean taskOrderNodeListBean : nodes) {
               // b2 marks a node to drop; a null task type counts as neither 1 nor 2, so such a
               // node is kept.
               boolean b2 ;
               Integer taskType = taskOrderNodeListBean.getTaskType();
               if (taskType != null && taskType == 1 ) {
                  b2 = true;
               } else {
                  Integer taskType2 = taskOrderNodeListBean.getTaskType();
                  if(taskType2 != null && taskType2 == 2 )

                     b2 = true;

                  else{
                     b2= false;
                  }
               }
               if (!b2) {
                  filteredNodes.add(taskOrderNodeListBean);
               }

            }
            // The filtered list is stored on the fragment before anything reads it. When no node
            // survived the filter there is no first node, and no bottom button is shown.
            List resNodeList = CollectionsKt.reversed(filteredNodes);
            // The kept nodes are stored in reverse order, so nodeList.get(0) is the last kept node
            // from the server list. For example, kept [A, B, C] becomes [C, B, A], and C supplies
            // the bottom button.
            Intrinsics.checkNotNullParameter(resNodeList,"<set-?>");
            fragment.nodeList=resNodeList;
            User user = (User) AppSession.userData.getValue();
            // With no cached user, uid is null, no executor id can match, and the bottom button
            // stays hidden.
            Long uid = user == null ? null : user.getNowId();
            final TaskOrderNodeListBean rootNode = fragment.nodeList.isEmpty() ? null : fragment.nodeList.get(0);
            // The holders themselves, not their values, are handed to AppointNodeClickAction, so
            // it reads whatever this pass stored in them.
            final Ref.ObjectRef lastSubNode = new Ref.ObjectRef();
            final Ref.ObjectRef targetNode = new Ref.ObjectRef();
            Collection rootSubTasks = rootNode == null ? null : rootNode.getSubTasks();
            if (rootSubTasks != null && !rootSubTasks.isEmpty()) {
               List<TaskOrderNodeListBean.SubTasks> subTaskList = rootNode.getSubTasks();
               Integer subTaskCount = subTaskList == null ? null : subTaskList.size();
               Intrinsics.checkNotNull(subTaskCount);
               // Only the last sub-task of the first stored node is examined; with three
               // sub-tasks, lastIndex is 2.
               int lastIndex = subTaskCount - 1;
               List<TaskOrderNodeListBean.SubTasks> subTaskList2 = rootNode.getSubTasks();
               Intrinsics.checkNotNull(subTaskList2);
               lastSubNode.element = subTaskList2.get(lastIndex);
               Collection lastNextNodes = ((TaskOrderNodeListBean.SubTasks) lastSubNode.element).getNextNode();
               if (lastNextNodes != null && !lastNextNodes.isEmpty()) {
                  Iterable nextNodeList = ((TaskOrderNodeListBean.SubTasks) lastSubNode.element).getNextNode();
                  Intrinsics.checkNotNull(nextNodeList);
                  // the bottom button targets a confirm/evaluate step executed by the current customer
                  for (TaskOrderNodeListBean.NextNode it3 : (Iterable<TaskOrderNodeListBean.NextNode>) nextNodeList) {
                     boolean isCurrentCustomer;
                     // An empty executor type, or one containing customer (case-sensitive), makes
                     // the step eligible. An executor whose role equals customer must then list
                     // the current user's id.
                     if (TextUtils.isEmpty(it3.getExecutorType()) || StringsKt.contains(it3.getExecutorType(), "customer", false)) {
                        Collection executors = it3.getTaskExecutor();
                        Iterable executorList;
                        if (executors != null && !executors.isEmpty() && (executorList = it3.getTaskExecutor()) != null) {
                           isCurrentCustomer = false;
                           // The scan does not stop at a hit, so isCurrentCustomer ends true if
                           // any customer executor lists uid.
                           for (TaskOrderNodeListBean.TaskExecutor it4 : (Iterable<TaskOrderNodeListBean.TaskExecutor>) executorList) {
                              if (Intrinsics.areEqual(it4.getRole(), "customer")) {
                                 Iterable userIdList = it4.getUserIdList();
                                 if (userIdList == null) {
                                    continue;
                                 }
                                 for (Number userId : (Iterable<Number>) userIdList) {
                                    long it5 = userId.longValue();
                                    if (uid == null || it5 != uid.longValue()) {
                                       continue;
                                    }
                                    isCurrentCustomer = true;
                                 }
                              }
                           }
                        } else {
                           isCurrentCustomer = false;
                        }
                     } else {
                        isCurrentCustomer = false;
                     }
                     if (isCurrentCustomer && (Intrinsics.areEqual(it3.getExtendFunc(), "customer_confirm") || Intrinsics.areEqual(it3.getExtendFunc(), "customer_evaluate"))) {
                        targetNode.element = it3;
                     }
                  }
               }
            }
            View rootView = fragment.getView();
            QMUIRoundRelativeLayout layout = (QMUIRoundRelativeLayout) (rootView == null ? null : rootView.findViewById(R.id.rl_bottom_button));


            // Both a last sub-task and a matching next node are required to show the button; its
            // text is that next node's name.
            if (lastSubNode.element != null && targetNode.element != null) {

               // The layout must exist in the fragment's view; this check throws a
               // NullPointerException if the view or the layout is missing.
               Intrinsics.checkNotNullExpressionValue(layout, "");
               ViewExtKt.show(layout);
               View buttonRoot = fragment.getView();
               TextView bottomButton = (TextView) (buttonRoot == null ? null : buttonRoot.findViewById(R.id.tv_bottom_button));
               TaskOrderNodeListBean.NextNode target = (TaskOrderNodeListBean.NextNode) targetNode.element;



               bottomButton.setText(target == null ? null : target.getNodeName());
               ViewExtKt.onClickWithView(layout, new AppointNodeClickAction(fragment, lastSubNode, targetNode));
            } else {

               Intrinsics.checkNotNullExpressionValue(layout, "");
               ViewExtKt.hide(layout);
            }

            int timeNodeSize = fragment.nodeList.size();
            View listRoot = fragment.getView();
            View bottomList;
            if (listRoot == null) {
               bottomList = null;
            } else {
               bottomList = listRoot.findViewById(R.id.rv_six_bottom);
            }

            Intrinsics.checkNotNullExpressionValue(bottomList, "rv_six_bottom");
            RecyclerView timeNodeRv = (RecyclerView) bottomList;
            RecyclerViewExtKt.vertical(timeNodeRv, 0, false);

            // Rows are bound from the same reversed nodeList that chose the button, and the node
            // count captured above is passed to AppointTaskItemBinder with the fragment.
            RecyclerViewExtKt.bindData(timeNodeRv, fragment.nodeList, 2131558865, new AppointTaskItemBinder(timeNodeSize, fragment));

            // Every sub-task of every stored node is scanned, and each qualifying one starts its
            // own detail load. One update can therefore register several AppointDetailObserver10
            // observers.
            for (TaskOrderNodeListBean node : fragment.nodeList) {
               List<TaskOrderNodeListBean.SubTasks> subTasks = node.getSubTasks();
               if (subTasks == null) {
                  continue;
               }

               for (TaskOrderNodeListBean.SubTasks item : subTasks) {
                  if (Intrinsics.areEqual(item.getExtendFunc(), "doctor_show") && !TextUtils.isEmpty(item.getCustomerSubRemark())) {
                     TaskOrderViewModel taskOrderVM = fragment.getTaskOrderVM();
                     String customerSubRemark = item.getCustomerSubRemark();
                     Intrinsics.checkNotNull(customerSubRemark);
                     // For doctor_show, the remark must be a decimal integer order id; parseInt
                     // throws NumberFormatException otherwise.
                     int orderId = Integer.parseInt(customerSubRemark);
                     taskOrderVM.loadTaskOrderDetail(orderId).observe(fragment, new AppointDetailObserver10(fragment));
                  } else if (Intrinsics.areEqual(item.getExtendFunc(), "service_pz_update")) {
                     Integer showServicePzC = item.getCustomerResultShow();
                     // service_pz_update is followed only when customerResultShow is 1 and the
                     // remark is non-empty and contains executor. The remark is then parsed as
                     // JSON into TaskOrderCreateDetailBean, and its executor value is the id to
                     // load.
                     if (showServicePzC == null || showServicePzC != 1) {
                        continue;
                     }
                     if (TextUtils.isEmpty(item.getCustomerSubRemark())) {
                        continue;
                     }
                     String customerSubRemark = item.getCustomerSubRemark();
                     boolean hasRemark = customerSubRemark != null && StringsKt.contains(customerSubRemark, "executor", false);
                     if (hasRemark) {
                        TaskOrderCreateDetailBean detailBean = GsonUtils.fromJson(item.getCustomerSubRemark(), TaskOrderCreateDetailBean.class);
                        TaskOrderViewModel taskOrderVM = fragment.getTaskOrderVM();

                        Integer execution = detailBean.getExecutor();
                        // The parsed bean must carry an executor; the check throws if it is null.
                        Intrinsics.checkNotNull(execution);
                        taskOrderVM.loadTaskOrderDetail(execution).observe(fragment, new AppointDetailObserver10(fragment));
                     }
                  }
               }
            }

            // A second pass sets two flags. showServicePz1 is set by service_pz on a shown
            // sub-task or on any next node; hasCustomerEvaluateInfo is set by customer_evaluate on
            // a shown sub-task.
            boolean hasCustomerEvaluateInfo = false;

            for (TaskOrderNodeListBean node : fragment.nodeList) {
               List<TaskOrderNodeListBean.SubTasks> subTasks = node.getSubTasks();
               if (subTasks == null) {
                  continue;
               }

               for (TaskOrderNodeListBean.SubTasks item : subTasks) {
                  // Only sub-tasks with taskResultShow 1 count here; the next nodes below are
                  // checked for service_pz whatever that value is.
                  if (item.getTaskResultShow() == 1) {
                     if (Intrinsics.areEqual(item.getExtendFunc(), "service_pz")) {

                        showServicePz1 = true;
                     } else if (Intrinsics.areEqual(item.getExtendFunc(), "customer_evaluate")) {
                        hasCustomerEvaluateInfo=true;
                     }
                  }

                  Iterable nextNodes = item.getNextNode();
                  if (nextNodes == null) {
                     continue;
                  }

                  for (TaskOrderNodeListBean.NextNode it6 : (Iterable<TaskOrderNodeListBean.NextNode>) nextNodes) {
                     if (Intrinsics.areEqual(it6.getExtendFunc(), "service_pz")) {

                        showServicePz1 = true;

                     }
                  }
               }
            }
            int msgId;
            // The flags are tested only after both passes, so each source is replaced at most once
            // per update however many sub-tasks matched. setSource swaps in the new loader's
            // result as the SingleSourceLiveData's source.
            if (showServicePz1) {
               TaskOrderViewModel taskOrderVM = fragment.getTaskOrderVM();
               msgId = fragment.appointOrderId;

               SingleSourceLiveData<Resource<TaskOrderCreateDetailBean>> createDetailData = taskOrderVM.taskOrderCreateDetail;
               TaskRepository repository = taskOrderVM.getTaskOrderApi();

               createDetailData.setSource(new TaskOrderCreateDetailLoader(repository, msgId).result);
            }

            if (hasCustomerEvaluateInfo) {
               TaskOrderViewModel taskOrderVM = fragment.getTaskOrderVM();
               msgId = fragment.appointOrderId;

               SingleSourceLiveData<Resource<TaskEvaluate>> evaluateData = taskOrderVM.taskEvaluate;
               TaskRepository repository = taskOrderVM.getTaskOrderApi();

               evaluateData.setSource(new TaskEvaluateLoader(repository, msgId).result);
            }
         }
      }
   }
}
