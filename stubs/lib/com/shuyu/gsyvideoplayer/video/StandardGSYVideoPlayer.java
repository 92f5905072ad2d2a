// Stand-in for com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (GSYVideoPlayer 8.x): the changeUiTo* hooks are empty and meant to be overridden; the player logic is in GSYBaseVideoPlayer (no decoding). It has no layout of its own: subclasses return theirs from getLayoutId().
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The library returns its standard layout; 0 here makes init() inflate nothing.
        return 0;
    }

    @Override protected void changeUiToNormal() { }

    @Override protected void changeUiToPreparingShow() { }

    @Override protected void changeUiToPlayingShow() { }

    @Override protected void changeUiToPauseShow() { }

    @Override protected void changeUiToError() { }

    @Override protected void changeUiToCompleteShow() { }

    @Override protected void changeUiToPlayingBufferingShow() { }

    @Override protected void hideAllWidget() { }

    protected void changeUiToPrepareingClear() { }

    protected void changeUiToPlayingClear() { }

    protected void changeUiToPauseClear() { }

    protected void changeUiToPlayingBufferingClear() { }

    protected void changeUiToClear() { }

    protected void changeUiToCompleteClear() { }
}
