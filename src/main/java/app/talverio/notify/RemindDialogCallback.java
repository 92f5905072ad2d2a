package app.talverio.notify;

import android.app.Activity;
import android.content.Intent;

import com.garvefen.common.im.bean.RoomRemindContent;
import com.garvefen.talverio.call.activity.TalveRioActivity;

import io.rong.imlib.model.MessageContent;

import n1.n;
import n1.t.a.l;
import n1.t.b.j;
import n1.t.b.k;
import n1.t.b.q;

import app.display.a0;
import l1.a.a.a.a;

/**
 * 确认后关闭已打开的会议页并进入会议
 */
public final class RemindDialogCallback extends k implements l {
    /**
     * Mutable holder; invoke may replace its activity before starting the meeting.
     */
    public final q<Activity> contextRef;
    public final MessageContent content;

    public RemindDialogCallback(q<Activity> objectRef, MessageContent messageContent) {
        super(1);
        this.contextRef = objectRef;
        this.content = messageContent;
    }

    @Override
    public Object invoke(Object obj) {
        // Only a true result from the dialog acts; false just closes it.
        if (((Boolean) obj).booleanValue()) {
            String simpleName = this.contextRef.a.getClass().getSimpleName();
            boolean z = false;
            if (j.a("TalveRioActivity", simpleName)) {
                z = true;
            }
            if (z) {
                // Finishes every open TalveRioActivity without an animation so that only one
                // meeting page remains.
                for (Activity activity : a0.d()) {
                    Class<?> cls = activity.getClass();
                    if (j.a(cls, TalveRioActivity.class)) {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }
                }
                // Uses the new top activity because the stored one may have just been finished.
                this.contextRef.a = a.h0();
            }
            Intent intent = new Intent(this.contextRef.a, TalveRioActivity.class);
            // Passes the room id under "roomID", which the meeting page reads.
            intent.putExtra("roomID", ((RoomRemindContent) this.content).getRoomId());
            this.contextRef.a.startActivity(intent);
        }
        return n.a;
    }
}
