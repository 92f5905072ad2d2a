/*
 * Receives a loaded resource for a FullGuideDialog, casts it to a Bitmap, and shows it in the
 * dialog's guide_iv_img image view when that view exists.
 */
package app.splash.guide;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.splash.dialog.FullGuideDialog;

import n1.t.b.Intrinsics;

import s.f.a.q.l.g;
import s.f.a.q.m.d;

public final class GuideImageTarget extends g {
    public final FullGuideDialog dialog;

    public GuideImageTarget(FullGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void b(Object resource, d transition) {
        Intrinsics.e(resource, "resource");
        // The cast requires the delivered resource to be a Bitmap, otherwise ClassCastException is
        // thrown.
        Bitmap bitmap = (Bitmap)resource;
        FullGuideDialog fullGuideDialog = this.dialog;
        int imageId = R.id.guide_iv_img;
        // When the dialog has no view with this id, the bitmap is dropped instead of causing a
        // NullPointerException.
        if ((ImageView)fullGuideDialog.findViewById(imageId) != null) {
            ((ImageView)this.dialog.findViewById(imageId)).setImageBitmap(bitmap);
        }

    }
}
