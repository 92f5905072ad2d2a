/*
 * Runs after the apply-VIP loading popup is dismissed and turns a failed Resource into feedback
 * for the user. Error code 100001 opens the activity's account-exists dialog. Code 100002 builds a
 * confirm dialog whose body embeds the service phone from the session config as a link. Every
 * other code shows the server message as a toast.
 */
package app.login.buy;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.bean.Config;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.dialog.ConfirmDialogCommon;
import com.garvefen.healthmgr.login.act.ApplyVipActivity;

import app.constants.Constants;
import com.garvefen.common.util.GlobalParams;
import app.support.UiHelper;
import app.vm.coroutine.AppSession;

import com.lxj.xpopup.core.PopupInfo;

public final class ApplyVipErrorRunnable implements Runnable {

    /**
     * This is the failed result, and its error code and message decide what is shown.
     */
    public final Resource resource;

    public final ApplyVipActivity activity;

    public ApplyVipErrorRunnable(Resource resource, ApplyVipActivity activity) {
        this.resource = resource;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Resource resource = this.resource;
        ApplyVipActivity activity = this.activity;
        // The error code is read once, and any code other than the two handled cases falls through
        // to the toast.
        switch (resource.getErrorCode()) {
            case 100001:
                activity.showAccountExistsDialog();
                break;
            case 100002:
                {
                    Config config = AppSession.configData.getValue();
                    String telLink;
                    // The link is built only when config exists and its service phone is
                    // non-empty. Otherwise telLink is empty and the body is only the two fixed
                    // fragments joined together.
                    if (config != null) {
                        String serviceTel = config.getService_tel();
                        if (!(serviceTel == null || serviceTel.length() == 0)) {
                            // The phone is cached in Constants.SERVICE_TEL, which the link click handler
                            // can read.
                            GlobalParams.INSTANCE.setServiceTel(config.getService_tel());
                            // The anchor wraps the phone number. For example, a phone of 12345
                            // gives the opening tag, then 12345, then the closing tag, shown
                            // inline in the dialog body.
                            StringBuilder builder = UiHelper.newBuilderFromString("<a href=http://www.service_tel.com>");
                            String serviceTel1 = config.getService_tel();
                            telLink = builder.append(serviceTel1).append("</a>").toString();
                        } else {
                            telLink = "";
                        }
                    } else {
                        telLink = "";
                    }
                    // The third text argument joins a leading sentence, the possibly empty link
                    // and a trailing sentence, and an EmptyPopupCallback instance is passed as the
                    // click callback.
                    BasePopupView view = new ConfirmDialogCommon(activity,
                            "\u672a\u67e5\u8be2\u5230\u76f8\u5173\u9080\u8bf7\u7801\u4fe1\u606f",
                            UiHelper.concatThree("\u62b1\u6b49\uff0c\u672a\u67e5\u8be2\u5230\u4e0e\u60a8\u63d0\u4f9b\u7684\u9080\u8bf7\u7801\u76f8\u5339\u914d\u7684\u4fe1\u606f\uff0c\u5efa\u8bae\u60a8\u8054\u7edc\u4eb2\u53cb\u91cd\u65b0\u63d0\u4f9b\u540e\u5c1d\u8bd5\u518d\u6b21\u7533\u8bf7\u3002\u5982\u60a8\u6709\u4efb\u4f55\u7591\u95ee\uff0c\u8bf7\u81f4\u7535\u4f1a\u5458\u4e13\u7ebf\uff1a",
                                    telLink,
                                    ",\u6211\u4eec\u4e5f\u5c06\u4e3a\u60a8\u63d0\u4f9b\u529b\u6240\u80fd\u53ca\u7684\u652f\u6301\u4e0e\u670d\u52a1\uff01"),
                            "\u8fd4\u56de", "", 8388611, 2131230911, 2131230912, false, new EmptyPopupCallback(), false, 1024);
                    view.popupInfo = new PopupInfo();
                    view.show();
                    break;
                }
            default:
                activity.showToast(resource.getMessage());
                break;
        }
    }
}
