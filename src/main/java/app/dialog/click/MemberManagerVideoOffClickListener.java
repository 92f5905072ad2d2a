/*
 * Posts Boolean.FALSE on the video_dialog_show channel when tapped; because it has no fields, one
 * static instance can serve any number of views.
 */
package app.dialog.click;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class MemberManagerVideoOffClickListener implements View.OnClickListener {
    public static final MemberManagerVideoOffClickListener instance = new MemberManagerVideoOffClickListener();

    @Override
    public final void onClick(View view) {
        LiveEventBus.get("video_dialog_show").post(Boolean.FALSE);
    }
}
