/*
 * A trial-card prompt that shows how many days of membership were granted and, on confirm, opens
 * the membership application screen. configure must come first. It sets the fixed title and
 * confirm text and, for a non-empty hotline from the AppSession configuration, saves the number in
 * AppInfoHolder.sessionKey and builds the serviceLink anchor. applyExpireDate composes the body
 * from the day count plus that link, and onStart fires an explicit intent.
 */
package app.member.dialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.garvefen.common.bean.Config;

import app.audio.player.AppInfoHolder;
import app.support.UiHelper;
import app.vm.coroutine.AppSession;

/**
 * @Description 会员体验卡弹窗，确认后跳转到申请会员页面
 */
public final class TrialCardDialog extends StatusDialogStyle {
    public TrialCardDialog(Context context) {
        super(context);
    }

    @Override
    public void configure() {
        Config config = AppSession.configData.getValue();
        // When the configuration or the number is missing, serviceLink is left untouched, and
        // whatever it already held is appended by applyExpireDate.
        if (config != null && config.getService_tel() != null){
            boolean z = true;
            if (config.getService_tel().length() != 0) {
                z = false;
            }
            if (!z) {
                AppInfoHolder.sessionKey = config.getService_tel();
                this.serviceLink = UiHelper.newBuilderFromString("<a href=http://www.service_tel.com>")
                        .append(config.getService_tel())
                        .append("</a>")
                        .toString();
            }
        }

        setTitle("恭喜您");
        setConfirmText("立即体验");
        setCancelText("");
    }

    @Override
    public void applyExpireDate(String expireDate) {
        setContent("获得一张<font color='#4971FF'>" + expireDate
                + "天专属会员体验卡</font><br/><br/>如您有任何健康服务需求，请您拨打会员专线："
                + serviceLink);
    }

    @Override
    public void onStart() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.garvefen.healthmgr", "com.garvefen.healthmgr.act.BuyServiceActivity"));
        intent.putExtra("title", "申请会员");
        intent.putExtra("type", 2);
        intent.putExtra("isLogin", true);
        context.startActivity(intent);
    }
    @Override
    public void onCancel() {

    }

    @Override
    public void onFinish() {

    }
}
