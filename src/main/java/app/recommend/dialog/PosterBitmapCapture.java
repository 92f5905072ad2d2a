/*
 * Coroutine body that returns a Bitmap of the poster dialog's currently selected view. If that
 * view is an ImageView holding a BitmapDrawable, the drawable's own bitmap is returned as is.
 * Otherwise a new ARGB_8888 bitmap of the view's size is created and the view is drawn into it at
 * scale 1 through one static Canvas shared by all instances. The result is null when bitmap
 * creation fails. invoke and create each build a fresh instance bound to the same dialog, so
 * separate runs share only the canvas.
 */
package app.recommend.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import kotlin.ResultKt;
import com.garvefen.healthmgr.recommend.dialog.PosterDialog;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.garvefen.healthmgr.recommend.dialog.PosterDialog$getSharBitmap$2", f = "PosterDialog.kt", l = {}, m = "invokeSuspend")
public final class PosterBitmapCapture extends SuspendLambda implements Function2<Object, Object, Object> {
    // Shared by every capture; all use of it happens inside the synchronized block below.
    public static final Canvas CANVAS = new Canvas();
    public final PosterDialog dialog;

    @Override
    public Object invoke(Object obj, Object obj2) {
        return new PosterBitmapCapture(this.dialog, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows any failure carried by the resume value before any work starts.
        ResultKt.throwOnFailure(obj);
        Bitmap bitmap = null;
        // Must be non-null: a null view fails the instanceof test and then throws at clearFocus.
        View selectView = this.dialog.getSelectView();
        if (selectView instanceof ImageView) {
            Drawable drawable = ((ImageView) selectView).getDrawable();
            // An ImageView with no drawable, or with a drawable that is not a BitmapDrawable,
            // falls through to drawing the view.
            if (drawable != null && (drawable instanceof BitmapDrawable)) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        selectView.clearFocus();
        // The 1.0 factor keeps the bitmap at the view's pixel size, so a 300 by 500 view gives a
        // 300 by 500 bitmap.
        int width = (int) (((float) selectView.getWidth()) * 1.0f);
        int height = (int) (((float) selectView.getHeight()) * 1.0f);
        // May return null, in which case nothing is drawn and the method returns null.
        Bitmap created = QMUIDrawableHelper.createBitmapSafely(width, height, Bitmap.Config.ARGB_8888, 1);
        if (created != null) {
            // Draw the view onto the bitmap over a white background
            Canvas canvas = CANVAS;
            // Locked because CANVAS is static, so concurrent captures would otherwise swap target
            // bitmaps under each other.
            synchronized (canvas) {
                canvas.setBitmap(created);
                canvas.save();
                canvas.drawColor(-1);
                canvas.scale(1.0f, 1.0f);
                selectView.draw(canvas);
                canvas.restore();
                // Detaches the bitmap so that the shared canvas keeps no reference to it after the
                // block ends.
                canvas.setBitmap(null);
            }
            bitmap = created;
        }
        return bitmap;
    }

    public PosterBitmapCapture(PosterDialog posterDialog, Continuation<? super PosterBitmapCapture> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = posterDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PosterBitmapCapture(this.dialog, (Continuation) continuation);
    }
}
