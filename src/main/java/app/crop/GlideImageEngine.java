package app.crop;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.garvefen.common.R;

import s.f.a.Glide;
import s.f.a.m.MultiTransformation;
import s.f.a.m.v.c.i;
import s.f.a.m.v.c.m;
import s.f.a.m.v.c.z;

/**
 * Glide-backed image loader for the picture selector, kept as one instance through Holder.
 */
public class GlideImageEngine implements ImageEngine {

    private GlideImageEngine() {
    }

    /**
     * Holder builds the single instance on first access to Holder.INSTANCE.
     */
    public static final class Holder {
        public static final GlideImageEngine INSTANCE = new GlideImageEngine();
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Loading is skipped when the context no longer allows a request, so nothing loads into a
        // closed screen.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.e(context)
                .k()
                .load(url)
                .into(imageView);
    }

    /**
     * 加载图片
     *
     * @param longImageWidth  宽
     * @param longImageHeight 高
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int longImageWidth, int longImageHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Decodes at the long-image size given by the caller.
        Glide.e(context)
                .k()
                .load(url)
                .i(longImageWidth, longImageHeight)
                .into(imageView);
    }

    /**
     * 加载相册目录封面
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Album covers load at 180x180 and half scale, with an 8-pixel rounded transform and a
        // placeholder while loading.
        Glide.e(context)
                .f()
                .load(url)
                .i(180, 180)
                .o(0.5f)
                .q(new MultiTransformation<>(new i(),
                        new z(8)), true)
                .j(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * 加载图片列表图片
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells load at 200x200 with a placeholder; the same context check applies as in
        // other loads.
        Glide.e(context)
                .k()
                .load(url)
                .i(200, 200)
                .r(m.c, new i())
                .j(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * 暂停加载
     */
    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Pauses requests for this context; resumeRequests must follow, or images stay unloaded.
        Glide.e(context).o();
    }

    /**
     * 恢复加载
     */
    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.e(context).p();
    }
}
