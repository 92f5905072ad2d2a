/*
 * Click action that asks the user to confirm ending the current consultation. Its typed invoke
 * opens a confirm dialog with cancel and confirm buttons on the activity and hands the dialog an
 * EndConsultListener built on the same activity.
 */
package app.chat.ui;

import app.support.UiExt;
import android.view.View;

import com.garvefen.common.act.ChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EndConsultClickAction extends Lambda implements Function1 {
    public final ChatActivity activity;

    public EndConsultClickAction(ChatActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        this.invoke((View)view);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        UiExt.showConfirmDialog(activity, "您确定结束本次咨询服务吗？", "取消", "确认", new EndConsultListener(activity));
    }

}
