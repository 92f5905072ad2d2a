package app.health.listener;

import android.widget.ImageView;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthProject.act.AudioPlayActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class AudioVideoCallback extends s.z.a.f.b {
    public final AudioPlayActivity activity;

    public AudioVideoCallback(AudioPlayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void f(String url, Object... object) {
        Intrinsics.e(url, "url");
        Intrinsics.e(object, "objects");
        Arrays.copyOf(object, object.length);
        ((ImageView) this.activity.findViewById(R.id.btnAudioPlay)).setImageResource(2131231223);
        // Keeps the current row marked but sets its play state to 0; an index of -1 would throw.
        int index = n1.p.g.o(this.activity.contentList, this.activity.content);
        this.activity.getAdapter().b_3.get(index).setCurrentPlay(true);
        this.activity.getAdapter().b_3.get(index).setPlayState(0);
        this.activity.getAdapter().notifyItemChanged(index);
    }

    @Override
    public void t(String url, Object... object) {
        Intrinsics.e(url, "url");
        Intrinsics.e(object, "objects");
        Arrays.copyOf(object, object.length);
    }
}
