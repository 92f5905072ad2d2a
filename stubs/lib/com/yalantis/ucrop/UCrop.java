// Stand-in for PictureSelector's uCrop fork (v3) com.yalantis.ucrop.UCrop: no crop screen here; start() crops the source
// image to the requested aspect ratio (centred) into the destination and returns the result to the fragment's
// onActivityResult, as the crop screen would.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX";
    public static final String EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final int RESULT_ERROR = 96;

    private final Uri mSource, mDestination;
    private Options mOptions = new Options();

    private UCrop(Uri source, Uri destination) {
        mSource = source;
        mDestination = destination;
    }

    /**
     * dataSource is ignored here, while the PictureSelector fork uses it to list the images for
     * multiple crop.
     */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        mOptions = options;
        return this;
    }

    /**
     * Ignored in this stub; the fork's crop screen loads its images through this engine.
     */
    public void setImageEngine(UCropImageEngine engine) {
    }

    /**
     * Decoding, cropping and writing all run on the calling thread before start returns, and only
     * the result delivery is posted; UCrop instead launches its crop activity for a result.
     */
    public void start(Context context, final Fragment fragment, final int requestCode) {
        final Intent data = new Intent();
        int resultCode = Activity.RESULT_OK;
        try {
            crop(context.getContentResolver(), data);
        } catch (Exception e) {
            resultCode = RESULT_ERROR;
            data.putExtra(EXTRA_ERROR, e);
        }
        final int code = resultCode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fragment.onActivityResult(requestCode, code, data);
            }
        });
    }

    private void crop(ContentResolver resolver, Intent data) throws Exception {
        Bitmap source;
        try (InputStream in = resolver.openInputStream(mSource)) {
            source = BitmapFactory.decodeStream(in);
        }
        if (source == null) throw new IllegalArgumentException("cannot decode " + mSource);
        float ratio = mOptions.aspectX > 0 && mOptions.aspectY > 0
                ? mOptions.aspectX / mOptions.aspectY : (float) source.getWidth() / source.getHeight();
        int w = source.getWidth(), h = source.getHeight();
        if ((float) w / h > ratio) w = Math.round(h * ratio);
        else h = Math.round(w / ratio);
        int x = (source.getWidth() - w) / 2, y = (source.getHeight() - h) / 2;
        Bitmap cropped = Bitmap.createBitmap(source, x, y, w, h);
        try (OutputStream out = resolver.openOutputStream(mDestination)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        data.putExtra(EXTRA_OUTPUT_URI, mDestination)
                .putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) w / h)
                .putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, w)
                .putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, h)
                .putExtra(EXTRA_OUTPUT_OFFSET_X, x)
                .putExtra(EXTRA_OUTPUT_OFFSET_Y, y);
    }

    /** Crop screen options; only the aspect ratio matters here, the rest shape a crop screen this stand-in does not show. */
    public static class Options {
        float aspectX, aspectY;

        public void withAspectRatio(float x, float y) {
            aspectX = x;
            aspectY = y;
        }

        public void setHideBottomControls(boolean hide) { }
        public void setFreeStyleCropEnabled(boolean enabled) { }
        public void setShowCropFrame(boolean show) { }
        public void setShowCropGrid(boolean show) { }
        public void setCircleDimmedLayer(boolean isCircle) { }
        public void setCropOutputPathDir(String dir) { }
        public void isCropDragSmoothToCenter(boolean smooth) { }
        public void setSkipCropMimeType(String... mimeTypes) { }
        public void isForbidCropGifWebp(boolean forbid) { }
        public void isForbidSkipMultipleCrop(boolean forbid) { }
        public void setMaxScaleMultiplier(float multiplier) { }
        public void setStatusBarColor(int color) { }
        public void setToolbarColor(int color) { }
    }
}
