/*
 * A GSY player subclass that always renders as an audio player. Every changeUiTo* state callback
 * and hideAllWidget is overridden to call only updateAudioLayout. The base class's per-state show
 * and hide of controls never runs. Whatever the playback state, the thumb area and bottom bar stay
 * visible and the video surface stays hidden. The player uses its own layout, which must contain
 * the three views that updateAudioLayout looks up.
 */
package com.garvefen.healthmgr.healthProject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.garvefen.healthmgr.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.view.ViewExtKt;

public final class AudioPlayer extends StandardGSYVideoPlayer {
    @Override
    public int getLayoutId() {
        // This layout must contain the thumb, surface_container and layout_bottom ids. Otherwise
        // findViewById returns null and the not-null checks in updateAudioLayout throw.
        return 2131558653;
    }

    /**
     * Delegates to the three-argument constructor, whose int argument is ignored.
     */
    public AudioPlayer(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void changeUiToClear() {
        // super is not called, so this replaces the base visibility changes instead of adding to
        // them. The same holds for each changeUiTo* override below.
        updateAudioLayout();
    }

    @Override
    public void changeUiToCompleteClear() {
        updateAudioLayout();
    }

    @Override
    public void changeUiToCompleteShow() {
        updateAudioLayout();
    }

    @Override
    public void changeUiToError() {
        updateAudioLayout();
    }

    @Override
    public void changeUiToNormal() {
        updateAudioLayout();
    }

    @Override
    public void changeUiToPauseClear() {
        updateAudioLayout();
    }

    @Override
    public void changeUiToPauseShow() {
        updateAudioLayout();
    }

    @Override
    public void changeUiToPlayingBufferingClear() {
        updateAudioLayout();
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        updateAudioLayout();
    }

    @Override
    public void changeUiToPlayingClear() {
        updateAudioLayout();
    }

    @Override
    public void changeUiToPlayingShow() {
        updateAudioLayout();
    }

    @Override
    public void changeUiToPrepareingClear() {
        updateAudioLayout();
    }

    @Override
    public void changeUiToPreparingShow() {
        updateAudioLayout();
    }

    @Override
    public void hideAllWidget() {
        // Even the hide-all callback re-shows the thumb and bottom bar, so these controls never
        // disappear.
        updateAudioLayout();
    }

    @Override
    public void init(Context context) {
        // Only delegates to the base init; no extra setup happens here.
        super.init(context);
    }

    public AudioPlayer(Context context) {
        this(context, null, 0);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // Audio only: keep the thumb and bottom bar visible, never the video surface.
    public final void updateAudioLayout() {
        // The views are looked up on every call rather than cached, so this works from any
        // callback once the layout is inflated.
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.thumb);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "thumb");
        ViewExtKt.show(relativeLayout);
        RelativeLayout relativeLayout2 = (RelativeLayout) findViewById(R.id.surface_container);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout2, "surface_container");
        ViewExtKt.hide(relativeLayout2);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.layout_bottom);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "layout_bottom");
        ViewExtKt.show(linearLayout);
    }

    /**
     * The int argument is ignored. Only context and attributeSet reach the two-argument base
     * constructor.
     */
    public AudioPlayer(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
