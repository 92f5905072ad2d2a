/*
 * Fills the connected-account screen from a page result whose status ordinal is 0. It takes a
 * subtitle from the service intro, loads the header and footer images, and rebuilds the activity's
 * associates list with one blank placeholder appended per check slot. It stores that slot count in
 * activity.position for the click listener, then decides whether the adapter gets the list or the
 * empty view is kept.
 */
package account.associate;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.garvefen.common.bean.AssociateListBean;
import com.garvefen.common.bean.AssociatePageBean;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.account.act.ConnectedAccountActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 关联列表数据监听
 */
public final class AssociateListObserver implements Observer {
    public final ConnectedAccountActivity activity;

    public AssociateListObserver(ConnectedAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        final ConnectedAccountActivity activity = this.activity;
        Resource resource = (Resource) t;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (resource.getStatus().ordinal() == 0) {
            AssociatePageBean data = (AssociatePageBean) resource.getData();
            if (data != null) {
                boolean c = true;
                String shareOurServiceIntro = data.getShareOurServiceIntro();
                if (!(shareOurServiceIntro == null || shareOurServiceIntro.length() == 0)) {
                    c = false;
                }
                if (!c) {
                    String intro = data.getShareOurServiceIntro();
                    if (intro != null) {
                        // Keeps the text after the first "id=", so "x?id=42" gives "42". Without
                        // "id=", indexOf returns -1 and the cut starts at index 2, so "abcdef"
                        // gives "cdef".
                        String substring = intro.substring(intro.indexOf("id=") + 3);
                        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                        activity.subtitle = substring;
                    }
                }
                ImageView imageView = activity.headerView;
                // headerView and footerView must be set up before the first result arrives;
                // otherwise this throws instead of loading the image.
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mHeaderView");
                    throw null;
                }
                String introImage = data.getIntroImage();
                ImageViewExtKt.load(imageView, introImage, 0, 0, false, false, 0, false, false);
                ImageView imageView1 = activity.footerView;
                if (imageView1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFooterView");
                    throw null;
                }
                String attentionImage = data.getAttentionImage();
                ImageViewExtKt.load(imageView1, attentionImage, 0, 0, false, false, 0, false, false);

                // Cleared on each result, so a repeated result replaces the list instead of
                // appending to it.
                activity.associates.clear();
                if (!(data.getAssociateList() == null || data.getAssociateList().isEmpty())) {
                    ArrayList<AssociateListBean> arrayList = activity.associates;
                    List<AssociateListBean> associateList = data.getAssociateList();
                    Intrinsics.checkNotNull(associateList);
                    arrayList.addAll(associateList);
                }
                activity.position = data.getAssociateCheckNum();
                int associateCheckNum = data.getAssociateCheckNum();
                int i = 0;
                // The do-while is guarded here, so a count of 0 or less adds nothing, and a count
                // of 3 appends three blank entries after the real ones.
                if (associateCheckNum > 0) {
                    do {
                        i++;
                        activity.associates.add(new AssociateListBean(0L, 0L, "", 0, "", "", 4));
                    } while (i < associateCheckNum);

                }
                // With an associate count of 0 the adapter is not given the rebuilt list;
                // updateEmptyView runs in both cases and reads showEmptyView.
                if (data.getAssociateNum() == 0) {
                    activity.showEmptyView = true;
                } else {
                    // 不显示EmptyView
                    activity.showEmptyView = false;
                    activity.getAdapter().removeEmptyView();
                    activity.getAdapter().setList(activity.associates);
                }
                activity.updateEmptyView();
            }
        }
    }
}
