/*
 * A GSY player subclass that uses its own layout and lets callers load a cover image into the
 * thumbnail view by URL. All playback and UI state handling is left to StandardGSYVideoPlayer.
 */
package com.garvefen.healthmgr.healthProject.view;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.garvefen.healthmgr.R;

import kotlin.jvm.internal.Intrinsics;

public final class CxydVideoPlayer extends StandardGSYVideoPlayer {
    @Override
    public int getLayoutId() {
        // The layout must contain a thumbImage view, or loadThumbnail's lookup fails its not-null
        // check.
        return 2131559095;
    }

    public CxydVideoPlayer(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    public CxydVideoPlayer(Context context) {
        this(context, null, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    /**
     * Throws if url is null. Otherwise it finds the thumbnail view and hands the URL to the shared
     * image loader.
     */
    public final void loadThumbnail(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        ImageView imageView = (ImageView) findViewById(R.id.thumbImage);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "thumbImage");
        ImageViewExtKt.load(imageView, url, 0, 0, false, false, 0, false, false);
    }

    /**
     * The int argument is ignored. Only context and attributeSet reach the base constructor.
     */
    public CxydVideoPlayer(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
