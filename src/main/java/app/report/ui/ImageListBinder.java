package app.report.ui;

import android.widget.ImageView;

import com.just.agentweb.LogUtils;
import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R$id;
import com.garvefen.common.report.act.ReportActivity;

import n1.Unit;
import n1.t.a.Function3;
import n1.t.b.Intrinsics;
import n1.t.b.Lambda;

import app.ui.view.ViewExtKt;

import app.support.AdaptUtils;

/**
 * Binds one image cell: it loads the URL with corners of 5 dp and opens a preview on tap.
 */
public final class ImageListBinder extends Lambda implements Function3 {

    public final ReportActivity activity;

    public ImageListBinder(ReportActivity reportActivity) {
        super(3);
        this.activity = reportActivity;
    }

    public Object c(Object viewHolder, Object imgUrl, Object num) {
        ViewHolder holder = (ViewHolder) viewHolder;
        String str = (String) imgUrl;
        ((Number) num).intValue();
        Intrinsics.e(holder, "holder_img");
        // A null URL in the image list throws here.
        Intrinsics.e(str, "t_img");
        int i = R$id.iv_img;
        LogUtils.n1((ImageView) holder.getView(i), str, 0, 0, false, false, AdaptUtils.dip2px(5.0f), false, false, 222);
        // A new handler is made per bind, so a recycled holder always opens its current URL.
        ViewExtKt.onClick(holder.getView(i), new ImagePreviewOpener(this.activity, holder, str));
        return Unit.a;
    }
}
