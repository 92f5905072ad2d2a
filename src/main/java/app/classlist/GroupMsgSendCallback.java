/*
 * Action callback that sends a group message when started. It serializes any pending images from
 * AppInfoHolder.gmImgList to JSON, reads the logged-in user's doctor id, and issues
 * groupMsgRequest with the chooser's term and content for the given group ids. It then records
 * those ids in AppInfoHolder.sentGroupIds and broadcasts the content on the ClassSendGroupMsg
 * event bus channel. Finish and cancel do nothing.
 */
package app.classlist;

import com.garvefen.common.androidktx.core.CommonExtKt;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.bean.ProjectBean;
import com.garvefen.common.bean.User;
import com.garvefen.common.course.act.ClassSendGroupMsgChooseActivity;
import com.garvefen.common.vm.ProjectVM;

import java.util.ArrayList;
import java.util.List;

import app.audio.player.ActionListener;
import app.audio.player.AppInfoHolder;
import app.vm.coroutine.AppSession;
import app.vm.coroutine.GetProjectDoctorGroupMsgCoroutine;

public final class GroupMsgSendCallback implements ActionListener {
    public final ClassSendGroupMsgChooseActivity activity;
    public final ArrayList<String> msgGroupIds;

    public GroupMsgSendCallback(ClassSendGroupMsgChooseActivity activity, ArrayList<String> msgGroupIds) {
        this.activity = activity;
        this.msgGroupIds = msgGroupIds;
    }

    @Override
    public void onStart() {
        List<ProjectBean.UploadingImgBean> gmImgList = AppInfoHolder.gmImgList;
        String imgsString;
        // A null or empty image list is sent as an empty string rather than as an empty JSON
        // array.
        if (gmImgList != null && !gmImgList.isEmpty()) {
            imgsString = CommonExtKt.toJson(gmImgList);
        } else {
            imgsString = "";
        }
        ProjectVM projectVM = activity.projectVM;
        long termId = activity.termId;
        User user = AppSession.user.getData();
        // Falls back to 0 when no user is logged in or the user has no doctor id.
        long doctorId = 0L;
        if (user != null) {
            Long doctor_id = user.getDoctor_id();
            if (doctor_id != null) {
                doctorId = doctor_id;
            }
        }
        String content = activity.content;
        projectVM.groupMsgRequest.request(
                new GetProjectDoctorGroupMsgCoroutine(termId, doctorId, content, imgsString, msgGroupIds, null));
        AppInfoHolder.sentGroupIds.addAll(msgGroupIds);
        LiveEventBus.get("ClassSendGroupMsg").broadcast(activity.content);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onCancel() {
    }
}
