/*
 * Posts Boolean.FALSE on the mic_dialog_show channel when tapped; because it has no fields, one
 * static instance can serve any number of views.
 */
package app.dialog.click;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class MemberManagerMicOffClickListener implements View.OnClickListener {
    public static final MemberManagerMicOffClickListener instance = new MemberManagerMicOffClickListener();

    @Override
    public final void onClick(View view) {
        LiveEventBus.get("mic_dialog_show").post(Boolean.FALSE);
    }
}
