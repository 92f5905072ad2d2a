/*
 * Declares a login pay screen with no behavior beyond NewBaseActivity.
 */
package com.garvefen.healthmgr.login.act;

import com.garvefen.common.base.NewBaseActivity;

public final class LoginPayActivity extends NewBaseActivity {
    public LoginPayActivity() {
    }
}
