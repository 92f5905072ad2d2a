/*
 * A click listener that sends any click to the held KnowUsActivity's onBackPressed, so the tapped
 * view acts like the system back button; the view argument is ignored.
 */
package app.login.buy;

import android.view.View;

import com.garvefen.healthmgr.login.act.KnowUsActivity;

public final class KnowUsBackClickListener implements View.OnClickListener {
    public final KnowUsActivity activity;

    public KnowUsBackClickListener(KnowUsActivity knowUsActivity) {
        this.activity = knowUsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
