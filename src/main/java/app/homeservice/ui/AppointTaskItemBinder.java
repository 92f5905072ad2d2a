/*
 * Binds one task node row of an appointment timeline list. It trims the connector lines at the
 * list ends, shows the task name, and on the first row may show a customer to-do hint taken from
 * the last sub-task. It also fills a nested list with filtered sub-tasks, whose rows are bound by
 * AppointTaskNodeBinder using the same fragment. It is called as a Kotlin three-argument function
 * with the view holder, the item and its position.
 */
package app.homeservice.ui;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderNodeListBean;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.ui.view.ViewExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class AppointTaskItemBinder extends Lambda implements Function3 {
    /**
     * Total row count. The row at itemCount - 1 is treated as the last one.
     */
    public final int $itemCount;
    public final AppointDetailNewFragment this$0;

    public AppointTaskItemBinder(int i, AppointDetailNewFragment appointDetailNewFragment) {
        super(3);
        this.$itemCount = i;
        this.this$0 = appointDetailNewFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        int skip;
        ViewHolder viewHolder = (ViewHolder) obj;
        TaskOrderNodeListBean taskOrderNodeListBean = (TaskOrderNodeListBean) obj2;
        int position = ((Number) obj3).intValue();
        TaskOrderNodeListBean.SubTasks lastSubTask = null;
        View lineTop = viewHolder.getView(R.id.line_top);
        View lineBottom = viewHolder.getView(R.id.line_bottom);
        // The first row hides its top line, the last row hides its bottom line, and middle rows
        // show both. With a single row (itemCount 1), position 0 matches the first branch, so its
        // bottom line stays visible.
        if (position == 0) {
            ViewExtKt.invisible(lineTop);
            ViewExtKt.show(lineBottom);
        } else if (position == this.$itemCount - 1) {
            ViewExtKt.show(lineTop);
            ViewExtKt.invisible(lineBottom);
        } else {
            ViewExtKt.show(lineTop);
            ViewExtKt.show(lineBottom);
        }
        ((TextView) viewHolder.getView(R.id.appoint_task_simple_desc)).setText(taskOrderNodeListBean.getTaskName());
        Collection subTasks = taskOrderNodeListBean.getSubTasks();
        // An empty or null sub-task list leaves lastSubTask null, which later hides the hint.
        boolean noSubTasks = subTasks == null || subTasks.isEmpty();
        if (!noSubTasks) {
            List<TaskOrderNodeListBean.SubTasks> subTasks2 = taskOrderNodeListBean.getSubTasks();
            Integer subTaskCount = subTasks2 != null ? Integer.valueOf(subTasks2.size()) : null;
            Objects.requireNonNull(subTaskCount);
            List<TaskOrderNodeListBean.SubTasks> subTasks3 = taskOrderNodeListBean.getSubTasks();
            Objects.requireNonNull(subTasks3);
            // Takes the last element at size - 1, so three sub-tasks give index 2.
            lastSubTask = subTasks3.get(subTaskCount.intValue() - 1);
        }
        TextView textView = (TextView) viewHolder.getView(R.id.customer_todo_text_hint);
        // The hint appears only on position 0 and only when the last sub-task has non-empty to-do
        // text. That text is parsed as HTML before display.
        if (position != 0 || lastSubTask == null || TextUtils.isEmpty(lastSubTask.getCustomerTodoWorkText())) {
            ViewExtKt.hide(textView);
        } else {
            ViewExtKt.show(textView);
            String customerTodoWorkText = lastSubTask.getCustomerTodoWorkText();
            if (customerTodoWorkText == null) {
                customerTodoWorkText = "";
            }
            textView.setText(Html.fromHtml(customerTodoWorkText));
        }
        RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.recyclerView);
        Integer customerNodeShow = taskOrderNodeListBean.getCustomerNodeShow();
        // The nested list is shown only when customerNodeShow is exactly 1. Null or any other
        // value hides it.
        if (customerNodeShow != null && customerNodeShow.intValue() == 1) {
            ViewExtKt.show(recyclerView);
            Iterable<TaskOrderNodeListBean.SubTasks> subTasks4 = taskOrderNodeListBean.getSubTasks();
            ArrayList<TaskOrderNodeListBean.SubTasks> shownSubTasks = new ArrayList<>();
            if (subTasks4 != null) {
                // Leave out type 1 and type 2 sub-tasks that have no next node
                for (TaskOrderNodeListBean.SubTasks subTask : subTasks4) {
                    Integer taskType = subTask.getTaskType();
                    // Sub-tasks with a null type or any type other than 1 and 2 are always kept.
                    // Example: a type 1 with no next node is skipped, while a type 2 with a next
                    // node and a type 3 are both kept.
                    if (taskType == null || taskType.intValue() != 1) {
                        Integer taskType2 = subTask.getTaskType();
                        if (taskType2 == null || taskType2.intValue() != 2) {
                            skip = 0;
                        } else {
                            skip = subTask.getNextNode() == null ? 1 : 0;
                        }
                    } else {
                        skip = subTask.getNextNode() == null ? 1 : 0;
                    }
                    if (skip == 0) {
                        shownSubTasks.add(subTask);
                    }
                }
            }
            RecyclerViewExtKt.vertical(recyclerView, 0, false);
            // With a null sub-task list the filtered list stays empty.
            RecyclerViewExtKt.bindData(recyclerView, shownSubTasks, R.layout.item_appoint_task_node, new AppointTaskNodeBinder(this.this$0));
        } else {
            ViewExtKt.hide(recyclerView);
        }
        // Unit is returned to satisfy the Kotlin function contract, and callers get no other
        // result.
        return Unit.INSTANCE;
    }
}
