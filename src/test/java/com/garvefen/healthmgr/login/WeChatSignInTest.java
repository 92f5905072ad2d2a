/*
 * Tests WeChat sign-in when the WeChat app is absent. tapWeChat checks the button's two toasts,
 * then weChatAnswers plays WeChat's reply through WXEntryActivity with an auth code from
 * LoginRoutes. A reply with errCode 0 leads either to the bind-phone screen, for an account with
 * no phone, or straight to the main screen, for a bound account. A cancelled reply asks nothing of
 * the server. setWechatRequesting must be set on the sign-in screen before each answer is
 * delivered.
 */
package com.garvefen.healthmgr.login;

import static com.garvefen.healthmgr.Ui.await;
import static com.garvefen.healthmgr.Ui.click;
import static com.garvefen.healthmgr.login.LoginSteps.awaitDialog;
import static com.garvefen.healthmgr.login.LoginSteps.fromGuide;
import static com.garvefen.healthmgr.login.LoginSteps.next;
import static com.garvefen.healthmgr.login.LoginSteps.requestCode;
import static com.garvefen.healthmgr.login.LoginSteps.text;
import static com.garvefen.healthmgr.login.LoginSteps.toast;
import static com.garvefen.healthmgr.login.LoginSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.vm.coroutine.AppSession;
import backend.LoginRoutes;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.dialog.ConfirmDialogCommon;
import com.garvefen.healthmgr.login.act.ApplyVipActivity;
import com.garvefen.healthmgr.login.act.LoginActivity;
import com.garvefen.healthmgr.login.act.WeChatLoginBindPhoneActivity;
import com.garvefen.healthmgr.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Sign-in with WeChat and binding a phone. The WeChat app is a host that is not installed here:
 * the button takes the app's branch for that, and the test hands WeChat's answer (a SendAuth.Resp with the code
 * WeChat would give) to WXEntryActivity, as WeChat does after the user agreed.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatSignInTest {
    /** Sign-in screen from the guide, policy ticked, WeChat button tapped: WeChat is not installed. */
    private static LoginActivity tapWeChat() {
        LoginActivity login = fromGuide(R.id.vipLogin, LoginActivity.class);
        click(login.findViewById(R.id.tv_wx));
        // The first tap without the policy gives the policy toast; only after the policy is ticked
        // does the app reach its branch for missing WeChat.
        assertEquals("请您仔细阅读并勾选《隐私政策》和《用户协议》", toast());
        click(login.findViewById(R.id.tvPolicy));
        click(login.findViewById(R.id.tv_wx));
        assertEquals("请先安装微信应用", toast());
        return login;
    }

    /** WeChat answers the auth request the button sends (login.wechatRequesting, as sendReq leaves it). */
    private static void weChatAnswers(LoginActivity login, int errCode, String openId) {
        // Puts the sign-in screen into the waiting state that sendReq would have left it in,
        // before the answer is delivered.
        login.setWechatRequesting(true);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        // Only a successful answer carries a code; LoginRoutes.wechatAuthCode gives the code that
        // goes with this openId.
        resp.code = errCode == 0 ? LoginRoutes.wechatAuthCode(openId) : null;
        resp.state = "login_wechat";
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(resp);
        // WXEntryActivity finishes itself once it has handled the answer.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void weChatAccountWithoutPhoneBindsOneBySmsAndSignsIn() {
        LoginActivity login = tapWeChat();
        weChatAnswers(login, 0, "o-wx-chenmo");
        WeChatLoginBindPhoneActivity bind = next(login, WeChatLoginBindPhoneActivity.class);
        // The bind screen got the openId from the answer.
        assertEquals("o-wx-chenmo", bind.getOpenId());
        assertEquals("绑定并登录", text(bind, R.id.tv_login));

        String code = requestCode(bind, "13800000011");
        assertNotNull("code sent", code);
        type(bind, R.id.et_vercode, code);
        click(bind.findViewById(R.id.tv_login));
        next(bind, MainActivity.class);
        assertEquals("13800000011", AppSession.userData.getValue().getPhone_number());
    }

    @Test
    public void cancelledAnswerBoundAccountAndBindErrors() {
        LoginActivity login = tapWeChat();
        // Cancelled in WeChat: nothing is asked of the server.
        weChatAnswers(login, -2, null);
        // await gives false when the condition never held within its limit: no WeChat token info
        // arrived after the cancelled answer.
        assertFalse(await(1, () -> login.getLoginVM().wechatTokenInfo.getValue() != null));

        weChatAnswers(login, 0, "o-wx-other");
        WeChatLoginBindPhoneActivity bind = next(login, WeChatLoginBindPhoneActivity.class);
        // A phone with no member record: no code; the dialog offers to apply for membership.
        requestCode(bind, "13900000019");
        ConfirmDialogCommon noMember = awaitDialog(bind);
        assertEquals("该号码无须绑定", noMember.title);
        // Confirming the dialog starts the membership application screen.
        click(noMember.confirmLayout);
        next(bind, ApplyVipActivity.class);
        // A phone bound to another WeChat account: binding fails (110001) with the server's reason.
        type(bind, R.id.et_vercode, requestCode(bind, "13800000012"));
        click(bind.findViewById(R.id.tv_login));
        // Waits until a dialog with the failure title is shown; its content is checked next.
        assertTrue(await(10, () -> LoginSteps.dialog(bind) != null && "绑定失败".equals(LoginSteps.dialog(bind).title)));
        assertEquals("该手机号已绑定其他微信账号", LoginSteps.dialog(bind).content);

        // The account that phone is bound to signs straight in.
        weChatAnswers(login, 0, "o-wx-wangning");
        // This answer's account is the one 13800000012 is bound to, so it skips the bind screen
        // and signs straight in.
        next(login, MainActivity.class);
        assertEquals("13800000012", AppSession.userData.getValue().getPhone_number());
    }
}
