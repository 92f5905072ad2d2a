/*
 * Binds one special-service row in the give-service list. The RecyclerView binding calls it with
 * the holder, the service bean and a position that it ignores. Rows are recycled, so it first
 * detaches the text watcher stored in the EditText's tag. For a service with remaining times it
 * then sets a description and attaches a new ServiceScoreTextWatcher for that bean, storing it in
 * the tag for the next rebind. Rows with no times hide the description.
 */
package account.associate;

import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.bean.AssociateServiceBean;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.account.act.ConnectedAccountGivenActivity;

import app.ui.view.ViewExtKt;
import app.support.UiHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServiceItemBinder extends Lambda implements Function3 {
    public final ConnectedAccountGivenActivity activity;

    public ServiceItemBinder(ConnectedAccountGivenActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ViewHolder viewHolder2 = (ViewHolder) obj;
        AssociateServiceBean associateServiceBean2 = (AssociateServiceBean) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(viewHolder2, "holder");
        Intrinsics.checkNotNullParameter(associateServiceBean2, "t");
        EditText etService = (EditText) viewHolder2.getView(R.id.et_service);
        // Without this removal, a recycled row would keep writing edits into the previous bean's
        // entry in selectedServiceMap.
        Object oldWatcher = etService.getTag(R.id.et_service);
        if (oldWatcher instanceof TextWatcher) {
            etService.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        etService.setTag(R.id.et_service, null);
        // For example, a service with 5 times gets a label ending in "5次". The text goes to the
        // view returned by UiHelper.getTwoHolderViews.
        if (associateServiceBean2.getServiceTimes() > 0) {
            ((TextView) UiHelper.getTwoHolderViews(viewHolder2, R.id.tv_desc, R.id.tv_tag)).setText(UiHelper.newBuilderFromString("可转").append((Object) associateServiceBean2.getServiceName()).append("次数:  ").append(associateServiceBean2.getServiceTimes()).append('次').toString());
            ServiceScoreTextWatcher watcher = new ServiceScoreTextWatcher(this.activity, associateServiceBean2);
            etService.setTag(R.id.et_service, watcher);
            etService.addTextChangedListener(watcher);
        } else {
            ViewExtKt.hide(viewHolder2.getView(R.id.tv_desc));
        }
        return Unit.INSTANCE;
    }
}
