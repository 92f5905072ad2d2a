package app.recommend.dialog2;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.just.agentweb.LogUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.network.model.Resource;
import com.garvefen.common.widget.SharePop;
import com.garvefen.healthmgr.recommend.fragment.CommonRecommendFragment;

/**
 * 分享链接
 */
public final class ShareLinkObserver implements Observer {
    public final CommonRecommendFragment fragment;

    public ShareLinkObserver(CommonRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        Resource resource = (Resource) t;
        String str;
        int i2 = CommonRecommendFragment.ZERO;
        n1.t.b.j.e(fragment, "this$0");
        // Ordinal 0 is the success status; other statuses and a null payload are ignored, so
        // shareDescription keeps its old value.
        if (resource.getStatus().ordinal() == 0 && (str = (String) resource.getData()) != null) {
                n1.t.b.j.e(str, "<set-?>");
                fragment.shareDescription = str;
                // requestMode 0 opens the share popup, 1 and 2 launch the face-to-face and poster
                // tasks on the fragment's lifecycle scope; any other value stores the text and
                // shows nothing.
                switch (fragment.requestMode) {
                    case 0: {
                        fragment.getFragmentContext();
                        s.t.c.d.g popupInfo = new s.t.c.d.g();
                        BasePopupView view = new SharePop(fragment.getFragmentContext(), fragment.new ShareCallback());
                        view.b_3 = popupInfo;
                        view.t();
                        break;
                    }
                    case 1:
                        LogUtils.j1(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new CommonFaceToFaceShareTask(fragment, null), 3, null);
                        break;
                    case 2:
                        LogUtils.j1(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new CommonPosterShareTask(fragment,
                                null), 3, null);
                        break;
                }
        }
    }
}
