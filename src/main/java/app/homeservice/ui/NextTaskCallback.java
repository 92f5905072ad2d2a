/*
 * Advances an appointment's task flow to the next node when its action starts. It packs
 * instanceId, the previous task's id and code, and the next node's code into a TaskNextResultBean,
 * turns it into JSON and submits it through the fragment's TaskOrderViewModel. The fragment's
 * loaded flag acts as a guard, so a second start while it is true sends nothing until something
 * such as AppointDetailObserver7 resets it.
 */
package app.homeservice.ui;

import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderNodeListBean;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment;
import com.garvefen.healthmgr.homeservice.vm.TaskOrderViewModel;

import app.audio.player.ActionListener;
import kotlin.jvm.internal.Intrinsics;

public final class NextTaskCallback implements ActionListener {
    public final int instanceId;
    public final int preTaskId;
    public final String preTaskCode;
    public final TaskOrderNodeListBean.NextNode nextNode;
    public final AppointDetailNewFragment fragment;

    public NextTaskCallback(AppointDetailNewFragment fragment, int instanceId, int preTaskId, String preTaskCode, TaskOrderNodeListBean.NextNode nextNode) {
        this.fragment = fragment;
        this.instanceId = instanceId;
        this.preTaskId = preTaskId;
        this.preTaskCode = preTaskCode;
        this.nextNode = nextNode;
    }

    @Override
    public void onStart() {
        if (!fragment.loaded) {
            // The flag is set before the submit call, so a repeated start that arrives during the
            // request is ignored.
            fragment.loaded = true;
            TaskOrderNodeListBean.TaskNextResultBean postNextBean = new TaskOrderNodeListBean.TaskNextResultBean();
            postNextBean.setInstanceId(instanceId);
            postNextBean.setPreTaskId(preTaskId);
            postNextBean.setPreTaskCode(preTaskCode);
            postNextBean.setTaskCode(nextNode.getNodeCode());
            TaskOrderViewModel taskOrderVM = fragment.getTaskOrderVM();
            String json = CommonExtKt.toJson(postNextBean);
            Intrinsics.checkNotNullExpressionValue(json, "postNextBean.toJson()");
            taskOrderVM.submitTaskOrder(json);
        }
    }

    @Override
    public void onFinish() {
        // Do nothing
    }

    @Override
    public void onCancel() {
        // Do nothing
    }
}
