/*
 * Covers the settings reached from the Me tab: profile edits saved on the server, an avatar
 * upload, logging out, and the app update check at start and by hand. Versions are published to
 * the backend over its test-only HTTP endpoint. Every activity a test shows goes into `shown`, so
 * the @After step can close its update popups and restore 4.3.0 as newest. The @Before step drops
 * observers of the static UpdateVM.updateInfo left by earlier tests in the same JVM. The helpers
 * read toasts, fetch the user from the server and drain started intents for one class.
 */
package com.garvefen.healthmgr.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import app.activity.web.AvatarPickCallback;
import app.login.request.AuthRepository;
import app.login.request.UserSelfQuery;
import app.network.JsonRequestBody;
import app.user.token.UserTokenStore;
import app.vm.coroutine.AppSession;
import app.vm.coroutine.UpdateVM;
import backend.BackendStandIn;
import com.garvefen.common.androidktx.widget.SuperLayout;
import com.garvefen.common.bean.UpdateInfo;
import com.garvefen.common.bean.User;
import com.garvefen.common.widget.UpdatePopup;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.act.MemberProfileActivity;
import com.garvefen.healthmgr.dialog.CustomEditTextBottomPopup;
import com.garvefen.healthmgr.login.act.PreLoginActivity;
import com.garvefen.healthmgr.main.fragment.MainFragment;
import com.garvefen.healthmgr.set.activity.SetActivity;
import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.impl.ConfirmPopupView;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Me tab's settings - profile edits and avatar, the app update and its download, logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final String PHONE = "13800000001";
    private static final String PKG = "com.garvefen.healthmgr";

    private final List<Activity> shown = new ArrayList<>();

    /** The main screens of earlier tests (this JVM) still observe the app-wide update info: they are gone for this run. */
    @Before
    public void onlyThisRunsScreens() {
        // The key set is copied first because removeObserver changes the map being iterated.
        for (Observer<? super UpdateInfo> o : new ArrayList<>(UpdateVM.updateInfo.observers.keySet())) UpdateVM.updateInfo.removeObserver(o);
    }

    /** The installed version the newest again, and update dialogs closed (the app shows them one at a time). */
    @After
    public void newestVersionAgain() throws IOException {
        // 4.3.0 with an empty force list is the state the hand check expects when it reports the
        // newest version, so every test starts from it.
        publish("4.3.0", "[]");
        for (Activity a : shown) {
            // Dismisses one popup, idles the main looper so the dismissal completes, then searches
            // again; the loop ends when no popup remains in that window.
            for (UpdatePopup p; (p = Ui.find(a.getWindow().getDecorView(), UpdatePopup.class)) != null; shadowOf(Looper.getMainLooper()).idle()) p.dismiss();
        }
    }

    /** The test-only control of the backend stand-in: publishes a version of the app (force: versions that must update). */
    private static void publish(String version, String force) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendStandIn.shared().root() + "test/apk/publish").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // force goes in as raw JSON array text, so callers pass "[]" or a list of quoted versions;
        // no value is escaped.
        String body = "{\"pkg_name\":\"" + PKG + "\",\"version\":\"" + version + "\",\"update_info\":\"修复已知问题\",\"force\":" + force + "}";
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // Any status other than 200 fails the test here; reading the body lets the request finish.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().readAllBytes();
    }

    /** The latest toast's text (the app's toasts put it in their own view). */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // When the toast has its own view, its first TextView holds the text; otherwise the text
        // Robolectric recorded is used.
        TextView v = t.getView() == null ? null : Ui.find(t.getView(), TextView.class);
        return v != null ? v.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static User serverUser() {
        // A fresh self-user query goes to the server, so callers check what was stored there
        // rather than the screen's copy.
        return Ui.load(new UserSelfQuery(new AuthRepository(), JsonRequestBody.toRequestBody(new HashMap<>())).result);
    }

    private static Intent next(Activity from, Class<?> cls) {
        AtomicReference<Intent> found = new AtomicReference<>();
        assertTrue(cls.getSimpleName() + " started", Ui.await(5, () -> {
            // Each poll drains every queued intent and keeps the last one whose class matches;
            // starts of other classes are discarded.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity())
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found.set(i);
            return found.get() != null;
        }));
        return found.get();
    }

    private static TextView row(Activity a, String text) {
        ArrayList<View> out = new ArrayList<>();
        // The first view whose text contains the label is taken, so the label must not also appear
        // earlier in another view.
        a.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("row " + text, !out.isEmpty());
        return (TextView) out.get(0);
    }

    private SetActivity settingsFromMeTab(MainActivity main) {
        shown.add(main);
        // Child 4 of the tab bar is the Me tab.
        Ui.click(Ui.tabBar(main).getChildAt(4));
        Fragment me = null;
        // The Me fragment is a child of the main fragment; if several match, the last one listed
        // is used.
        for (Fragment f : ((MainFragment) main.fragments.get(0)).getChildFragmentManager().getFragments()) if (f instanceof NewMyFragment) me = f;
        assertNotNull("Me tab shown", me);
        Ui.click(me.requireView().findViewById(R.id.btnSet));
        SetActivity set = Robolectric.buildActivity(SetActivity.class, next(main, SetActivity.class)).setup().get();
        shown.add(set);
        return set;
    }

    @Test
    public void meTabSettingsEditProfileAndLogOut() throws IOException {
        SetActivity set = settingsFromMeTab(Ui.mainScreen(PHONE));
        Ui.click(row(set, "个人资料"));
        MemberProfileActivity profile = Robolectric.buildActivity(MemberProfileActivity.class, next(set, MemberProfileActivity.class)).setup().get();
        assertEquals("林晓", ((SuperLayout) profile.findViewById(R.id.slName)).getValueView().getText().toString());
        // The phone number is shown masked, not in full.
        assertEquals("138****0001", ((SuperLayout) profile.findViewById(R.id.slPhone)).getValueView().getText().toString());
        assertTrue("profile rows shown", profile.findViewById(R.id.slPhone).getGlobalVisibleRect(new Rect()));

        // E-mail: the edit popup's text is shown and saved on the server.
        Ui.click(profile.findViewById(R.id.sl_email));
        CustomEditTextBottomPopup popup = Ui.find(profile.getWindow().getDecorView(), CustomEditTextBottomPopup.class);
        assertEquals("确定", ((TextView) popup.findViewById(R.id.ok)).getText().toString());
        ((EditText) popup.findViewById(R.id.et_input)).setText("linxiao@example.com");
        Ui.click(popup.findViewById(R.id.ok));
        assertEquals("linxiao@example.com", ((SuperLayout) profile.findViewById(R.id.sl_email)).getValueView().getText().toString());
        assertTrue("saved", Ui.await(5, () -> "保存成功".equals(toast())));
        // Checks the server's copy, so a value only written to the view would fail.
        assertEquals("linxiao@example.com", serverUser().getCustomer_mail());

        // Log out: confirmed, the session is gone and the pre-login screen opens.
        Ui.click(row(set, "退出登录"));
        ConfirmPopupView confirm = Ui.find(set.getWindow().getDecorView(), ConfirmPopupView.class);
        Ui.click(confirm.tv_confirm);
        Application app = RuntimeEnvironment.getApplication();
        // The pre-login start is read from the application's queue rather than the settings
        // screen's.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(PreLoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(AppSession.userData.getValue());
        assertEquals("", UserTokenStore.instance.getToken());
        assertTrue(set.isFinishing());
    }

    @Test
    public void avatarPickedOnProfileIsUploadedThroughOssAndSaved() throws IOException {
        Ui.signIn(PHONE);
        MemberProfileActivity profile = Robolectric.buildActivity(MemberProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), MemberProfileActivity.class)).setup().get();
        // The picked image goes to OSS (the stand-in), then its address is saved as the head portrait.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        Files.write(image.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LocalMedia picked = new LocalMedia();
        picked.setSandboxPath(image.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        // The picker's callback is called directly with one picked file, as the picker would
        // deliver it.
        new AvatarPickCallback(profile).onResult(result);
        // Both the uploaded address matching the expected path pattern and the save toast must
        // appear within the bound.
        assertTrue("avatar saved", Ui.await(10, () -> profile.user.getHead_portrait().matches("https://media-bucket-1\\.storage\\.example/user/.+/image/10001/.+\\.jpg")
                && "保存成功".equals(toast())));
        // The server's head portrait must equal the profile's, so the address was saved and not
        // only shown.
        assertEquals(profile.user.getHead_portrait(), serverUser().getHead_portrait());
    }

    @Test
    public void newerVersionOnStartShowsUpdateDialogThatDownloadsAndInstalls() throws IOException {
        // Published before the main screen starts, so the start-up check sees 4.4.0.
        publish("4.4.0", "[]");
        MainActivity main = Ui.mainScreen(PHONE);
        shown.add(main);
        AtomicReference<UpdatePopup> popup = new AtomicReference<>();
        // updateAndGet keeps each poll's result, so popup.get() holds the found dialog afterwards.
        assertTrue("update dialog", Ui.await(10, () -> popup.updateAndGet(p -> Ui.find(main.getWindow().getDecorView(), UpdatePopup.class)) != null));
        assertEquals("发现新版本 4.4.0", ((TextView) popup.get().findViewById(R.id.tvTitle)).getText().toString());
        // A visible cancel marks an update that is not forced.
        assertEquals(View.VISIBLE, popup.get().findViewById(R.id.tvCancel).getVisibility());

        Ui.click(popup.get().findViewById(R.id.tvConfirm));
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<Intent> install = new AtomicReference<>();
        // The installer start is an ACTION_VIEW intent, which may come after other starts, so the
        // application's queue is drained each poll.
        assertTrue("install started", Ui.await(10, () -> {
            for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity())
                if (Intent.ACTION_VIEW.equals(i.getAction())) install.set(i);
            return install.get() != null;
        }));
        assertEquals(Intent.ACTION_VIEW, install.get().getAction());
        assertEquals("application/vnd.android.package-archive", install.get().getType());
        // Once the download ends, the confirm button shows its original label again.
        assertEquals("更新", ((TextView) popup.get().findViewById(R.id.tvConfirm)).getText().toString());
    }

    @Test
    public void settingsUpdateCheckLatestForcedAndFailedDownload() throws IOException {
        SetActivity set = settingsFromMeTab(Ui.mainScreen(PHONE));
        // The installed version is the newest: no badge, and a hand check says so.
        assertEquals(View.GONE, set.findViewById(R.id.tv_red).getVisibility());
        Ui.click(row(set, "检查更新"));
        assertTrue(Ui.await(5, () -> "当前已是最新版本".equals(toast())));
        assertNull(Ui.find(set.getWindow().getDecorView(), UpdatePopup.class));

        // A version that lists the installed one as forced: the badge shows and the dialog has no cancel.
        publish("4.4.0", "[\"4.2.0\",\"4.3.0\"]");
        Ui.click(row(set, "检查更新"));
        AtomicReference<UpdatePopup> popup = new AtomicReference<>();
        // The popup comes from the hand check just clicked; updateAndGet keeps it for the checks
        // below.
        assertTrue("forced update dialog", Ui.await(5, () -> popup.updateAndGet(p -> Ui.find(set.getWindow().getDecorView(), UpdatePopup.class)) != null));
        assertEquals(View.VISIBLE, set.findViewById(R.id.tv_red).getVisibility());
        assertEquals(View.GONE, popup.get().findViewById(R.id.tvCancel).getVisibility());

        // A later release replaced that package on the server: its download fails and the button is offered again.
        publish("4.5.0", "[]");
        Ui.click(popup.get().findViewById(R.id.tvConfirm));
        assertTrue("download failed", Ui.await(5, () -> "下载失败".equals(toast())));
        // The condition is never true, so this only lets the bound pass while the failure handling
        // resets the button.
        Ui.await(1, () -> false);
        assertEquals("更新", ((TextView) popup.get().findViewById(R.id.tvConfirm)).getText().toString());
        // No installer intent was started after the failed download.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
