/*
 * Mirrors a loading flag onto the group message screen's loading popup: true shows it and false
 * dismisses it.
 */
package app.classlist;

import androidx.lifecycle.Observer;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.course.act.ClassSendGroupMsgActivity;

public final class ClassSendGroupMsgLoadingObserver implements Observer {
    public final ClassSendGroupMsgActivity activity;

    public ClassSendGroupMsgLoadingObserver(final ClassSendGroupMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        final ClassSendGroupMsgActivity classSendGroupMsgActivity = this.activity;
        // The value is unboxed to a primitive boolean, so it must be a non-null Boolean.
        final boolean loading = (boolean)o;
        final int default_INDEX = ClassSendGroupMsgActivity.DEFAULT_INDEX;
        if (loading) {
            final BasePopupView loadingPopup = classSendGroupMsgActivity.getLoadingPopup();
            loadingPopup.show();
        }
        else {
            final BasePopupView loadingPopup2 = classSendGroupMsgActivity.getLoadingPopup();
            loadingPopup2.dismiss();
        }
    }
}
