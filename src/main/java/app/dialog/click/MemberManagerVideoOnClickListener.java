/*
 * Posts Boolean.TRUE on video_dialog_show when tapped; the same key also carries a stream from the
 * device action listener.
 */
package app.dialog.click;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class MemberManagerVideoOnClickListener implements View.OnClickListener {
    public static final MemberManagerVideoOnClickListener instance = new MemberManagerVideoOnClickListener();

    @Override
    public final void onClick(View view) {
        LiveEventBus.get("video_dialog_show").post(Boolean.TRUE);
    }
}
