/*
 * Handles two kinds of clicks on the upload screen's recorded-audio entries, picked by mode. In
 * mode 0, owner is the UploadInformationActivity and target is an entry's view; recordings whose
 * id equals the view's tag are removed from audioList, and the view is removed from the
 * dynamicSoundView layout. In mode 1, owner is one AudioPlayer and target is the activity.
 * Depending on the player's status, mode 1 pauses, starts or resumes it, and the activity's
 * players in the STARTED state are paused before any start or resume. Any other mode raises
 * NullPointerException through throw null.
 */
package unnamed;

import com.blankj.utilcode.util.LogUtils;
import android.view.View;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.garvefen.common.record.AudioBean;
import com.garvefen.common.record.AudioPlayer;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.intention.act.UploadInformationActivity;

import app.media.AudioPlayer2.State;
import app.intention.upload.PlayToggleFunction.WhenMappings;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AudioActionListener extends Lambda implements Function1 {
    public final int mode;
    public final Object owner;
    public final Object target;

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        State state;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            View it = (View) obj;
            // STARTED is the only status matched when pausing the other players.
            state = State.STARTED;
            Intrinsics.checkNotNullParameter(it, "it");
            State status = ((AudioPlayer) this.owner).getStatus();
            // A null status maps to -1, which matches no case, so the click does nothing. Case
            // numbers 1 to 4 come from the WhenMappings table's mapping of State ordinals.
            switch (status == null ? -1 : WhenMappings.$SwitchMap$app$media$AudioPlayer2$State[status.ordinal()]) {
                case 1:
                    // Every player in audioPlayers that is currently STARTED is paused before the
                    // owner starts.
                    for (AudioPlayer player : ((UploadInformationActivity) this.target).audioPlayers) {
                        if (player.getStatus() == state) {
                            player.pause();
                        }
                    }
                    ((AudioPlayer) this.owner).start();
                    break;
                case 2:
                    ((AudioPlayer) this.owner).pause();
                    break;
                case 3:
                    // Same sweep of STARTED players, followed by resume instead of start.
                    for (AudioPlayer player : ((UploadInformationActivity) this.target).audioPlayers) {
                        if (player.getStatus() == state) {
                            player.pause();
                        }
                    }
                    ((AudioPlayer) this.owner).resume();
                    break;
                case 4:
                    // Same sweep again, with the owner started from the beginning as in case 1.
                    for (AudioPlayer player : ((UploadInformationActivity) this.target).audioPlayers) {
                        if (player.getStatus() == state) {
                            player.pause();
                        }
                    }
                    ((AudioPlayer) this.owner).start();
                    break;
            }
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter((View) obj, "it");
        LogUtils.d("\u70b9\u51fb\u5220\u9664\u4e8b\u4ef6----------------------");
        // Drops every recorded entry whose id matches the clicked view's tag and removes that view
        Iterator<AudioBean> iterator = ((UploadInformationActivity) this.owner).audioList.iterator();
        while (iterator.hasNext()) {
            long id = iterator.next().getId();
            Object tag = ((View) this.target).getTag();
            // A tag that is not a Long never matches, so the entry stays. The tag is read again
            // for each entry.
            if (!(tag instanceof Long) || id != ((Number) tag).longValue()) {
                continue;
            }
            // Removal goes through the iterator, so the list can shrink during the walk without a
            // ConcurrentModificationException.
            iterator.remove();
            ((QMUILinearLayout) ((UploadInformationActivity) this.owner).findViewById(R.id.dynamicSoundView))
                    .removeView((View) this.target);
        }
        return Unit.INSTANCE;
    }

    /**
     * The first argument becomes owner and the second becomes target; their types differ by mode,
     * as the casts in invoke show.
     */
    public AudioActionListener(int i, Object obj, Object obj2) {
        super(1);
        this.mode = i;
        this.owner = obj;
        this.target = obj2;
    }
}
