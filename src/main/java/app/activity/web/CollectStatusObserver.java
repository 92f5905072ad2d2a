/*
 * Handles the result of a collect or uncollect request on the member web page. On success it swaps
 * the title bar's right icon according to the shared CollectUIBean flag and then inverts that
 * flag. On failure it only logs the message. The icon is chosen from the flag's value before the
 * inversion on the last line.
 */
package app.activity.web;

import androidx.lifecycle.Observer;

import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.bean.CollectUIBean;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.act.MemberWebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CollectStatusObserver implements Observer{
    public final CollectUIBean collectionUiBean;
    public final MemberWebActivity activity;

    public CollectStatusObserver(CollectUIBean collectUIBean, MemberWebActivity activity) {
        this.collectionUiBean = collectUIBean;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        Resource resource = (Resource) object;
        CollectUIBean collectionUiBean = this.collectionUiBean;
        MemberWebActivity activity = this.activity;
        MemberWebActivity.Launcher launcher = MemberWebActivity.launcher;
        Intrinsics.checkNotNullParameter(collectionUiBean, "$collectionUiBean");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int status = resource.getStatus().ordinal();
        // Ordinal 1 is the failure case and is only logged; any other non-success state, such as
        // loading, is ignored.
        if (status != 0) {
            if (status != 1) {
                return;
            }
            com.blankj.utilcode.util.LogUtils.e(resource.getMessage());
            return;
        }
        if (collectionUiBean.isCollect()) {
            // shareState picks the slot for the icon: setRightImage2 when it is non-zero,
            // setRightImage when it is zero. Both keep the title bar's current padding.
            if (activity.shareState != 0) {
                TitleBar titleBar = activity.getTitleBar();
                Intrinsics.checkNotNullExpressionValue(titleBar, "titleBar()");
                titleBar.setRightImage2(2131231201, titleBar.getRightImagePadding());
            } else {
                TitleBar titleBar = activity.getTitleBar();
                Intrinsics.checkNotNullExpressionValue(titleBar, "titleBar()");
                titleBar.setRightImage(2131231201, titleBar.getRightImagePadding());
            }
        } else if (activity.shareState != 0) {
            TitleBar titleBar = activity.getTitleBar();
            Intrinsics.checkNotNullExpressionValue(titleBar, "titleBar()");
            titleBar.setRightImage2(2131231258, titleBar.getRightImagePadding());
        } else {
            TitleBar titleBar = activity.getTitleBar();
            Intrinsics.checkNotNullExpressionValue(titleBar, "titleBar()");
            titleBar.setRightImage(2131231258, titleBar.getRightImagePadding());
        }
        // Inverted only after a success, so a failed or pending request leaves the flag unchanged.
        collectionUiBean.setCollect(!collectionUiBean.isCollect());
    }
}
