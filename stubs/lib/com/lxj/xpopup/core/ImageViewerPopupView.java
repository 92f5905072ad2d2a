// Stand-in for XPopup 2.x (com.lxj.xpopup.core.ImageViewerPopupView): one image on black, loaded by the XPopupImageLoader, with an optional save button.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.util.XPermission;
import com.lxj.xpopup.util.XPopupUtils;

public class ImageViewerPopupView extends BasePopupView {
    /**
     * Stored but not used here, while XPopup animates the picture out of this view on open and
     * back into it on dismiss.
     */
    protected ImageView srcView;
    protected Object url;
    protected XPopupImageLoader imageLoader;
    /**
     * Has no effect in this stub, which shows one image, while in XPopup it makes the image pager
     * wrap around.
     */
    protected boolean isInfinite = false;
    protected boolean isShowSaveBtn = true;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        createContainer(Gravity.CENTER, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected View createImplView() {
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A tap dismisses at once; this stub has no pinch zoom and no drag-down to close, which
        // XPopup's viewer offers.
        image.setOnClickListener(v -> dismiss());
        root.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (imageLoader != null && url != null) imageLoader.loadImage(0, url, image);
        if (isShowSaveBtn) {
            TextView save = new TextView(getContext());
            save.setText("保存");
            save.setTextColor(Color.WHITE);
            save.setPadding(40, 24, 40, 24);
            save.setOnClickListener(v -> XPermission.create(getContext(), "STORAGE").callback(new XPermission.SimpleCallback() {
                @Override
                public void onGranted() {
                    XPopupUtils.saveBmpToAlbum(getContext(), imageLoader, url);
                }

                @Override
                public void onDenied() {
                }
            }).request());
            root.addView(save, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        return root;
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.srcView = srcView;
        this.url = url;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewerPopupView isInfinite(boolean isInfinite) {
        this.isInfinite = isInfinite;
        return this;
    }

    public ImageViewerPopupView isShowSaveButton(boolean isShowSaveBtn) {
        this.isShowSaveBtn = isShowSaveBtn;
        return this;
    }
}
