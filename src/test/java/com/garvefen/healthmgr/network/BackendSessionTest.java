/*
 * Drives the app's Retrofit AuthApi against the shared BackendStandIn through a full sign-in. It
 * requests an SMS, logs in with the code the backend reports, stores the token, then fetches the
 * user and the welcome text. It then stores an invalid token and checks the teardown: the call
 * posts no value, the stored token and user are cleared, and the pre-login screen is started with
 * the server's code as an extra. Each call is started and awaited through answer, which turns a
 * LiveData result into a plain value.
 */
package com.garvefen.healthmgr.network;

import com.garvefen.healthmgr.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import java.time.Duration;
import java.util.Map;
import app.login.api.AuthApi;
import app.network.JsonRequestBody;
import app.network.RetrofitClient;
import app.user.token.UserTokenStore;
import app.vm.coroutine.AppSession;
import backend.BackendStandIn;
import com.garvefen.common.bean.TokenResult;
import com.garvefen.common.bean.User;
import com.garvefen.common.network.model.RequestResult;
import com.garvefen.healthmgr.login.act.PreLoginActivity;
import com.garvefen.healthmgr.splash.act.SplashActivity;
import com.garvefen.healthmgr.splash.bean.WelcomeInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's Retrofit client against the backend stand-in: a session's token, and a bad token's logout. */
@RunWith(RobolectricTestRunner.class)
public class BackendSessionTest {
    private static final String PHONE = "13800000001";

    /** Observes the call's LiveData (which starts it) and waits, bounded, for what it posts. */
    private static <T> T answer(LiveData<T> call) {
        // A lambda cannot assign a local, so the flag lives in a one-element array; the observer
        // only notes that something was posted, and the value itself is read afterwards.
        boolean[] posted = {false};
        call.observeForever(v -> posted[0] = true);
        assertTrue("answered", Ui.await(5, () -> posted[0]));
        // This may be null; the bad-token case needs the call to post null, since a call that
        // posts nothing fails the assert above.
        return call.getValue();
    }

    @Test
    public void signedInCallsAnswerAndABadTokenLogsOut() {
        BackendStandIn backend = BackendStandIn.shared();
        // Set before the service is created below, so the service's calls go to the backend root.
        RetrofitClient.setServerRoot(backend.root());
        // The program's start registers the app's navigation engine (the interceptor's logout target).
        Robolectric.buildActivity(SplashActivity.class).setup();
        AuthApi api = RetrofitClient.Companion.getInstance().createService(AuthApi.class);

        assertEquals(0, answer(api.sendLoginSms(PHONE)).getCode());
        RequestResult<TokenResult> login = answer(api.phoneLogin(JsonRequestBody.toRequestBody(
                Map.of("phone", PHONE, "code", backend.smsCode(PHONE), "enterpriseCode", ""))));
        assertEquals(0, login.getCode());
        // getSelfUser and getWelcomeInfo below depend on this stored token; overwriting it later
        // is what triggers the logout path.
        UserTokenStore.instance.setToken(login.getData().getToken());
        RequestResult<User> self = answer(api.getSelfUser(JsonRequestBody.toRequestBody(Map.of())));
        assertEquals(PHONE, self.getData().getPhone_number());
        // Saving the user makes AppSession.userData non-null, so the assertNull after logout shows
        // that logout cleared it.
        AppSession.INSTANCE.saveUser(self.getData());
        RequestResult<WelcomeInfo> welcome = answer(api.getWelcomeInfo());
        assertEquals(0, welcome.getCode());
        assertEquals("林晓，欢迎回来", welcome.getData().getWelcomeTitle());

        UserTokenStore.instance.setToken("not-a-token");
        // The server answers 99; the app's interceptor and call adapter end the session, the call posts no result.
        assertNull(answer(api.getWelcomeInfo()));
        // Advances the main looper by 600 ms so the posted logout work (clearing the session,
        // starting the sign-in screen) runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("", UserTokenStore.instance.getToken());
        assertNull(AppSession.userData.getValue());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other starts, such as those made at launch, may be queued first, so the queue is drained
        // until the pre-login intent appears or runs out.
        while (next != null && !PreLoginActivity.class.getName().equals(next.getComponent().getClassName()))
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("sign-in screen opened", next);
        // The default 0 separates a missing extra from the server's code passed through as
        // is_show_logout.
        assertEquals(99, next.getIntExtra("is_show_logout", 0));
    }
}
