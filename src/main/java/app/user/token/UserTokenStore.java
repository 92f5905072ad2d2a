/*
 * Persists the user token and the IM token as strings in the "user_group" preferences through
 * SpHelper, using one shared static instance.
 */
package app.user.token;

import android.content.SharedPreferences;

import app.ui.view.SpHelper;

/**
 * @Description 用户 token 与 IM token 的本地存储
 */
public final class UserTokenStore {
    public static final UserTokenStore instance = new UserTokenStore();

    public final String getToken() {
        // Returns null until a token has been saved, because null is the default passed to
        // getString.
        return SpHelper.getSharedPreferences(this, "user_group").getString("token", null);
    }

    public final void setToken(String token) {
        SharedPreferences sp = SpHelper.getSharedPreferences(this, "user_group");
        SpHelper.putString(sp, "token", token);
    }

    public final String getImToken() {
        // Uses the same preferences file and null default as getToken, under the separate key
        // "imtoken".
        return SpHelper.getSharedPreferences(this, "user_group").getString("imtoken", null);
    }

    public final void setImToken(String token) {
        SharedPreferences sp = SpHelper.getSharedPreferences(this, "user_group");
        SpHelper.putString(sp, "imtoken", token);
    }
}
