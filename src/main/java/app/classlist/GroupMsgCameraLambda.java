/*
 * Permission callback for the group message screen. It receives a Boolean grant result and, only
 * when that result is true, opens the camera for an image. The picture goes to
 * GroupMsgPathPictureCallback, which checks it before it is added to the activity.
 */
package app.classlist;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.garvefen.common.course.act.ClassSendGroupMsgActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GroupMsgCameraLambda extends Lambda implements Function1 {
    public final ClassSendGroupMsgActivity activity;

    public GroupMsgCameraLambda(ClassSendGroupMsgActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object object) {
        boolean it = ((Boolean) object).booleanValue();
        if (it) {
            PictureSelector.create(activity).openCamera(SelectMimeType.ofImage())
                    .forResult(new GroupMsgPathPictureCallback(activity));
        }
        return Unit.INSTANCE;
    }
}
