/*
 * Shows a member welcome dialog that lists the service benefits set up for the member, with the
 * hotline link appended to the intro text when one is configured. configure fills the texts and
 * stores the hotline in AppInfoHolder.sessionKey. applyExpireDate appends nine benefit lines to
 * the inherited items list and resets Constants.count. show then builds a Type7DialogStyle from
 * all these fields, passes this object as the status handler and attaches the inherited callback.
 */
package app.member.dialog;

import android.content.Context;

import com.garvefen.common.bean.Config;
import com.garvefen.common.customerstatus.dialog.Type7DialogStyle;
import com.lxj.xpopup.core.PopupInfo;

import app.audio.player.AppInfoHolder;
import app.constants.Constants;
import app.support.UiHelper;
import app.vm.coroutine.AppSession;

import kotlin.jvm.internal.Intrinsics;

/**
 * @Description 会员欢迎弹窗，列出为会员定制的服务权益
 */
public final class ServiceBenefitDialog extends StatusDialogStyle {

    public ServiceBenefitDialog(Context context) {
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
        // The content is never empty after this call, because the fixed prefix is concatenated
        // even when the hotline part is "".
        setContent(Intrinsics.stringPlus("我们已为您定制了如下健康医疗服务权益如您有任何健康服务需求，请您拨打会员专线：", service_tel));
        setTitle("欢迎您");
        setConfirmText("开启服务");
        setCancelText("");
    }

    @Override
    public void applyExpireDate(String expireDate) {
        // Lines are appended, not replaced, so running this hook twice lists each benefit twice;
        // the expireDate argument is unused.
        items.add("·个性体检规划");
        items.add("·日常咨询服务");
        items.add("·专科咨询");
        items.add("·报告深度解读");
        items.add("·专属顾问团队");
        items.add("·就医指导");
        items.add("·深度检查计划");
        items.add("·肿瘤预防专项基因检测");
        items.add("·近视手术矫正咨询");
        Constants.count = 0;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void show() {
        boolean z = true;
        // content is dereferenced directly, so it must be non-null. An empty content skips the
        // popup entirely, so the texts have to be set before show is called.
        if (!(this.content.length() > 0)){
            z = false;
        }
        if (z) {
            Type7DialogStyle dialog = new Type7DialogStyle(this.context, this.title, this.content, this.confirmText, this.cancelText, this.items, this.cancelable, this.iconType, this.iconRes, this);
            dialog.setExecuteStatusCallBack(this.callback);
            // 返回键和点击外部都不关闭弹窗
            PopupInfo popupOptions = new PopupInfo();
            // A fresh PopupInfo replaces whatever options the dialog held, so only these two flags
            // are set explicitly.
            popupOptions.isDismissOnTouchOutside = popupOptions.isDismissOnBackPressed = Boolean.FALSE;
            dialog.popupInfo = popupOptions;
            dialog.show();
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFinish() {

    }
}
