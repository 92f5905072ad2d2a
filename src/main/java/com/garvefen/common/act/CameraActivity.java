/*
 * Hosts a camera view that takes a photo or a video and hands the result to other screens through
 * LiveEventBus before finishing. initData reads the "type" extra. initView creates the "video" and
 * "temp" directories under the app's external files and wires the view's listeners. A photo is
 * written as PNG into the temp directory and passed to Luban, whose ImageResultListener posts the
 * compressed path on a channel chosen by type. A video goes straight to the "ActionVideo" channel
 * as a path-and-duration map, and onPause/onResume forward the lifecycle to the view.
 */
package com.garvefen.common.act;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.R;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import top.zibin.luban.Luban;

import app.chat.ui.CameraLeftClickListener;
import app.chat.ui.CameraRightClickListener;

public final class CameraActivity extends AdaptActivity {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Read by ImageResultListener to pick the event channel; it stays empty when the intent has no
     * "type" extra, which sends photos to the default channel.
     */
    public String type = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }


    @Override
    public void initData() {
        String stringExtra = getIntent().getStringExtra("type");
        if (stringExtra == null) {
            stringExtra = "";
        }
        type = stringExtra;
    }


    @Override
    public void initView() {
        // A failure here, such as getExternalFilesDir returning null so checkNotNull throws, is
        // only logged by the catch below, and every setup step after the failing one is skipped.
        try {
            File externalFilesDir = getExternalFilesDir("video");
            Intrinsics.checkNotNull(externalFilesDir);
            String absolutePath = externalFilesDir.getAbsolutePath();
            File externalFilesDir2 = getExternalFilesDir("temp");
            Intrinsics.checkNotNull(externalFilesDir2);
            String absolutePath2 = externalFilesDir2.getAbsolutePath();
            // Both directories are created up front: the view saves recordings into the first, and
            // captured and compressed photos go into the second.
            File file = new File(absolutePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(absolutePath2);
            if (!file2.exists()) {
                file2.mkdirs();
            }
            ((JCameraView) findViewById(R.id.jCameraView)).setSaveVideoPath(absolutePath);
            ((JCameraView) findViewById(R.id.jCameraView)).setFeatures(259);
            ((JCameraView) findViewById(R.id.jCameraView)).setMediaQuality(1200000);
            ((JCameraView) findViewById(R.id.jCameraView)).setErrorLisenter(new CameraErrorListener());
            ((JCameraView) findViewById(R.id.jCameraView)).setJCameraLisenter(new JCameraListener() {
                @Override
                public void captureSuccess(Bitmap bitmap) {
                    // This runs later as a camera callback, outside initView's try, so an IO error
                    // here propagates from the callback instead of being logged.
                    try {
                        // Naming by the current time in milliseconds, as in <millis>.png, keeps
                        // successive captures from overwriting each other in the temp directory.
                        File file3 = new File(absolutePath2, System.currentTimeMillis() + ".png");
                        if (!file3.exists()) {
                            file3.createNewFile();
                        }
                        // A null bitmap leaves an empty file, which is still handed to Luban
                        // below.
                        if (bitmap != null) {
                            try (FileOutputStream out = new FileOutputStream(file3)) {
                                // PNG is lossless, so the quality argument of 100 does not change
                                // the output.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            }
                        }
                        Luban.Builder builder = Luban.with(CameraActivity.this);
                        builder.load(file3);
                        builder.ignoreBy(100);
                        builder.setTargetDir(absolutePath2);
                        // The listener gets the uncompressed file so it can delete it once the
                        // compressed copy has been posted.
                        builder.setCompressListener(new ImageResultListener(CameraActivity.this, file3));
                        builder.launch();
                    } catch (Throwable e) {
                        throw sneakyThrow(e);
                    }
                }

                @Override
                public void recordSuccess(String str, Bitmap bitmap) {
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    mediaMetadataRetriever.setDataSource(str);
                    // The value read with metadata key 9 is posted as the "duration" entry, a
                    // String that is null when the retriever has no such value.
                    String duration = mediaMetadataRetriever.extractMetadata(9);
                    LiveEventBus.get("ActionVideo").post(MapsKt.mapOf(new Pair<>("path", str), new Pair<>("duration", duration)));
                    // The recording reaches other screens only through the event bus; this
                    // activity sets no result before finishing.
                    CameraActivity.this.finish();
                }

                // Rethrows checked exceptions of the file operations unwrapped
                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
            ((JCameraView) findViewById(R.id.jCameraView)).setLeftClickListener(new CameraLeftClickListener(this));
            ((JCameraView) findViewById(R.id.jCameraView)).setRightClickListener(new CameraRightClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Forwarding after the superclass call keeps the camera view's own pause and resume in
        // step with the activity.
        super.onPause();
        ((JCameraView) findViewById(R.id.jCameraView)).onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((JCameraView) findViewById(R.id.jCameraView)).onResume();
    }
}
