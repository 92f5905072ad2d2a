/*
 * Click handler that opens the phone dialer through PhoneUtils.dial, using a number read from a
 * stored order object. Selector 0 treats the stored object as a TaskOrderNodeListBean.SubTasks and
 * reads the number from its service user info. Selector 1 treats it as a TaskOrderDetailBean and
 * reads the number directly. In both cases a missing object or number becomes an empty string, so
 * dial is still called; other selectors throw a NullPointerException.
 */
package unnamed;

import com.blankj.utilcode.util.PhoneUtils;
import android.view.View;

import com.garvefen.healthmgr.homeservice.bean.TaskOrderDetailBean;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderNodeListBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallPhoneClick extends Lambda implements Function1
{
    /**
     * Its expected type depends on the selector, so the two must be passed together consistently;
     * a mismatch fails with a ClassCastException on click.
     */
    public final Object info;
    // which of the handlers below this instance runs
    public final int selector;

    @Override
    public final Object invoke(Object obj)
    {
        int i = selector;
        switch (i) {
            case 0: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                // getServiceUserInfo is called without a null check on info, so selector 0 needs a
                // non-null info, unlike selector 1.
                TaskOrderDetailBean serviceUserInfo = ((TaskOrderNodeListBean.SubTasks) this.info).getServiceUserInfo();
                String phoneNumber = null;
                if (serviceUserInfo != null) {
                    phoneNumber = serviceUserInfo.getPhoneNumber();
                }
                String str = phoneNumber;
                // A missing user info or number falls through to an empty string here, and that
                // empty string is what gets dialled.
                if (str == null) {
                    str = "";
                }
                PhoneUtils.dial(str);
                return Unit.INSTANCE;
            }
            case 1: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                TaskOrderDetailBean info = (TaskOrderDetailBean) this.info;
                String phoneNumber = null;
                // A null info is accepted here and leads to dialling an empty string.
                if (info != null) {
                    phoneNumber = info.getPhoneNumber();
                }
                String str = phoneNumber;
                if (str == null) {
                    str = "";
                }
                PhoneUtils.dial(str);
                return Unit.INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }

    public CallPhoneClick(final int selector, Object info) {
        super(1);
        this.selector = selector;
        this.info = info;
    }
}
