/*
 * A click listener that finishes the held LoginActivity on any click, closing the login screen;
 * the clicked view is not consulted.
 */
package app.login.buy;

import android.view.View;

import com.garvefen.healthmgr.login.act.LoginActivity;

public final class LoginCloseClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginCloseClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
