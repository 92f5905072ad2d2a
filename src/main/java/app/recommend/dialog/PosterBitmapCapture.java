package app.recommend.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.just.agentweb.LogUtils;
import com.garvefen.healthmgr.recommend.dialog.PosterDialog;

import n1.Unit;
import n1.r.Continuation;
import n1.r.j.a.DebugMetadata;
import n1.r.j.a.SuspendLambda;
import n1.t.a.Function2;

@DebugMetadata(c = "com.garvefen.healthmgr.recommend.dialog.PosterDialog$getSharBitmap$2", f = "PosterDialog.kt", l = {}, m = "invokeSuspend")
public final class PosterBitmapCapture extends SuspendLambda implements Function2 {
    public final PosterDialog dialog;

    @Override
    public Object invoke(Object obj, Object obj2) {
        return new PosterBitmapCapture(this.dialog, (Continuation) obj2).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LogUtils.h2(obj);
        Bitmap bitmap = null;
        View selectView = this.dialog.getSelectView();
        Canvas sharedCanvas = s.x.a.j.d.a;
        // An ImageView that already holds a BitmapDrawable returns that bitmap itself, not a copy,
        // so callers must not recycle it.
        if (selectView instanceof ImageView) {
            Drawable drawable = ((ImageView) selectView).getDrawable();
            if (drawable != null && (drawable instanceof BitmapDrawable)) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        selectView.clearFocus();
        // The scale of 1.0 keeps output size equal to the view size. A zero width or height goes
        // straight to bitmap creation.
        int width = (int) (((float) selectView.getWidth()) * 1.0f);
        int height = (int) (((float) selectView.getHeight()) * 1.0f);
        // A null result, for example when creation fails, makes the method return null.
        Bitmap created = s.x.a.j.d.a(width, height, Bitmap.Config.ARGB_8888, 1);
        if (created != null) {
            // Draw the view onto the bitmap over a white background
            Canvas canvas = s.x.a.j.d.a;
            // The Canvas is shared through a static field, so drawing holds its lock. Detaching
            // the bitmap afterwards stops the next caller from drawing onto this one.
            synchronized (canvas) {
                canvas.setBitmap(created);
                canvas.save();
                // -1 is opaque white, so transparent parts of the view come out white.
                canvas.drawColor(-1);
                canvas.scale(1.0f, 1.0f);
                selectView.draw(canvas);
                canvas.restore();
                canvas.setBitmap(null);
            }
            bitmap = created;
        }
        return bitmap;
    }

    public PosterBitmapCapture(PosterDialog posterDialog, Continuation<? super PosterBitmapCapture> continuation) {
        super(2, continuation);
        this.dialog = posterDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PosterBitmapCapture(this.dialog, (Continuation) continuation);
    }
}
