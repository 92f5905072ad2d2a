/*
 * Shows how many services are available in the tvRemark view of NewMyFragment whenever an observed
 * Resource arrives with status ordinal 0; other ordinals are ignored.
 */
package app.vipcenter.callback2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;
import app.support.UiHelper;

public final class ServiceCountObserver implements Observer {
    public final NewMyFragment fragment;

    public ServiceCountObserver(NewMyFragment newMyFragment) {
        fragment = newMyFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewMyFragment newMyFragment = fragment;
        Resource resource = (Resource) obj;
        int defaultTabId = NewMyFragment.DEFAULT_TAB_ID;
        if (resource.getStatus().ordinal() != 0) {
            return;
        }
        TextView textView = null;
        View rootView = newMyFragment.rootView;
        // tvRemark is looked up in the fragment's rootView; with no rootView, nothing is shown and
        // no text is set.
        TextView remarkView = (TextView) (rootView == null ? null : rootView.findViewById(R.id.tvRemark));
        if (remarkView != null) {
            remarkView.setVisibility(0);
        }
        // The resource data is placed between a fixed prefix and suffix, so data 3 gives
        // "共有3个服务可用".
        String remark = UiHelper.newBuilderFromString("共有").append(resource.getData()).append("个服务可用").toString();
        View view = newMyFragment.rootView;
        if (view != null) {
            textView = (TextView) view.findViewById(R.id.tvRemark);
        }
        if (textView == null) {
            return;
        }
        textView.setText(remark);
    }
}
