/*
 * Runs when the meeting-reminder dialog is answered; a false answer does nothing. On true it
 * starts the meeting activity with the reminder's room id from the activity held in the shared
 * reference. If that activity is itself a meeting page, every open meeting page is first finished
 * without animation and the reference is repointed at the current top activity before the launch.
 */
package app.talverio.notify;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.garvefen.common.im.bean.RoomRemindContent;
import com.garvefen.talverio.call.activity.TalveRioActivity;

import io.rong.imlib.model.MessageContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * 确认后关闭已打开的会议页并进入会议
 */
public final class RemindDialogCallback extends Lambda implements Function1 {
    /**
     * Shared with the handler that built the dialog; invoke may replace the activity it holds.
     */
    public final Ref.ObjectRef<Activity> contextRef;
    public final MessageContent content;

    public RemindDialogCallback(Ref.ObjectRef<Activity> objectRef, MessageContent messageContent) {
        super(1);
        this.contextRef = objectRef;
        this.content = messageContent;
    }

    @Override
    public Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            // Compares by simple class name, so any activity class named TalveRioActivity counts,
            // whatever its package.
            String simpleName = this.contextRef.element.getClass().getSimpleName();
            boolean z = false;
            if (Intrinsics.areEqual("TalveRioActivity", simpleName)) {
                z = true;
            }
            if (z) {
                // Finishes every open TalveRioActivity without an animation so that only one
                // meeting page remains.
                for (Activity activity : ActivityUtils.getActivityList()) {
                    Class<?> cls = activity.getClass();
                    if (Intrinsics.areEqual(cls, TalveRioActivity.class)) {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }
                }
                this.contextRef.element = ActivityUtils.getTopActivity();
            }
            Intent intent = new Intent(this.contextRef.element, TalveRioActivity.class);
            // The content must be a RoomRemindContent; the cast throws otherwise.
            intent.putExtra("roomID", ((RoomRemindContent) this.content).getRoomId());
            this.contextRef.element.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
