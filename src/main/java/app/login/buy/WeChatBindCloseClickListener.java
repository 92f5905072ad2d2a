/*
 * A click listener that finishes the held WeChatLoginBindPhoneActivity on any click, closing the
 * phone-binding screen without acting on the clicked view.
 */
package app.login.buy;

import android.view.View;

import com.garvefen.healthmgr.login.act.WeChatLoginBindPhoneActivity;

public final class WeChatBindCloseClickListener implements View.OnClickListener {
    public final WeChatLoginBindPhoneActivity activity;

    public WeChatBindCloseClickListener(WeChatLoginBindPhoneActivity weChatLoginBindPhoneActivity) {
        this.activity = weChatLoginBindPhoneActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
