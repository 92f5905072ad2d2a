package app.health.listener;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthProject.act.VideoPlayActivity;
import com.garvefen.healthmgr.healthProject.view.CxydVideoPlayer;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerCallback extends s.z.a.f.b {
    public final VideoPlayActivity activity;

    public VideoPlayerCallback(VideoPlayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void I(String url, Object... object) {
        Intrinsics.e(object, "objects");
        Arrays.copyOf(object, object.length);
        // Play state 0 here; the methods below set 1 or 0 per player event.
        VideoPlayActivity.updatePlayState(this.activity, 0);
    }

    @Override
    public void t(String url, Object... object) {
        Intrinsics.e(object, "objects");
        Arrays.copyOf(object, object.length);
        // Rotation follows the player's system rotation setting, and fullscreen is flagged.
        this.activity.getOrientationUtils().setEnable(((CxydVideoPlayer) this.activity.findViewById(R.id.videoPlayer)).isRotateWithSystem());
        this.activity.isFullScreen = true;
    }

    @Override
    public void u(String url, Object... object) {
        Intrinsics.e(object, "objects");
        Arrays.copyOf(object, object.length);
    }

    @Override
    public void m(String url, Object... object) {
        Intrinsics.e(object, "objects");
        Arrays.copyOf(object, object.length);
        this.activity.getOrientationUtils();
        // Returns the screen orientation to portrait on this event.
        this.activity.getOrientationUtils().backToProtVideo();
    }

    @Override
    public void E(String url, Object... object) {
        Intrinsics.e(object, "objects");
        Arrays.copyOf(object, object.length);
        VideoPlayActivity.updatePlayState(this.activity, 1);
    }

    @Override
    public void F(String url, Object... object) {
        Intrinsics.e(object, "objects");
        Arrays.copyOf(object, object.length);
        VideoPlayActivity.updatePlayState(this.activity, 1);
    }

    @Override
    public void g(String url, Object... object) {
        Intrinsics.e(object, "objects");
        Arrays.copyOf(object, object.length);
        VideoPlayActivity.updatePlayState(this.activity, 1);
    }

    @Override
    public void v(String url, Object... object) {
        Intrinsics.e(object, "objects");
        Arrays.copyOf(object, object.length);
        VideoPlayActivity.updatePlayState(this.activity, 0);
    }

    @Override
    public void C(String url, Object... object) {
        Intrinsics.e(object, "objects");
        Arrays.copyOf(object, object.length);
        VideoPlayActivity.updatePlayState(this.activity, 1);
    }

    @Override
    public void f(String url, Object... object) {
        Intrinsics.e(object, "objects");
        Arrays.copyOf(object, object.length);
        // Row stays current but play state is set to 0; a missing current item gives index -1 and
        // throws.
        int index = n1.p.g.o(this.activity.videoList, this.activity.currentContent);
        this.activity.getAdapter().b_3.get(index).setCurrentPlay(true);
        this.activity.getAdapter().b_3.get(index).setPlayState(0);
        this.activity.getAdapter().notifyItemChanged(index);
    }
}
