package com.garvefen.healthmgr.healthProject.act;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.act.AdaptActivity;
import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.bean.WebContentDetailBean;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthProject.adapter.VideoDataSourceAdapter;
import com.garvefen.healthmgr.healthProject.bean.ProjectDetailBean;
import com.garvefen.healthmgr.healthProject.view.CxydVideoPlayer;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.List;

import app.data.livedata.ProjectDetailLoader;
import app.health.listener.VideoContentObserver;
import app.health.listener.VideoFullscreenClickListener;
import app.health.listener.VideoItemClickListener;
import app.health.listener.VideoPlayerCallback;

/**
 * Plays the video of the selected associated content of a project and lists the others for
 * switching; the extra "WebContentDetailBean" names the project and the content to start with.
 */
public final class VideoPlayActivity extends AdaptActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_INDEX = 0;

    public JkServiceViewModel jkServiceViewModel;
    public VideoDataSourceAdapter mAdapter;
    public ProjectDetailBean.AssociationContent content;
    /** The adapter is built over this list instance, so it is changed in place. */
    public final List<ProjectDetailBean.AssociationContent> videoList = new ArrayList<>();
    public OrientationUtils orientationUtils;
    /** Set once playback has been prepared; rotation follows the system from then on. */
    public boolean isFullScreen;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initView() {
        ((TitleBar) findViewById(R.id.titleBar)).leftImageView().setOnClickListener(v -> onBackPressed());
        CxydVideoPlayer player = findViewById(R.id.videoPlayer);
        orientationUtils = new OrientationUtils(this, player);
        orientationUtils.setEnable(false);
        findViewById(R.id.fullscreen).setOnClickListener(new VideoFullscreenClickListener(this));
        RecyclerView videoRv = findViewById(R.id.videoRv);
        videoRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VideoDataSourceAdapter(R.layout.item_video_data_source, videoList);
        mAdapter.setOnItemClickListener(new VideoItemClickListener(this));
        videoRv.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        WebContentDetailBean detail = getIntent().getParcelableExtra("WebContentDetailBean");
        jkServiceViewModel = ActivityExtKt.getVM(this, JkServiceViewModel.class);
        jkServiceViewModel.projectDetail.observe(this, new VideoContentObserver(this, detail));
        if (detail != null) {
            jkServiceViewModel.projectDetail.setSource(
                    new ProjectDetailLoader(jkServiceViewModel.getServiceApi(), detail.getProjectId()).result);
        }
    }

    public final VideoDataSourceAdapter getAdapter() {
        return mAdapter;
    }

    public final OrientationUtils getOrientationUtils() {
        return orientationUtils;
    }

    /** Sets up the player for the current content and starts it. */
    public final void showVideoContent() {
        ((TextView) findViewById(R.id.tvVideoTitle)).setText(content.getTitle());
        CxydVideoPlayer player = findViewById(R.id.videoPlayer);
        player.loadThumbnail(content.getBigCoverImage());
        new GSYVideoOptionBuilder().setUrl(content.getFile().getFileUrl()).setThumbPlay(false).setCacheWithPlay(true)
                .setVideoAllCallBack(new VideoPlayerCallback(this)).build(player);
        player.startPlayLogic();
    }

    /** Shows the play state (1 playing, 0 not) on the current content's row. */
    public static void updatePlayState(VideoPlayActivity activity, int state) {
        int index = activity.videoList.indexOf(activity.content);
        if (index < 0) return;
        activity.videoList.get(index).setPlayState(state);
        activity.mAdapter.notifyItemChanged(index);
    }

    @Override
    public void onPause() {
        ((CxydVideoPlayer) findViewById(R.id.videoPlayer)).onVideoPause();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) orientationUtils.backToProtVideo();
        CxydVideoPlayer player = findViewById(R.id.videoPlayer);
        player.setVideoAllCallBack(null);
        player.release();
        super.onBackPressed();
    }
}
