// Stand-in for com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer (GSYVideoPlayer 8.x): a video player is a device; this keeps the url and the play state and calls the callbacks and UI hooks, with no decoding (duration 0, the position moves only by seekTo).
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PREPAREING = 1, CURRENT_STATE_PLAYING = 2,
            CURRENT_STATE_PAUSE = 5, CURRENT_STATE_AUTO_COMPLETE = 6, CURRENT_STATE_ERROR = 7;
    private final Handler main = new Handler(Looper.getMainLooper());
    protected int mCurrentState = -1;
    protected String mUrl, mTitle = "";
    protected long mCurrentPosition;
    protected VideoAllCallBack mVideoAllCallBack;

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        if (getLayoutId() != 0) View.inflate(context, getLayoutId(), this);
    }

    public abstract int getLayoutId();

    /**
     * cacheWithPlay is ignored here, unlike GSYVideoPlayer, which can cache the stream while it
     * plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void startPlayLogic() {
        mCurrentPosition = 0;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        // Switches to playing on a later main-loop pass with no media loaded, where GSYVideoPlayer
        // waits for the decoder to report prepared.
        main.post(() -> {
            if (mCurrentState != CURRENT_STATE_PREPAREING) return;
            setStateAndUi(CURRENT_STATE_PLAYING);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        });
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) setStateAndUi(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void release() {
        main.removeCallbacksAndMessages(null);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public int getCurrentPositionWhenPlaying() {
        return (int) mCurrentPosition;
    }

    /**
     * Always 0 in this stub; GSYVideoPlayer returns the loaded media's length.
     */
    public int getDuration() {
        return 0;
    }

    public void seekTo(long position) {
        mCurrentPosition = Math.max(0, position);
    }

    public boolean isRotateWithSystem() {
        return true;
    }

    /**
     * Only fires the callback and returns this same player, while GSYVideoPlayer builds a separate
     * fullscreen player in the window and returns that.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, this);
        return this;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (state == CURRENT_STATE_NORMAL) changeUiToNormal();
        else if (state == CURRENT_STATE_PREPAREING) changeUiToPreparingShow();
        else if (state == CURRENT_STATE_PLAYING) changeUiToPlayingShow();
        else if (state == CURRENT_STATE_PAUSE) changeUiToPauseShow();
    }

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToError();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void hideAllWidget();
}
