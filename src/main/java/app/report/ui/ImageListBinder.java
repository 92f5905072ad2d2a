/*
 * Binds one thumbnail in a report type's horizontal image strip. The image URL is loaded into the
 * row's image view, and a tap on that same view opens a preview through ImagePreviewOpener.
 */
package app.report.ui;

import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.widget.ImageView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R$id;
import com.garvefen.common.act.ReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;


public final class ImageListBinder extends Lambda implements Function3 {

    public final ReportActivity activity;

    public ImageListBinder(ReportActivity reportActivity) {
        super(3);
        this.activity = reportActivity;
    }

    public Object invoke(Object viewHolder, Object imgUrl, Object num) {
        ViewHolder holder = (ViewHolder) viewHolder;
        String str = (String) imgUrl;
        ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(holder, "holder_img");
        Intrinsics.checkNotNullParameter(str, "t_img");
        int i = R$id.iv_img;
        // 5dp converted to pixels is passed in the slot that the icon loads in FileItemBinder
        // leave at 0.
        ImageViewExtKt.load((ImageView) holder.getView(i), str, 0, 0, false, false, ConvertUtils.dp2px(5.0f), false, false);
        // The opener keeps the holder and URL of this bind, so each rebind attaches a handler for
        // the current image.
        ViewExtKt.onClick(holder.getView(i), new ImagePreviewOpener(this.activity, holder, str));
        return Unit.INSTANCE;
    }
}
