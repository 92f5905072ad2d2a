/*
 * Plays the audio of a health project and lists its associated contents. initView colours the
 * title bar and wires each transport button and list row to a listener class that receives this
 * activity. It also attaches AudioDataSourceAdapter over contentList. initData observes the view
 * model's projectDetail with AudioContentObserver, then points that live data at a
 * ProjectDetailLoader for the project id from the intent. showAudioContent renders the content
 * field and starts the player, togglePlayback pauses or resumes, and back and destroy both release
 * the player.
 */
package com.garvefen.healthmgr.healthProject.act;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.androidktx.core.ResourceExtKt;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.act.AdaptActivity;
import com.garvefen.common.bean.WebContentDetailBean;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthProject.adapter.AudioDataSourceAdapter;
import com.garvefen.healthmgr.healthProject.bean.ProjectDetailBean;
import com.garvefen.healthmgr.healthProject.view.AudioPlayer;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import app.data.livedata.ProjectDetailLoader;
import app.data.livedata.ServiceRepository;
import app.health.listener.AudioContentObserver;
import app.health.listener.AudioForwardClickListener;
import app.health.listener.AudioItemClickListener;
import app.health.listener.AudioNextClickListener;
import app.health.listener.AudioPlayStateToggleListener;
import app.health.listener.AudioPreviousClickListener;
import app.health.listener.AudioRewindClickListener;
import app.health.listener.AudioVideoCallback;
import app.ui.view.ViewExtKt;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AudioPlayActivity extends AdaptActivity {

  /**
   * Assigned in initData, so it is null until that runs.
   */
  public JkServiceViewModel jkServiceViewModel;

  /**
   * Created in initView and read through getAdapter; it is null before initView.
   */
  public AudioDataSourceAdapter mAdapter;
  /**
   * The item that showAudioContent renders. It must be non-null with a non-empty author list
   * whenever that method runs.
   */
  public ProjectDetailBean.AssociationContent content;
  /**
   * Final list handed to the adapter in initView, so the reference the adapter received never
   * changes.
   */
  public final List<ProjectDetailBean.AssociationContent> contentList = new ArrayList<>();


  @Override public int getLayoutId() {
    return 2131558477;
  }

  @Override public void initView() {
    findViewById(R.id.fakeTitleBar).setBackgroundColor(ResourceExtKt.color(this, 2131100264));
    ((TitleBar) findViewById(R.id.titleBar)).setBackgroundColor(
        ResourceExtKt.color(this, 2131100264));
    // The title bar's left image calls onBackPressed, so it gets the same player release as the
    // system back press.
    ViewExtKt.onClickWithView(((TitleBar) findViewById(R.id.titleBar)).leftImageView(),
        new BackButtonClickListener());

    ((ImageView) findViewById(R.id.btnAudioPlay)).setOnClickListener(
        new AudioPlayStateToggleListener(this));
    ((ImageView) findViewById(R.id.btnPlayBack)).setOnClickListener(
        new AudioRewindClickListener(this));
    ((ImageView) findViewById(R.id.btnPlayForward)).setOnClickListener(
        new AudioForwardClickListener(this));
    ((ImageView) findViewById(R.id.btnPlayPrev)).setOnClickListener(
        new AudioPreviousClickListener(this));
    ((ImageView) findViewById(R.id.btnPlayNext)).setOnClickListener(
        new AudioNextClickListener(this));

    ((RecyclerView) findViewById(R.id.audioRv)).setLayoutManager(new LinearLayoutManager(this));
    AudioDataSourceAdapter audioDataSourceAdapter =
        new AudioDataSourceAdapter(2131558654, contentList);
    mAdapter = audioDataSourceAdapter;

    // The listener goes on the adapter created just above, which is what getAdapter returns from
    // here on.
    getAdapter().setOnItemClickListener(new AudioItemClickListener(this));
    ((RecyclerView) findViewById(R.id.audioRv)).setAdapter(getAdapter());
  }

  @Override public void initData() {
    WebContentDetailBean webContentDetailBean =
        (WebContentDetailBean) getIntent().getParcelableExtra("WebContentDetailBean");
    JkServiceViewModel viewModel = ActivityExtKt.getVM(this, JkServiceViewModel.class);
    jkServiceViewModel = viewModel;
    // The observer receives the intent bean as well as each Resource emitted by projectDetail, and
    // it is registered before any source is set.
    viewModel.projectDetail.observe(this, new AudioContentObserver(this, webContentDetailBean));
    // Without the intent extra no loader is created, so projectDetail gets no source from this
    // call.
    if (webContentDetailBean != null) {
      JkServiceViewModel jkServiceViewModel = this.jkServiceViewModel;
      int projectId = webContentDetailBean.getProjectId();
      SingleSourceLiveData<Resource<ProjectDetailBean>> singleSourceLiveData =
          jkServiceViewModel.projectDetail;
      ServiceRepository serviceApi = jkServiceViewModel.getServiceApi();
      singleSourceLiveData.setSource(new ProjectDetailLoader(serviceApi, projectId).result);
    }
  }

  public final AudioDataSourceAdapter getAdapter() {
    return this.mAdapter;
  }

  /**
   * Reads the content field and shows only its first author, so an empty author list throws
   * IndexOutOfBoundsException at get(0).
   */
  public final void showAudioContent() {
    ((TextView) findViewById(R.id.tvAudioTitle)).setText(content.getTitle());
    CircleImageView circleImageView = (CircleImageView) findViewById(R.id.imAuthor);
    ImageViewExtKt.load(circleImageView, content.getAuthor().get(0).getHeadPortrait(), 0, 0, false, false,
        0, false, false);
    ((TextView) findViewById(R.id.tvAuthorName)).setText(
        content.getAuthor().get(0).getDoctorName());
    ((TextView) findViewById(R.id.tvAuthorTitle)).setText(content.getAuthor().get(0).getTitle());

    AudioPlayer audioPlayer = (AudioPlayer) findViewById(R.id.audioPlayer);
    String bigCoverImage = content.getBigCoverImage();
    ImageView imageView = (ImageView) audioPlayer.findViewById(R.id.thumbImage);
    ImageViewExtKt.load(imageView, bigCoverImage, 0, 0, false, false, 0, false, false);

    // The player is built with the file URL, caching while playing and an AudioVideoCallback for
    // this activity, then started at once. The play button switches to the same icon
    // togglePlayback sets when resuming or starting.
    String fileUrl = content.getFile().getFileUrl();
    new GSYVideoOptionBuilder().setUrl(fileUrl).setThumbPlay(false).setCacheWithPlay(true)
        .setVideoAllCallBack(new AudioVideoCallback(this)).build(
            (AudioPlayer) findViewById(R.id.audioPlayer));
    ((AudioPlayer) findViewById(R.id.audioPlayer)).startPlayLogic();
    ((ImageView) findViewById(R.id.btnAudioPlay)).setImageResource(2131231222);
  }

  public static final int DEFAULT_INDEX = 0;

  /**
   * Decides from the player's state. While the player reports a playing state, state code 2 pauses
   * and code 5 resumes, each swapping the button icon, and any other code changes nothing.
   * Otherwise startPlayLogic starts playback anew.
   */
  public final void togglePlayback() {
    if (((AudioPlayer) findViewById(R.id.audioPlayer)).isInPlayingState()) {
      if (((AudioPlayer) findViewById(R.id.audioPlayer)).getCurrentState() == 2) {
        ((ImageView) findViewById(R.id.btnAudioPlay)).setImageResource(2131231223);
        ((AudioPlayer) findViewById(R.id.audioPlayer)).onVideoPause();
      } else if (((AudioPlayer) findViewById(R.id.audioPlayer)).getCurrentState() == 5) {
        ((ImageView) findViewById(R.id.btnAudioPlay)).setImageResource(2131231222);
        ((AudioPlayer) findViewById(R.id.audioPlayer)).onVideoResume();
      }
    } else {
      ((ImageView) findViewById(R.id.btnAudioPlay)).setImageResource(2131231222);
      ((AudioPlayer) findViewById(R.id.audioPlayer)).startPlayLogic();
    }
  }

  private final class BackButtonClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    BackButtonClickListener() {
      super(1);
    }

    @Override public Unit invoke(View view) {
      AudioPlayActivity audioPlayActivity = AudioPlayActivity.this;
      audioPlayActivity.onBackPressed();
      return Unit.INSTANCE;
    }
  }

  /**
   * The callback is cleared before release so AudioVideoCallback is detached before the player is
   * torn down.
   */
  @Override public void onBackPressed() {
    ((AudioPlayer) findViewById(R.id.audioPlayer)).setVideoAllCallBack(null);
    ((AudioPlayer) findViewById(R.id.audioPlayer)).release();
    super.onBackPressed();
  }

  /**
   * Repeats the detach and release for exits that do not pass through onBackPressed.
   */
  @Override protected void onDestroy() {
    ((AudioPlayer) findViewById(R.id.audioPlayer)).setVideoAllCallBack(null);
    ((AudioPlayer) findViewById(R.id.audioPlayer)).release();
    super.onDestroy();
  }

}
