/*
 * Click handler for a report thumbnail. It hands UiHelper.loadImageInto a new XPopup builder tied
 * to the activity, the holder's image view and the stored URL.
 */
package app.report.ui;

import android.view.View;
import android.widget.ImageView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R$id;
import com.garvefen.common.act.ReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.support.UiHelper;
import com.lxj.xpopup.XPopup;

public final class ImagePreviewOpener extends Lambda implements Function1 {

    public final ReportActivity activity;
    public final ViewHolder holder;
    public final String imageUrl;

    public ImagePreviewOpener(ReportActivity reportActivity, ViewHolder holder, String imageUrl) {
        super(1);
        this.activity = reportActivity;
        this.holder = holder;
        this.imageUrl = imageUrl;
    }

    @Override
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        // The image view is looked up from the holder at tap time rather than stored, so it is
        // whichever view the holder has when clicked.
        UiHelper.loadImageInto(new XPopup.Builder(this.activity), (ImageView) this.holder.getView(R$id.iv_img), this.imageUrl, false);
        return Unit.INSTANCE;
    }
}
