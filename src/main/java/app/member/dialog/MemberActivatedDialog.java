/*
 * Builds the text of a prompt telling the user their membership is now active, with the member
 * hotline appended as an HTML link when the configuration has one. configure reads the current
 * configuration snapshot from AppSession, stores the hotline number in AppInfoHolder.sessionKey as
 * a side effect, and fills the title, content and button labels. The other lifecycle hooks do
 * nothing here.
 */
package app.member.dialog;

import android.content.Context;

import com.garvefen.common.bean.Config;

import app.audio.player.AppInfoHolder;
import app.support.UiHelper;
import app.vm.coroutine.AppSession;

import kotlin.jvm.internal.Intrinsics;

/**
 * @Description 会员已生效提示弹窗
 */
public final class MemberActivatedDialog extends StatusDialogStyle {
    public MemberActivatedDialog(Context context) {
        super(context);
    }

    @Override
    public void configure() {
        // The value is null until a configuration has been published, and then the hotline part
        // stays empty and the message ends at the colon.
        Config data = AppSession.configData.getValue();
        String service_tel = "";
        if (data != null) {
            boolean z = false;
            if (data.getService_tel() != null) {
                boolean z2 = true;
                if (data.getService_tel().length() != 0) {
                    z2 = false;
                }
                if (z2) {
                    z = true;
                }
                // Reached only for a non-null, non-empty number; for example "12345" becomes an
                // anchor element whose visible text is 12345.
                if (!z) {
                    AppInfoHolder.sessionKey = data.getService_tel();
                    service_tel = UiHelper.newBuilderFromString("<a href=http://www.service_tel.com>")
                            .append(data.getService_tel())
                            .append("</a>")
                            .toString();
                }
            }
        }

        setTitle("尊敬的会员您好");
        setContent(Intrinsics.stringPlus("您已经成为会员，请开启你的健康服务吧<br/><br/>如您有任何健康服务需求，请您拨打会员专线：", service_tel));
        setConfirmText("好的");
        setCancelText("");
    }

    @Override
    public void applyExpireDate(String expireDate) {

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
