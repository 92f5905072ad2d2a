/*
 * Prepares the member welcome dialog. configure turns the configured hotline number into an HTML
 * link, records the number in AppInfoHolder.sessionKey, and sets the welcome title, the content
 * and a single confirm label. applyExpireDate ignores its argument: it picks the top background
 * and account icon resources and resets the shared Constants.count to zero.
 */
package app.member.dialog;

import android.content.Context;

import com.garvefen.common.R;
import com.garvefen.common.bean.Config;

import app.audio.player.AppInfoHolder;
import app.constants.Constants;
import app.support.UiHelper;
import app.vm.coroutine.AppSession;

import kotlin.jvm.internal.Intrinsics;

/**
 * @Description 会员欢迎弹窗
 */
public final class MemberWelcomeDialog extends StatusDialogStyle {
    public MemberWelcomeDialog(Context context) {
        super(context);
    }

    @Override
    public void configure() {
        Config data = AppSession.configData.getValue();
        String service_tel = "";
        if (data != null) {
            boolean z = false;
            if (data.getService_tel() != null) {
                boolean z2 = true;
                // A null or zero-length number leaves the hotline text empty, so the content ends
                // with the colon and has no link.
                if (data.getService_tel().length() != 0) {
                    z2 = false;
                }
                if (z2) {
                    z = true;
                }
                if (!z) {
                    AppInfoHolder.sessionKey = data.getService_tel();
                    service_tel = UiHelper.newBuilderFromString("<a href=http://www.service_tel.com>")
                            .append(data.getService_tel())
                            .append("</a>")
                            .toString();
                }
            }
        }
        setContent(Intrinsics.stringPlus("很荣幸可以和您开启健康规划之旅。如您有任何健康服务需求,请拨打会员专线：", service_tel));
        setTitle("尊敬的晴川会员欢迎您！");
        setConfirmText("开启服务");
        setCancelText("");
    }

    @Override
    public void applyExpireDate(String expireDate) {
        this.iconType = R.drawable.dialog_top_bg;
        this.iconRes = R.drawable.dialog_top_icon_account;
        // This static counter is shared, and it is set back to zero every time this hook runs.
        Constants.count = 0;
    }

    @Override
    public void onStart() {

    }


    @Override
    public void onCancel() {

    }

    @Override
    public void onFinish() {

    }
}
