/*
 * Tests the membership application screen reached from the pre-login guide, using the shared
 * LoginSteps helpers to open screens, request SMS codes and read toasts and dialogs. One test
 * applies with a new phone and checks the session user afterwards. The other checks the policy
 * gate, a phone that already belongs to a member, and an invite code the server does not know. The
 * policy must be ticked before a code is requested.
 */
package com.garvefen.healthmgr.login;

import static com.garvefen.healthmgr.Ui.click;
import static com.garvefen.healthmgr.login.LoginSteps.awaitDialog;
import static com.garvefen.healthmgr.login.LoginSteps.fromGuide;
import static com.garvefen.healthmgr.login.LoginSteps.memberPhoneLeadsToSignIn;
import static com.garvefen.healthmgr.login.LoginSteps.next;
import static com.garvefen.healthmgr.login.LoginSteps.requestCode;
import static com.garvefen.healthmgr.login.LoginSteps.text;
import static com.garvefen.healthmgr.login.LoginSteps.toast;
import static com.garvefen.healthmgr.login.LoginSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.vm.coroutine.AppSession;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.login.act.ApplyVipActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Applying for a membership card with an invite code, from the pre-login guide. */
@RunWith(RobolectricTestRunner.class)
public class ApplyVipTest {
    /**
     * Fills in code, name and invite code, then taps apply; callers must already have requested
     * the code, because apply only types what it is given.
     */
    private static void apply(ApplyVipActivity a, String code, String name, String inviteCode) {
        type(a, R.id.et_vercode, code);
        type(a, R.id.et_name, name);
        type(a, R.id.et_invite_code, inviteCode);
        click(a.findViewById(R.id.btn_apply));
    }

    @Test
    public void newPhoneWithInviteCodeBecomesMemberAndReachesMain() {
        ApplyVipActivity a = fromGuide(R.id.applyVip, ApplyVipActivity.class);
        assertEquals("提交申请", text(a, R.id.btn_apply));
        assertNotNull("the close control can be seen", ((TitleBar) a.findViewById(R.id.title_bar)).leftImageView().getDrawable());
        // Ticking the policy comes first; without it requestCode sends nothing, as the second test
        // shows.
        click(a.findViewById(R.id.tvPolicy));
        String code = requestCode(a, "13900000031");
        assertNotNull("code sent", code);
        apply(a, code, "刘洋", "LF2026");
        next(a, MainActivity.class);
        // AppSession.userData holds the signed-in user, so a value here proves the application
        // also signed the phone in.
        User user = AppSession.userData.getValue();
        assertEquals("13900000031", user.getPhone_number());
        assertEquals("刘洋", user.getCustomer_name());
        assertEquals("健康管理体验卡", user.getCard_name());
    }

    @Test
    public void policyRegisteredPhoneAndUnknownInviteCode() {
        ApplyVipActivity a = fromGuide(R.id.applyVip, ApplyVipActivity.class);
        // Policy not ticked: no code is sent.
        assertNull(requestCode(a, "13900000032"));
        assertEquals("请您仔细阅读并勾选《隐私政策》和《用户协议》", toast());
        click(a.findViewById(R.id.tvPolicy));
        // The policy is already ticked at this point, so the member phone check is not stopped by
        // the policy gate.
        memberPhoneLeadsToSignIn(a);
        // An invite code the server does not know (100002): its dialog, and no sign-in.
        apply(a, requestCode(a, "13900000032"), "孙悦", "NOPE99");
        assertEquals("未查询到相关邀请码信息", awaitDialog(a).title);
        // A null session user confirms that the failed application left nobody signed in.
        assertNull(AppSession.userData.getValue());
    }
}
