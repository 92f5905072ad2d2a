/*
 * Lazy initializer that renders one of CommonRatingBar's star bitmaps from a drawable resource:
 * type 0 is the background star and type 1 the foreground star. It reads starSize and starPadding
 * when it is first invoked, so the view's state at that moment fixes the bitmap size; in the
 * normal draw path that moment comes after onMeasure. The drawable is scaled to a starSize square
 * at the top left, and if getDrawable returns null the bitmap stays transparent. Any other type
 * throws a NullPointerException.
 */
package com.garvefen.common.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StarBitmapFactory extends Lambda<Object> implements Function0<Object> {
    public final int type;
    public final Object ratingBar;
    public final Object context;

    public StarBitmapFactory(int type, Object ratingBar, Object context) {
        super(0);
        this.type = type;
        this.ratingBar = ratingBar;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int kind = this.type;
        Object bitmap;
        int size;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            } else {
                size = ((CommonRatingBar) this.ratingBar).starSize;
                // The foreground bitmap is wider by the truncated padding, which leaves a
                // transparent gap on the right so repeated tiles are spaced like the background
                // stars; example: size 30 and padding 10 give 40 by 30.
                bitmap = Bitmap.createBitmap((int) ((CommonRatingBar) this.ratingBar).starPadding + size, size, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas((Bitmap) bitmap);
                Drawable drawable = ContextCompat.getDrawable((android.content.Context) this.context, ((CommonRatingBar) this.ratingBar).starDrawableRes);
                if (drawable != null) {
                    size = ((CommonRatingBar) this.ratingBar).starSize;
                    drawable.setBounds(0, 0, size, size);
                }

                if (drawable != null) {
                    drawable.draw(canvas);
                }

                return bitmap;
            }
        } else {
            size = ((CommonRatingBar) this.ratingBar).starSize;
            // starSize must be positive here, because createBitmap rejects zero or negative sizes;
            // this type is only reached from onDraw after the -1 check on starBgDrawableRes.
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas((Bitmap) bitmap);
            Drawable drawable = ContextCompat.getDrawable((android.content.Context) this.context, ((CommonRatingBar) this.ratingBar).starBgDrawableRes);
            if (drawable != null) {
                size = ((CommonRatingBar) this.ratingBar).starSize;
                drawable.setBounds(0, 0, size, size);
            }

            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
        return bitmap;
    }
}
