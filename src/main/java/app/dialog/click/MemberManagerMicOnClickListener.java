/*
 * Posts Boolean.TRUE on mic_dialog_show when tapped; the same key also carries a stream from the
 * device action listener, so subscribers get payloads of two types.
 */
package app.dialog.click;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class MemberManagerMicOnClickListener implements View.OnClickListener {
    public static final MemberManagerMicOnClickListener instance = new MemberManagerMicOnClickListener();

    @Override
    public final void onClick(View view) {
        LiveEventBus.get("mic_dialog_show").post(Boolean.TRUE);
    }
}
