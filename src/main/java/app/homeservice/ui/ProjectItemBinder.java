package app.homeservice.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.just.agentweb.LogUtils;
import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.bean.ProjectBean;

import l1.a.a.a.AdaptUtils;
import n1.Unit;
import n1.t.a.Function3;
import n1.t.b.Intrinsics;
import n1.t.b.Lambda;

public final class ProjectItemBinder extends Lambda implements Function3 {

    public static final ProjectItemBinder INSTANCE = new ProjectItemBinder();

    public ProjectItemBinder() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ViewHolder viewHolder = (ViewHolder) obj;
        ProjectBean.ItemListBean itemListBean = (ProjectBean.ItemListBean) obj2;
        ((Number) obj3).intValue();
        Intrinsics.e(viewHolder, "holder");
        Intrinsics.e(itemListBean, "t");
        ImageView imageView = (ImageView) viewHolder.getView(2131362612);
        String coverImage = itemListBean.getCoverImage();
        // Loads the cover with corners of 8 dp converted to px; 222 acts as a flag mask for the
        // defaults, so keep it in step with the argument list.
        LogUtils.n1(imageView, coverImage, 0, 0, false, false, AdaptUtils.dp2px(8.0f), false, false, 222);

        ((TextView) viewHolder.getView(2131363879)).setText(String.valueOf(itemListBean.getProjectName()));
        return Unit.INSTANCE;
    }
}
