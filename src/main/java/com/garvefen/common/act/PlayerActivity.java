/*
 * Builds a black full-screen frame with a centered VideoView in code and starts playing the "url"
 * extra at once.
 */
package com.garvefen.common.act;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays a chat video, given by the "url" extra, full screen with the system player controls.
 */
public final class PlayerActivity extends AdaptActivity {

    @Override
    public int getLayoutId() {
        // No layout resource is given; initView sets the content view itself.
        return 0;
    }

    @Override
    public void initView() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        VideoView videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        setContentView(root);
        // The controller shows play, pause and seek controls when the video is touched.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("url"));
        videoView.start();
    }

    @Override
    public void initData() {
    }
}
