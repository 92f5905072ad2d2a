package com.garvefen.healthmgr.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvefen.common.App;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.healthmgr.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.audio.player.RoundedCornersTransform;
import app.ui.view.ViewExtKt;
import s.f.a.b;
import s.f.a.m.t.k;
import s.f.a.q.a;
import s.f.a.q.m.d;
import s.t.c.i.l;

/**
 * 显示图片的弹框，关闭时一并结束所在页面
 */

public final class CommitAccountDialog extends CenterPopupView {

    public CommitAccountDialog(Context context, String url) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @Override
    public int getMaxWidth() {
        // The popup may be as wide as the value l.s gives for this context.
        return l.s(this.getContext());
    }

    @Override
    public int getImplLayoutId() {
        return 2131558699;
    }

    public String url;

    @Override
    public void o() {

        // With an empty url nothing is loaded and the image view keeps its layout content.
        if (!TextUtils.isEmpty(url)) {
            // Only the top corners are rounded; the two bottom ones are set square so the image
            // meets the close button below it flush.
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(App.getAppContext(), 7);
            roundedCornersTransform.setSquareTopLeft(false);
            roundedCornersTransform.setSquareTopRight(false);
            roundedCornersTransform.setSquareBottomLeft(true);
            roundedCornersTransform.setSquareBottomRight(true);


            // Disk caching is turned off, so each showing fetches the image again.
            a baseOptions = ((s.f.a.q.h) (new s.f.a.q.h()).q(roundedCornersTransform, true)).e(k.b);
            Intrinsics.checkNotNullExpressionValue(baseOptions, "RequestOptions()\n       …y(DiskCacheStrategy.NONE)");
            s.f.a.q.h requestOptions = (s.f.a.q.h) baseOptions;


            s.f.a.h glideRequest = b.e(App.getAppContext())
                    .f()
                    .C(url)
                    .b(requestOptions);

            // The bitmap is set straight on the view once loaded, with no placeholder or error
            // image.
            glideRequest.A(new s.f.a.q.l.g() {

                @Override
                public void b(Object resource, d transition) {
                    Bitmap bitmap = (Bitmap) resource;

                    Intrinsics.checkNotNullParameter(bitmap, "resource");
                    ((ImageView) CommitAccountDialog.this.findViewById(R.id.iv_img)).setImageBitmap(bitmap);

                }
            }, null, glideRequest, s.f.a.s.d.a);

        }


        class CloseClickHandler extends Lambda implements Function1 {
            public Object invoke(Object it) {
                Intrinsics.checkNotNullParameter((View) it, "it");
                // Dismisses the popup first, then finishes the hosting activity unless it is
                // already finishing, so closing the dialog leaves the page too.
                CommitAccountDialog.this.e();
                if (CommitAccountDialog.this.getActivity() != null && !CommitAccountDialog.this.getActivity().isFinishing()) {

                    CommitAccountDialog.this.getActivity().finish();
                }
                return Unit.INSTANCE;
            }

            CloseClickHandler() {
                super(1);
            }
        }

        ShapeTextView closeView = (ShapeTextView) this.findViewById(R.id.tv_close);
        Intrinsics.checkNotNullExpressionValue(closeView, "tv_close");

        ViewExtKt.onClickWithView(closeView, new CloseClickHandler());
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }
}
