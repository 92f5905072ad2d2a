/*
 * Glide transformation that center-crops a bitmap, redraws it through a shader onto a rounded
 * rectangle, then repaints chosen corners square so only some corners look rounded. The radius and
 * corner flags are static, so every instance shares them and each constructor call overwrites the
 * radius.
 */
package app.audio.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garvefen.common.androidktx.core.CommonExtKt;

import java.security.MessageDigest;

public class RoundedCornersTransform extends CenterCrop {
    public static float radius;
    public static boolean squareTopLeft = false;
    public static boolean squareTopRight = false;
    public static boolean squareBottomLeft = false;
    public static boolean squareBottomRight = false;
    public RoundedCornersTransform(Context context,int radius) {
        super();
        // Converts the dp argument to pixels and truncates to a whole number; for example 8dp at
        // density 2 gives 16.
        this.radius = (int) CommonExtKt.dp2px(context,radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        toTransform = super.transform(pool, toTransform, outWidth, outHeight);
        // Takes a pooled bitmap of the cropped size, allocating one only when the pool returns
        // null.
        Bitmap outputBitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if (outputBitmap == null) {
            outputBitmap = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(outputBitmap);
        Paint paint = new Paint();
        // With CLAMP tiling, each shape drawn with this paint copies the image pixels under it.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
        //先画圆角
        canvas.drawRoundRect(rectF, radius, radius, paint);

        //再把原来的矩形四个角补上，达到看上去只有一边是圆角的目的
        //左上角
        if (squareTopLeft) {
            // Fills the radius-sized square at this corner with the original pixels, hiding the
            // curve; with radius 16 this is the 16 by 16 block at the origin.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        //右上角
        if (squareTopRight) {
            canvas.drawRect(canvas.getWidth()-radius, 0, canvas.getWidth(), radius, paint);
        }
        //左下角
        if (squareBottomLeft) {
            canvas.drawRect(0, canvas.getHeight()-radius, radius, canvas.getHeight(), paint);
        }
        //右下角
        if (squareBottomRight) {
            canvas.drawRect(canvas.getWidth()-radius, canvas.getHeight()-radius, canvas.getWidth(), canvas.getHeight(), paint);
        }
        return outputBitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

}
